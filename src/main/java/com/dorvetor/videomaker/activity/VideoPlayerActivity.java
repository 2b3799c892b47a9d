/*
 * Plays one video passed in the intent under "extra_video_preview" with ExoPlayer, and shows its
 * title, a seek bar, the elapsed and total time, and controls that can be hidden. initViews loads
 * the item's file, binds the player to the PlayerView, starts playback and starts
 * progressRunnable, which repeats every updateInterval ms while the player should play and no drag
 * is in progress. The seek listener uses userSeeking and wasPlayingBeforeSeek to pause during a
 * drag and resume afterwards only if the video was playing. setPlaying sets the play flag, updates
 * the play/pause icon and restarts progress updates. onPause, onResume and onReady drive playback
 * from the lifecycle.
 */
package com.dorvetor.videomaker.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ads.BaseInterstitialAd;
import ads.InterstitialAd;
import ads.NoVideoInterstitialAd;
import app.callbacks.InjectableVideoActivityBase;
import app.callbacks.VideoOrientationClickListener;
import app.callbacks.VideoPlayerHideRunnable;
import app.callbacks.VideoPlayerResetAction;
import app.callbacks.VideoPlayerStopClickListener;
import app.callbacks.VideoPlayerToggleClickListener;
import app.callbacks.VideoPlayerToggleClickListener2;

import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.VideoItem;

import app.ui.binding.VideoPlayerBinding;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import player.ExoPlayerVideo;
import app.media.RingtoneUtilKt;

