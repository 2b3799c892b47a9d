package app.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.ExportAudioActivity;

import app.extensions.ViewExKt;
import app.ui.binding.ExportAudioBinding;

import kotlin.jvm.internal.Intrinsics;

// When the popup window is dismissed, hides the anchor view and resets the
// status bar color to the primary color.
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    // Activity whose status bar color is reset
    public final ExportAudioActivity activity;

    // Activity whose binding holds the anchor view
    public final ExportAudioActivity outerActivity;

    /**
     * The binding is read from outerActivity and the status bar is set on activity, and both may
     * be the same instance.
     */
    public PopupDismissListener(ExportAudioActivity outerActivity, ExportAudioActivity activity) {
        this.outerActivity = outerActivity;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        int initialState = ExportAudioActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(outerActivity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Hide the anchor view and restore the status bar
        ExportAudioBinding binding = (ExportAudioBinding) outerActivity.binding;
        // Once the binding is released the anchor is skipped, but the status bar color is still
        // reset.
        if (binding != null) {
            View anchorView = binding.anchorView;
            if (anchorView != null) {
                ViewExKt.gone(anchorView);
            }
        }
        activity.setStatusBarColor2(R.color.primaryColor);
    }
}
