package filter

import adjustment.BrightnessOption
import adjustment.ContrastOption
import adjustment.ExposureOption
import adjustment.FilterOption
import adjustment.HueOption
import adjustment.SaturationOption
import adjustment.SharpnessOption
import adjustment.TemperatureOption
import adjustment.VignetteOption
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import model.FilterParam

/**
 * What the image editor's Filter and Adjust tabs edit for one photo: the photo (preview bitmap and
 * path), the chosen look-up filter and the eight adjustments. [filter] is the picture's whole
 * GPUImage filter, which the preview and the save run the photo through.
 */
class FilterInput {
    var bitmap: Bitmap? = null
    var imagePath: String = ""

    /** The look-up (or duotone) filter picked in the Filter tab; a plain GPUImageFilter is none. */
    var lut3dFilter: GPUImageFilter = GPUImageFilter()

    /** The Filter tab's entry of [lut3dFilter] (filters.json), or null for none. */
    var filterParam: FilterParam? = null

    val brightness = BrightnessOption()
    val contrast = ContrastOption()
    val exposure = ExposureOption()
    val saturation = SaturationOption()
    val sharpness = SharpnessOption()
    val vignette = VignetteOption()
    val temperature = TemperatureOption()
    val hue = HueOption()

    val adjustments: List<FilterOption<*>>
        get() = listOf(brightness, contrast, exposure, saturation, sharpness, vignette, temperature, hue)

    /**
     * The look-up filter followed by each adjustment that is off its default, in one group; a new
     * group on every read. The adjustments' filters are new each time; the look-up filter is the
     * one instance, which each GPUImage run initialises for itself and destroys when it is done.
     */
    val filter: GPUImageFilter
        get() {
            val filters = ArrayList<GPUImageFilter>()
            filters.add(lut3dFilter)
            adjustments.filter { !it.isDefault() }.forEach { filters.add(it.createFilter()) }
            return GPUImageFilterGroup(filters)
        }
}
