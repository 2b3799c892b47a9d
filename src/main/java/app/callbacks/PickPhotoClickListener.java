/*
 * Click listener for PickPhotoActivity that hands any click to the activity's back-press
 * dispatcher. The click therefore acts like the system back action, including any registered back
 * callbacks.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

public final class PickPhotoClickListener implements View.OnClickListener {
    public final PickPhotoActivity activity;

    public PickPhotoClickListener(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int clickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
