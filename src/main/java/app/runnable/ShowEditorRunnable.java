package app.runnable;

import android.view.View;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

/**
 * Shows the slideshow editor's preview once its first slides are ready. kind 1 is the slideshow
 * editor (EditSlideshowActivity), the only kind the code builds.
 */
public final class ShowEditorRunnable implements Runnable {
    public final EditSlideshowActivity activity;
    public final int kind;

    public ShowEditorRunnable(EditSlideshowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.binding.slideSurfaceView.setVisibility(View.VISIBLE);
    }
}
