package app.callbacks;

import android.view.View;

import app.ui.binding.ActivityMusicBinding;
import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import videoedit.BaseActivity;

/** Toggles cut-video playback or returns the music screen to its first tab. */
public final class CutOrMusicClickListener implements View.OnClickListener {
  /**
   * 0 requires target to be a CutVideoActivity. Any other value requires a MusicActivity.
   */
  public final int kind;
  public final BaseActivity target;

  public CutOrMusicClickListener(BaseActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch (kind) {
      case 0: {
        CutVideoActivity activity = (CutVideoActivity) target;
        yg.j_2.f(activity, "this$0");
        activity.getViewModel().onPlayPauseClick();
        return;
      }
      default: {
        MusicActivity activity = (MusicActivity) target;
        yg.j_2.f(activity, "this$0");
        p2.a_2 binding = activity.binding;
        yg.j_2.c(binding);
        ((ActivityMusicBinding) binding).viewPager.setCurrentItem(0);
        activity.showPopularTab();
        return;
      }
    }
  }
}
