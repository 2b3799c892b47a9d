package app.export

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer of the slideshow preview (SlideSurfaceView). Plain stand-in: the GL transition
 * programs are not in the sources, so each frame only clears the surface; what the frame shows is
 * described by [config].
 */
class SlideRenderer : GLSurfaceView.Renderer {
    @JvmField var config: SlideShowConfig? = null

    /** What the preview shows over the slides: [Scene.locked] while the user is not premium. */
    @JvmField val scene = Scene()

    class Scene {
        /** Plain stand-in: nothing is drawn for the lock. */
        @JvmField var locked = true
    }

    override fun onSurfaceCreated(gl: GL10?, eglConfig: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
