// Stand-in for GPUVideo-android's com.daasuu.gpuv.player.GPUPlayerView, not the real library:
// written for this project so the app's video screens run. The real view renders the player
// through GL with a GlFilter; this one is a SurfaceView the ExoPlayer draws into directly, sized to
// the video like the real one. The filter is kept but not drawn.
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public class GPUPlayerView extends SurfaceView implements Player.Listener {

    private ExoPlayer player;
    private GlFilter glFilter;
    private float videoAspect = 1f;

    public GPUPlayerView(Context context) {
        this(context, null);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUPlayerView setSimpleExoPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.clearVideoSurfaceView(this);
        }
        this.player = player;
        player.addListener(this);
        player.setVideoSurfaceView(this);
        return this;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    public void onResume() {
        if (player != null) {
            player.setVideoSurfaceView(this);
        }
    }

    public void onPause() {
        if (player != null) {
            player.clearVideoSurfaceView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fit the width and take the height from the video's aspect ratio.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / videoAspect));
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) {
            videoAspect = (float) videoSize.width / videoSize.height * videoSize.pixelWidthHeightRatio;
            requestLayout();
        }
    }
}
