package app.callbacks;

import android.view.View;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.MusicActivity;

import app.videoedit.BaseActivity;
import app.ui.binding.ActivityMusicBinding;

/**
 * One listener class serves two screens. The mode chooses the screen, and the target must be the
 * matching activity or the cast throws.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity target;

    public ToolbarClickListener(BaseActivity activity, int modeValue) {
        mode = modeValue;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0 expects a CutVideoActivity and toggles play and pause.
            case 0: {
                CutVideoActivity cutVideoActivity = (CutVideoActivity) target;
                int i = CutVideoActivity.DEFAULT_INDEX;
                yg.j_2.f(cutVideoActivity, "this$0");
                cutVideoActivity.getVideoViewModel().togglePlayPause();
                break;
            }
            // Any mode other than 0 expects a MusicActivity. The pager moves to page 1 first, so
            // updateTabs runs with the new page already set.
            default: {
                MusicActivity musicActivity = (MusicActivity) target;
                int i = MusicActivity.TAB_POPULAR;
                yg.j_2.f(musicActivity, "this$0");
                p2.a_2 viewBinding = musicActivity.binding;
                yg.j_2.c(viewBinding);
                ((ActivityMusicBinding) viewBinding).viewPager.setCurrentItem(1);
                musicActivity.updateTabs();
            }
        }
    }
}
