/*
 * Click handler that removes the added music from a video edit. It pauses playback, sets
 * musicSetState to false, clears the player's musicItem, and releases and drops the secondary
 * ExoPlayer. It then resets the shown music name and duration to the video's own title and
 * duration, and seeks back to position 0.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.fragment.tool_edit.MusicVideoToolFragment;
import com.dorvetor.videomaker.model.VideoItem;
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel;

import com.google.android.exoplayer2.ExoPlayer;
import player.EditVideoPlayer;

public final class MusicVideoResetClickHandler implements Function1 {

    public final MusicVideoToolFragment fragment;

    public MusicVideoResetClickHandler(MusicVideoToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        int i = MusicVideoToolFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // Playback is paused first, so nothing keeps playing while the player state is reset.
        fragment.getViewModel().pausePlayer();
        EffectVideoViewModel effectVideoViewModel = fragment.getViewModel();
        effectVideoViewModel.musicSetState.setValue(Boolean.FALSE);
        EditVideoPlayer editVideoPlayer = effectVideoViewModel.exoPlayerEditVideo;
        editVideoPlayer.musicItem = null;
        ExoPlayer secondaryPlayer = editVideoPlayer.secondaryPlayer;
        // When there is no secondary player, both release() and the reset are skipped.
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
        }
        // The reference is cleared after release, so later code sees no secondary player instead
        // of a released one.
        editVideoPlayer.secondaryPlayer = null;
        VideoItem videoItem = effectVideoViewModel.videoItem;
        // With no videoItem, or a null title, the music name falls back to an empty string.
        String title = videoItem != null ? videoItem.getTitle() : null;
        if (title == null) {
            title = "";
        }
        effectVideoViewModel.musicNameState.setValue(title);
        // The video's duration value is copied as it is, including a null when durationState has
        // no value yet.
        Long value = effectVideoViewModel.durationState.getValue();
        effectVideoViewModel.musicDurationState.setValue(value);
        // Seeking to 0 restarts the preview from the beginning, now without music.
        fragment.getViewModel().seekTo(0L);
        return Unit.INSTANCE;
    }
}
