package app.export

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * The encoder's input [surface] wrapped in an EGL window surface with its own GLES 2 context, so
 * frames drawn with GL go straight into the video encoder. The caller makes it current
 * (eglMakeCurrent), stamps each frame (eglPresentationTimeANDROID) and swaps.
 */
class EglInputSurface(private var surface: Surface?) {
    @JvmField var display: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    @JvmField var eglContext: EGLContext? = EGL14.EGL_NO_CONTEXT
    @JvmField var eglSurface: EGLSurface? = EGL14.EGL_NO_SURFACE

    init {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == EGL14.EGL_NO_DISPLAY) throw RuntimeException("unable to get EGL14 display")
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) throw RuntimeException("unable to initialize EGL14")
        // RGB888 with the recordable flag, which the encoder's surface needs.
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, configs.size, count, 0)
        checkEglError("eglChooseConfig")
        val contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
        checkEglError("eglCreateContext")
        eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
    }

    /** Frees the EGL objects and the encoder's surface; a second call does nothing. */
    fun release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglDestroyContext(display, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        surface?.release()
        surface = null
        display = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
    }

    companion object {
        private const val EGL_RECORDABLE_ANDROID = 0x3142

        /** Throws when the last EGL call of this thread failed. */
        @JvmStatic
        fun checkEglError(message: String) {
            val error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) throw RuntimeException(message + ": EGL error 0x" + Integer.toHexString(error))
        }
    }
}
