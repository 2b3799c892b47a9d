/*
 * Click listener serving two screens, chosen by the mode passed at construction. Mode 0 toggles
 * play and pause through the cut-video screen's view model. Any other mode moves the music
 * screen's pager to page 1 and then calls showMyMusicTab. The target must match the mode, or the
 * cast throws ClassCastException.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.MusicActivity;

import app.videoedit.BaseActivity;
import app.ui.binding.ActivityMusicBinding;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 selects the cut-video action; every other value selects the music action.
     */
    public final int mode;
    public final BaseActivity target;

    public ToolbarClickListener(BaseActivity activity, int modeValue) {
        mode = modeValue;
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CutVideoActivity cutVideoActivity = (CutVideoActivity) target;
                int i = CutVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cutVideoActivity, "this$0");
                cutVideoActivity.getViewModel().onPlayPauseClick();
                break;
            }
            default: {
                MusicActivity musicActivity = (MusicActivity) target;
                int i = MusicActivity.TAB_POPULAR;
                Intrinsics.checkNotNullParameter(musicActivity, "this$0");
                ViewBinding viewBinding = musicActivity.binding;
                // Throws when the binding is null, so the click must arrive while the music
                // screen's views exist.
                Intrinsics.checkNotNull(viewBinding);
                ((ActivityMusicBinding) viewBinding).viewPager.setCurrentItem(1);
                // Runs after the page change has been requested.
                musicActivity.showMyMusicTab();
            }
        }
    }
}
