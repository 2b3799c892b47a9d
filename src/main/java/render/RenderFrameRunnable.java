package render;

import android.opengl.GLSurfaceView;

import com.dorvetor.videomaker.model.FrameData;
import com.dorvetor.videomaker.renderer.SlideSurfaceView;

import app.export.SlideShowConfig;

/**
 * Runs on the preview's GL thread: the renderer takes the frame (slides, transition, filters) and
 * the preview draws it.
 */
public final class RenderFrameRunnable implements Runnable {
    public final GLSurfaceView view;
    public final FrameData frameData;

    public RenderFrameRunnable(GLSurfaceView view, FrameData frameData) {
        this.view = view;
        this.frameData = frameData;
    }

    @Override
    public final void run() {
        SlideShowConfig config = ((SlideSurfaceView) view).renderer.config;
        if (config != null) {
            config.onFrameSelected(frameData);
        }
        view.requestRender();
    }
}
