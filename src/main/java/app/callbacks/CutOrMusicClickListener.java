/*
 * Click listener that dispatches on kind. Kind 0 toggles play and pause in the cut-video screen.
 * Any other kind returns the music screen's pager to its first page and shows the popular tab.
 */
package app.callbacks;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.binding.ActivityMusicBinding;
import com.dorvetor.videomaker.activity.CutVideoActivity;
import com.dorvetor.videomaker.activity.MusicActivity;
import app.videoedit.BaseActivity;

/** Toggles cut-video playback or returns the music screen to its first tab. */
public final class CutOrMusicClickListener implements View.OnClickListener {
  /**
   * 0 selects the cut-video toggle; any other value selects the music-screen path.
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().onPlayPauseClick();
        return;
      }
      default: {
        MusicActivity activity = (MusicActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ((ActivityMusicBinding) binding).viewPager.setCurrentItem(0);
        activity.showPopularTab();
        return;
      }
    }
  }
}
