package app.export

import android.opengl.GLES20

/**
 * Draws one sticker of the export, placed by [matrix] (the sticker's matrix on the preview).
 * Plain stand-in: the textured-quad GL program is not in the sources, so [draw] only sets the
 * blending the sticker would be drawn with.
 */
class TextureDrawer(@JvmField val matrix: FloatArray) {
    fun draw() {
        GLES20.glEnable(GLES20.GL_BLEND)
    }
}
