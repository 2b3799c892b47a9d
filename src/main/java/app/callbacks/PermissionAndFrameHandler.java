package app.callbacks;

import android.os.Build;
import android.view.View;

import com.dorvetor.videomaker.activity.HomeActivity;
import com.dorvetor.videomaker.activity.PermissionActivity;

import java.util.List;

import app.extensions.ActivityNavigator;
import app.permission.PermissionListener;
import app.permission.request.PermissionRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 is the permission screen's button: it asks for the media permissions and, once they are
 * granted, opens Home.
 */
public final class PermissionAndFrameHandler implements Function1<View, Unit> {
    public final int kind;
    public final Object target;

    public PermissionAndFrameHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        PermissionActivity activity = (PermissionActivity) this.target;
        Intrinsics.checkNotNullParameter(view, "it");
        // The same permissions that hasMediaPermissions and hasStoragePermission check.
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        PermissionRequest request = new PermissionRequest();
        request.listener = new PermissionListener() {
            @Override
            public void onGranted() {
                ActivityNavigator.navigateToHome(activity, new HomeActivity());
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                // The user stays on the permission screen and may ask again.
            }
        };
        request.permissions = permissions;
        request.request();
        return Unit.INSTANCE;
    }
}
