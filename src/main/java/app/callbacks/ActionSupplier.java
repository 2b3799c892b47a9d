package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.transition.TransitionFragment;

import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;

/**
 * Runs after a confirmation or a seek, chosen by kind: 1 gives every slide the transition selected
 * in the transition panel (its apply-to-all dialog), any other value ends the slideshow editor's
 * processing state once the seek after a ratio change plays on.
 */
public final class ActionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActionSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                TransitionFragment fragment = (TransitionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().slideShow.applyTransitionIdAll(fragment.adapterTransition.getSelectedTransition());
                return Unit.INSTANCE;
            }
            default: {
                EditSlideshowViewModel viewModel = (EditSlideshowViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isProcessing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
