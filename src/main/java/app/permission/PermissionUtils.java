/*
 * Static helper that reports whether a permission is still missing, using an application context
 * taken from the permission provider. The overlay permission is checked through Settings, and
 * every other permission through checkSelfPermission.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public final class PermissionUtils {
    @SuppressLint("StaticFieldLeak")
    public static final Context appContext = TedPermissionProvider.context;

    /**
     * check is permission denied with checkSelfPermission and SYSTEM_ALERT_WINDOW overlay permission
     */
    public static boolean isPermissionDenied(String permission) {
        boolean granted;
        // SYSTEM_ALERT_WINDOW is a special permission that checkSelfPermission does not reflect,
        // so canDrawOverlays is used to check it instead.
        if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // Check Overlay Permission for Android 6.0(M) or Higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                granted = Settings.canDrawOverlays(appContext);
            } else {
                // Below API 23 the overlay permission counts as granted, so this method never
                // reports it as denied there.
                granted = true;
            }
        } else {
            granted = ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return !granted;
    }
}
