package app.export

import android.content.Context
import app.enums.RatioType

/** Settings of the slideshow that the export reads; the editor keeps them up to date. */
class SlideShowSaveData(val context: Context) {
    /** Aspect ratio the video is exported in. */
    @JvmField var ratio = RatioType.RATIO_1_1
}
