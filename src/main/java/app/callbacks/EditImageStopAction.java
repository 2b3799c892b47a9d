/*
 * Two no-argument actions share this class, picked by kind. Kind 0 casts target to
 * EditImageActivity and hides its function editor. Any other kind casts it to EffectVideoViewModel
 * and stops playback: it publishes the PAUSE state, pauses the player and seeks back to position
 * 0.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import app.state.PlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageStopAction implements Function0 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public EditImageStopAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
        EditImageActivity activity = (EditImageActivity) target;
        int defaultIndex = EditImageActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideFunctionEditor();
        return Unit.INSTANCE;
            }
            default: {
        EffectVideoViewModel model = (EffectVideoViewModel) target;
        Intrinsics.checkNotNullParameter(model, "this$0");
        // Observers of loadingState learn of the pause before the player itself is paused and
        // rewound.
        model.loadingState.setValue(PlaybackState.PAUSE);
        model.pausePlayer();
        model.seekTo(0L);
        return Unit.INSTANCE;
            }
        }
    }
}
