package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Conversion from dp to px with the display's density. */
object DimensionUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** dp to px, rounded: 10dp at density 3 gives 30. */
    @JvmStatic
    fun toPx(dp: Float): Int = (dp * density).roundToInt()
}
