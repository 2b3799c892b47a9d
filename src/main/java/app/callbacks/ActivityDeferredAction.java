/*
 * Deferred zero-argument callback that runs one of two activity actions, chosen by an integer kind
 * fixed at construction. Kind 0 treats the target as the image editor and simulates a tap on its
 * action button. Any other kind treats the target as the studio screen and closes it. Both
 * branches return Unit, so the object fits where a Kotlin lambda returning nothing is expected.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MyStudioActivity;

import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EditImageBinding;

public final class ActivityDeferredAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the editor tap, any other value for finishing. The
     * target's runtime type must match the branch or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity target;

    public ActivityDeferredAction(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseActivity baseActivity = this.target;
        switch (kind) {
            case 0: {
                EditImageActivity activity = (EditImageActivity) baseActivity;
                int defaultIndex = EditImageActivity.defaultIndex;
                ViewBinding viewBinding = activity.binding;
                // Throws if the binding is null, so the action must only run while the editor's
                // views exist.
                Intrinsics.checkNotNull(viewBinding);
                ((EditImageBinding) viewBinding).btnAction.performClick();
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = (MyStudioActivity) baseActivity;
                int defaultIndex = MyStudioActivity.DEFAULT_INDEX;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
