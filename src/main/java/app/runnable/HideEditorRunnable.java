package app.runnable;

import android.view.View;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

/**
 * Hides the slideshow editor's preview while its slides are not ready. kind 1 is the slideshow
 * editor (EditSlideshowActivity), the only kind the code builds.
 */
public final class HideEditorRunnable implements Runnable {
    public final EditSlideshowActivity activity;
    public final int kind;

    public HideEditorRunnable(EditSlideshowActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.binding.slideSurfaceView.setVisibility(View.INVISIBLE);
    }
}
