/*
 * Listener run when the export popup closes. It hides the fragment's binding root and sets the
 * status bar back to the primary color.
 */
package exportvideo.handlers;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import app.ui.binding.ExportVideoBinding;

import app.extensions.ViewExKt;

import kotlin.jvm.internal.Intrinsics;

import app.videoedit.BaseActivity;
import app.videoedit.BaseBindingFragment;

public final class ExportPopupDismissListener implements PopupWindow.OnDismissListener {

    public final ExportVideoFragment fragment;
    /**
     * Must be a BaseActivity, because onDismiss casts it to one to set the status bar color.
     */
    public final FragmentActivity activity;

    public ExportPopupDismissListener(ExportVideoFragment exportVideoFragment, FragmentActivity fragmentActivity) {
        this.fragment = exportVideoFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onDismiss() {
        BaseBindingFragment baseBindingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
        FragmentActivity fragmentActivity = this.activity;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        // The binding can be null once the view is destroyed. In that case hiding is skipped, but
        // the status bar color is still reset.
        ExportVideoBinding exportVideoBinding = (ExportVideoBinding) baseBindingFragment.binding;
        if (exportVideoBinding != null) {
            View view = exportVideoBinding.root;
            if (view != null) {
                ViewExKt.gone(view);
            }
        }
        ((BaseActivity) fragmentActivity).setStatusBarColor2(R.color.primaryColor);
    }
}
