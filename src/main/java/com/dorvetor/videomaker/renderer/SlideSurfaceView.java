/*
 * Sets up a GLSurfaceView to draw slides through a SlideRenderer. It asks for an OpenGL ES 2
 * context and an 8-bit RGBA surface with a 16-bit depth buffer and no stencil. It then attaches
 * the renderer. Frames are drawn only when a redraw is requested, not continuously.
 */
package com.dorvetor.videomaker.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.export.SlideRenderer;
import app.export.SlideShowConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SlideSurfaceView extends GLSurfaceView {

    public static final int DEFAULT_STATE;

    public final SlideRenderer renderer;

    static {
        DEFAULT_STATE = 0;
    }

    public SlideSurfaceView(Context context, AttributeSet attributes) {
        super(context, attributes);
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // GLSurfaceView needs the client version and the config chooser set before setRenderer.
        setEGLContextClientVersion(2);

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");

        SlideRenderer slideRenderer = new SlideRenderer();
        // The renderer gets its SlideShowConfig, built from the view's context, before it is
        // attached.
        slideRenderer.config = new SlideShowConfig(context2);
        this.renderer = slideRenderer;

        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so a frame is drawn only after requestRender or a
        // surface change.
        setRenderMode(0);
    }
}
