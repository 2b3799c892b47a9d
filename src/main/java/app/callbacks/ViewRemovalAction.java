/*
 * Function0 with three jobs chosen by type, with the target cast to match: 0 an EditImageActivity
 * whose filter container is emptied, 1 an ExportVideoFragment whose ad container receives a native
 * ad, and any other value an AdjustFragment whose exposure button view is returned instead of
 * Unit. It uses the same targets as MultiTaskAction, acting on other views.
 */
package app.callbacks;

import android.widget.FrameLayout;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;

import ads.NativeAdHelper;
import app.ui.binding.EditImageBinding;
import app.ui.binding.ExportVideoBinding;
import editor.adjust.AdjustFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRemovalAction implements Function0 {
    public final int type;
    public final Object target;

    public ViewRemovalAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
            {
                EditImageActivity this$0 = ((EditImageActivity) target);
                int i2 = EditImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object obj = this$0.binding;
                Intrinsics.checkNotNull(obj);
                ((EditImageBinding) obj).filterContainer.removeAllViews();
                return Unit.INSTANCE;
            }
            case 1:
            {
                ExportVideoFragment this$02 = ((ExportVideoFragment) target);
                int EXT_VIEW_TYPE = ExportVideoFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ExportVideoBinding binding = (ExportVideoBinding) this$02.binding;
                // With no binding or ad container, nothing is shown and Unit is returned.
                if (binding != null) {
                    FrameLayout frameLayout = binding.adContainer;
                    if (frameLayout != null) {
                        NativeAdHelper.SingletonHolder.INSTANCE.show(frameLayout, null);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
            {
                AdjustFragment this$03 = ((AdjustFragment) target);
                int i3 = AdjustFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // requireView throws IllegalStateException if the fragment has no view; a missing
                // id yields null.
                return this$03.requireView().findViewById(R.id.btnExposure);
            }
        }
    }
}
