package app.callbacks;

import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import app.state.PlaybackState;

/**
 * Kind 0 closes the image function editor; any other value stops the effect video player.
 */
public final class EditImageStopAction implements xg.a_2 {
    /** Selects which body runs. */
    public final int kind;
    public final Object target;

    public EditImageStopAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final Object c() {
        switch (kind) {
            case 0: {
        EditImageActivity activity = (EditImageActivity) target;
        int defaultIndex = EditImageActivity.defaultIndex;
        yg.j_2.f(activity, "this$0");
        activity.hideFunctionEditor();
        return kg.p_2.a;
            }
            default: {
        EffectVideoViewModel model = (EffectVideoViewModel) target;
        yg.j_2.f(model, "this$0");
        // The state shows PAUSE before the player is paused and rewound to 0.
        model.loadingState.setValue(PlaybackState.PAUSE);
        model.pausePlayer();
        model.seekTo(0L);
        return kg.p_2.a;
            }
        }
    }
}
