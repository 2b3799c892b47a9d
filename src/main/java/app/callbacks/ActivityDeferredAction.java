package app.callbacks;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

// [not in the build yet] import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.activity.MyStudioActivity;

import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import app.videoedit.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
// [not in the build yet] import app.ui.binding.EditImageBinding;

/**
 * Runs a deferred action on an activity. kind selects the behaviour, and target must be the
 * matching activity type or the cast throws ClassCastException.
 */
public final class ActivityDeferredAction implements Function0 {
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
// [not in the build yet]                 EditImageActivity activity = (EditImageActivity) baseActivity;
// [not in the build yet]                 int defaultIndex = EditImageActivity.defaultIndex;
// [not in the build yet]                 ViewBinding viewBinding = activity.binding;
// [not in the build yet]                 // Throws if the binding is null at the moment the action runs.
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                 ((EditImageBinding) viewBinding).btnAction.performClick();
// [not in the build yet]                 return Unit.INSTANCE;
            }
            // Every kind other than 0 finishes a MyStudioActivity.
            default: {
                Activity activity = (MyStudioActivity) baseActivity;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
