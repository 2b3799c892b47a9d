/*
 * Opens the image detail screen for a tapped photo, with a shared-element transition starting from
 * the tapped view. Once set, the picker's nextBlocked flag stops further taps here from opening
 * another detail screen until something else clears it.
 */
package app.callbacks;

import androidx.core.app.ActivityOptionsCompat;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.dorvetor.videomaker.activity.DetailImageActivity;
import com.dorvetor.videomaker.activity.PickPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PickPhotoDetailOpener implements Function2 {
    public final PickPhotoActivity activity;

    public PickPhotoDetailOpener(PickPhotoActivity pickPhotoActivity) {
        this.activity = pickPhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int DEFAULT_CLICK_TYPE;
        String path = (String) obj2;
        PickPhotoActivity this$0 = this.activity;
        View view = (View) obj;
        DEFAULT_CLICK_TYPE = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(path, "path");
        if (!this$0.nextBlocked) {
            this$0.nextBlocked = true;
            // The transition name extra_image is also the intent key that carries the image path.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this$0, view, "extra_image");
            Intent intent = new Intent(this$0, DetailImageActivity.class);
            intent.putExtra("extra_image", path);
            this$0.startActivity(intent, options.toBundle());
        }
        return Unit.INSTANCE;
    }
}
