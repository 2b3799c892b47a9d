package app.export

import android.opengl.GLES20

/**
 * Draws a full-frame overlay over the exported slide: the chosen effect (at [alpha]) or the
 * collage frame. Plain stand-in: the GL programs and textures of the overlays are not in the
 * sources, so [draw] only sets the blending the overlay would be drawn with.
 */
class OverlayRenderer(@JvmField val alpha: Float) {
    fun draw() {
        GLES20.glEnable(GLES20.GL_BLEND)
    }
}