public final class VideoPlayerActivity extends InjectableVideoActivityBase {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Delay in milliseconds before the hide runnable posted by resetHideTimer runs.
     */
    public final int hideDelay = 2000;
    /**
     * handler and hideRunnable are kept so that resetHideTimer can cancel the pending hide before
     * it schedules a new one.
     */
    public Handler handler;
    public VideoPlayerHideRunnable hideRunnable;
    public ExoPlayerVideo exoPlayerVideo;
    /**
     * Set in initViews from the intent extra; it stays null if the extra is missing.
     */
    public VideoItem videoItemPlay;
    /**
     * Milliseconds between progress updates, which is about 20 updates per second.
     */
    public final long updateInterval = 50;
    // Keeps the seek bar and elapsed time in step with playback until it stops playing
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                // When playback is paused or the user is dragging, the runnable returns without
                // posting itself again, so the loop stops until setPlaying posts it again.
                if (VideoPlayerActivity.this.isPlayerPlaying() && !VideoPlayerActivity.this.userSeeking) {
                    ViewBinding binding = VideoPlayerActivity.this.binding;
                    Intrinsics.checkNotNull(binding);
                    VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) binding;
                    // The seek bar works in player milliseconds, cast from long to int. Its max
                    // comes from VideoItem.getDuration, so that value must use the same unit.
                    videoPlayerBinding.seekBar.setProgress((int) VideoPlayerActivity.this.getExoPlayerVideo().getCurrentPosition());
                    videoPlayerBinding.tvCurrentDuration.setText(RingtoneUtilKt.formatDuration(VideoPlayerActivity.this.getExoPlayerVideo().getCurrentPosition()));
                    // The runnable posts itself again on the seek bar's handler; onDestroy removes
                    // it with removeCallbacks.
                    ViewBinding binding2 = VideoPlayerActivity.this.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((VideoPlayerBinding) binding2).seekBar.postDelayed(this, VideoPlayerActivity.this.updateInterval);
                }
            } catch (Exception e) {
                // Any exception before the re-post ends the loop quietly instead of crashing the
                // activity.
                e.printStackTrace();
            }
        }
    };
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while it is true, progressRunnable
     * does not overwrite the thumb position.
     */
    public boolean userSeeking;
    /**
     * Remembers whether playback was requested when the drag began, so that only a video that was
     * playing resumes afterwards.
     */
    public boolean wasPlayingBeforeSeek;

    /**
     * Calling this repeatedly leaves only the latest hide pending, so the controls hide hideDelay
     * ms after the last call.
     */
    public final void resetHideTimer() {
        Handler handler = this.handler;
        if (handler != null && this.hideRunnable != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
        // A Handler made with no arguments binds to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread.
        Handler handler2 = new Handler();
        this.handler = handler2;
        VideoPlayerHideRunnable videoPlayerHideRunnable = new VideoPlayerHideRunnable(this);
        this.hideRunnable = videoPlayerHideRunnable;
        handler2.postDelayed(videoPlayerHideRunnable, this.hideDelay);
    }

    @Override
    public final ViewBinding createBinding() {
        // Same lookup pattern as the other screens: i tracks the current ID, and the root must be
        // a ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        int i = R.id.btnPlayPause;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.btnRotate;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.durationContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                if (constraintLayout != null) {
                    i = R.id.header;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                    if (constraintLayout2 != null) {
                        i = R.id.ivBack;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView3 != null) {
                            i = R.id.playerView;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, i);
                            if (playerView != null) {
                                i = R.id.seekBarVideo;
                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, i);
                                if (seekBar != null) {
                                    i = R.id.tvCurrentDuration;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = R.id.tvDuration;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.tvTitleVideo;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView3 != null) {
                                                return new VideoPlayerBinding((ConstraintLayout) inflate, imageView, imageView2, constraintLayout, constraintLayout2, imageView3, playerView, seekBar, textView, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initListeners() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((VideoPlayerBinding) viewBinding).btnRotate.setOnClickListener(new VideoOrientationClickListener(this));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((VideoPlayerBinding) viewBinding2).btnPlayPause.setOnClickListener(new VideoPlayerToggleClickListener(this));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((VideoPlayerBinding) viewBinding3).ivBack.setOnClickListener(new VideoPlayerStopClickListener(this));
        // The seek listener pauses playback during a drag and restores the earlier play state when
        // the drag ends.
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((VideoPlayerBinding) viewBinding4).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress updates from progressRunnable arrive with fromUser false, so they
                // never trigger a seek. Only the user's drags call seekTo.
                if (fromUser) {
                    VideoPlayerActivity videoPlayerActivity = VideoPlayerActivity.this;
                    videoPlayerActivity.getExoPlayerVideo().seekTo(progress);
                    VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) videoPlayerActivity.binding;
                    if (videoPlayerBinding != null) {
                        TextView textView = videoPlayerBinding.tvCurrentDuration;
                        if (textView != null) {
                            textView.setText(RingtoneUtilKt.formatDuration(progress));
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                VideoPlayerActivity videoPlayerActivity = VideoPlayerActivity.this;
                videoPlayerActivity.userSeeking = true;
                // The play state is read before setPlaying(false) changes it; in the other order,
                // wasPlayingBeforeSeek would always be false.
                videoPlayerActivity.wasPlayingBeforeSeek = videoPlayerActivity.isPlayerPlaying();
                videoPlayerActivity.setPlaying(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoPlayerActivity videoPlayerActivity = VideoPlayerActivity.this;
                // The flag is reset so that a later drag begins from a clean state.
                if (videoPlayerActivity.wasPlayingBeforeSeek) {
                    videoPlayerActivity.wasPlayingBeforeSeek = false;
                    videoPlayerActivity.setPlaying(true);
                }
                // This is cleared after setPlaying(true). The immediate runnable.run inside
                // setPlaying therefore sees userSeeking still true and does nothing, and the copy
                // posted for 50 ms later runs once the flag is false.
                videoPlayerActivity.userSeeking = false;
            }
        });
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((VideoPlayerBinding) viewBinding5).root.setOnClickListener(new VideoPlayerToggleClickListener2(this));
    }

    @Override
    public final void initViews() {
        // If the extra is missing, the method returns before any player setup, the title and seek
        // bar stay untouched, and videoItemPlay stays null.
        VideoItem videoItem = (VideoItem) getIntent().getParcelableExtra("extra_video_preview");
        if (videoItem == null) {
            return;
        }
        this.videoItemPlay = videoItem;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) viewBinding;
        VideoItem videoItemPlay = this.videoItemPlay;
        if (videoItemPlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoItemPlay");
            throw null;
        }
        videoPlayerBinding.tvTitleVideo.setText(videoItemPlay.getTitle());
        // A selected TextView is what lets a marquee-ellipsized title scroll, if the layout sets
        // that mode.
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((VideoPlayerBinding) viewBinding2).tvTitleVideo.setSelected(true);
        Log.e("hnv4454544", "setDataSource: ");
        ExoPlayerVideo exoPlayerVideo = getExoPlayerVideo();
        VideoItem videoItemPlay2 = this.videoItemPlay;
        if (videoItemPlay2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoItemPlay");
            throw null;
        }
        ExoPlayer player = exoPlayerVideo.getOrCreatePlayer();
        Player.Listener playerListener = exoPlayerVideo.listener;
        // The listener is detached while a new media item is loaded and attached again afterwards
        player.removeListener(playerListener);
        // A null path fails here with checkNotNull before any File is created.
        String path = videoItemPlay2.getPath();
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        // If the file does not exist, no media item is loaded and the listener stays detached, but
        // the PlayerView binding and setPlaying(true) still run below.
        if (file.exists()) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.addListener(playerListener);
        }
        // getOrCreatePlayer is called again here; the loading above and the view must use the same
        // player instance.
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((VideoPlayerBinding) viewBinding3).playerView.setPlayer(getExoPlayerVideo().getOrCreatePlayer());
        // The end-of-playback callback is cleared again in onDestroy.
        getExoPlayerVideo().onEndedCallback = new VideoPlayerResetAction(this);
        setPlaying(true);
        VideoPlayerBinding videoPlayerBinding2 = (VideoPlayerBinding) this.binding;
        if (videoPlayerBinding2 != null) {
            VideoItem videoItemPlay3 = this.videoItemPlay;
            if (videoItemPlay3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoItemPlay");
                throw null;
            }
            // The duration becomes the seek bar's max. For example, a 95,000 ms video gives a
            // range of 0 to 95000, which matches getCurrentPosition.
            int duration = (int) videoItemPlay3.getDuration();
            SeekBar seekBar = videoPlayerBinding2.seekBar;
            seekBar.setMax(duration);
            VideoItem videoItemPlay4 = this.videoItemPlay;
            if (videoItemPlay4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoItemPlay");
                throw null;
            }
            videoPlayerBinding2.tvDuration.setText(RingtoneUtilKt.formatDuration(videoItemPlay4.getDuration()));
            // The first update runs at once so the labels are filled before the first 50 ms tick.
            Runnable runnable = this.progressRunnable;
            runnable.run();
            seekBar.postDelayed(runnable, this.updateInterval);
        }
        // The controls start hidden; header and durationContainer are set to GONE together.
        setControlsVisible(false);
        BaseInterstitialAd interstitialAd = InterstitialAd.SingletonHolder.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The shared interstitial is loaded with the application context rather than the activity.
        interstitialAd.loadAd(applicationContext);
    }

    @Override
    public final void onReady() {
        // The no-video interstitial is shown with a null callback, and finish runs right away
        // without waiting for it.
        NoVideoInterstitialAd.SingletonHolder.INSTANCE.show(this, null);
        finish();
    }

    /**
     * Every player access goes through this getter, which throws if exoPlayerVideo was never set.
     */
    public final ExoPlayerVideo getExoPlayerVideo() {
        ExoPlayerVideo exoPlayerVideo = this.exoPlayerVideo;
        if (exoPlayerVideo != null) {
            return exoPlayerVideo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayerVideo");
        throw null;
    }

    public final boolean isPlayerPlaying() {
        // getPlayWhenReady reports the requested state, not whether frames are advancing, so it is
        // also true while the player is buffering.
        return getExoPlayerVideo().getOrCreatePlayer().getPlayWhenReady();
    }

    /**
     * With z false, the immediate run and the posted run both exit without posting again, because
     * isPlayerPlaying is now false. With z true, they restart the progress loop.
     */
    public final void setPlaying(boolean z) {
        getExoPlayerVideo().setPlayWhenReady(z);
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) this.binding;
        Runnable runnable = this.progressRunnable;
        if (videoPlayerBinding != null) {
            videoPlayerBinding.btnPlayPause.setImageResource(z ? R.drawable.ic_pause_item_music : R.drawable.ic_play_item_music);
            videoPlayerBinding.seekBar.postDelayed(runnable, this.updateInterval);
        }
        runnable.run();
    }

    /**
     * The header's visibility stands for all the controls, which setControlsVisible shows and hides
     * together.
     */
    public final boolean isControlsVisible() {
        // Returns false when no binding exists.
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) this.binding;
        return videoPlayerBinding != null && videoPlayerBinding.header.getVisibility() == View.VISIBLE;
    }

    public final void setControlsVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        int i = z ? 0 : 8;
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) this.binding;
        if (videoPlayerBinding != null) {
            View header = videoPlayerBinding.header;
            Intrinsics.checkNotNullExpressionValue(header, "header");
            header.setVisibility(i);
            View durationContainer = videoPlayerBinding.durationContainer;
            Intrinsics.checkNotNullExpressionValue(durationContainer, "durationContainer");
            durationContainer.setVisibility(i);
        }
    }

    @Override
    public final void onDestroy() {
        Log.e("hnv4454544", "onDestroy: ");
        // The seek bar is reset and its pending progress callbacks are removed, so
        // progressRunnable stops once the activity is destroyed.
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) this.binding;
        if (videoPlayerBinding != null) {
            SeekBar seekBar = videoPlayerBinding.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(0);
                seekBar.setMax(0);
                seekBar.removeCallbacks(this.progressRunnable);
            }
        }
        getExoPlayerVideo().onEndedCallback = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing goes through setPlaying so the icon and the progress loop match the paused
        // state.
        setPlaying(false);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((VideoPlayerBinding) viewBinding).playerView.setKeepScreenOn(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume only keeps the screen on; it does not restart playback after onPause.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((VideoPlayerBinding) viewBinding).playerView.setKeepScreenOn(true);
    }
}
