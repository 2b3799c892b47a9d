/*
 * Transition listener for the music screen. It hides the now-playing group when a transition ends
 * and ignores the other transition events.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.transition.Transition;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videomaker.activity.MusicActivity;
import app.ui.binding.ActivityMusicBinding;

import app.extensions.ViewExKt;

/** Hides the playing group when the transition ends. */
public final class MusicTransitionListener implements Transition.TransitionListener {
  public final MusicActivity activity;

  public MusicTransitionListener(MusicActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancel, pause, resume and start have no effect. A cancelled transition therefore leaves the
   * group visible.
   */
  @Override
  public final void onTransitionCancel(Transition transition) {
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    // The binding is cast without a null check, so a released binding throws NullPointerException
    // here.
    ConstraintLayout groupPlaying = ((ActivityMusicBinding) activity.binding).groupPlaying;
    Intrinsics.checkNotNullExpressionValue(groupPlaying, "groupPlaying");
    ViewExKt.gone(groupPlaying);
  }

  @Override
  public final void onTransitionPause(Transition transition) {
  }

  @Override
  public final void onTransitionResume(Transition transition) {
  }

  @Override
  public final void onTransitionStart(Transition transition) {
  }
}
