package app.callbacks;

import androidx.fragment.app.Fragment;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;
import editor.adjust.AdjustFragment;
import com.dorvetor.videomaker.R;

/**
 * kind 0 applies the chosen cut range to the player. Any other kind looks up the brightness icon.
 */
public final class CutVideoCallbacks implements xg.a_2 {
    public final int kind;
    public final Object target;

    public CutVideoCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                int i = CutVideoActivity.DEFAULT_INDEX;
                CutVideoActivity this$0 = (CutVideoActivity) target;
                yg.j_2.f(this$0, "this$0");
                EffectVideoViewModel viewModel = this$0.getViewModel();
                // The player is paused before seeking, so preview starts from the range start
                // without playing.
                viewModel.pausePlayer();
                viewModel.seekTo(viewModel.minSeekTime);
                // Example: minSeekTime 500 and lastSeekTime 2000 give a duration of 1500.
                Long duration = viewModel.lastSeekTime - viewModel.minSeekTime;
                viewModel.durationState.setValue(duration);
                return kg.p_2.a;
            default:
                int i2 = AdjustFragment.INITIAL_PROGRESS;
                Fragment this$02 = (AdjustFragment) target;
                yg.j_2.f(this$02, "this$0");
                return this$02.W().findViewById(R.id.ivActiveBrightness);
        }
    }
}
