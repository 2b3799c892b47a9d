/*
 * Handles two callbacks chosen by id. With 0, clickNextType decides a PickPhotoActivity's next
 * step. Type 1 does nothing, type 2 returns the selected items to the caller, and any other type
 * turns the selected paths into slides of the shared slideshow and opens EditSlideshowActivity.
 * Any other id applies a FilterParam in a Lut3dFragment. A "from;to" colour pair builds a duotone
 * filter, and any other path loads an asset image into a colour lookup filter; either way the
 * choice is then reported.
 */
package app.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import app.extensions.showToastRes
import app.extensions.startActivityWithAnim
import filter.ColorLookupFilter
import app.filter.FilterParam
import app.filter.Lut3dFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import com.dorvetor.videomaker.activity.PickPhotoActivity
import com.dorvetor.videomaker.model.SlideData
import filter.DuotoneFilter as GPUImageDuoToneFilter

/**
 * Handles photo pick and filter selection actions
 */
class PhotoPickActionHandler(
    val id: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (id) {
            0 -> handlePhotoPick(data as View)
            else -> handleLutFilterClick(data as FilterParam)
        }
    }

    private fun handlePhotoPick(view: View) {
        val activity = target as PickPhotoActivity
        when (activity.clickNextType) {
            1 -> return
            2 -> {
                val intent = Intent().apply {
                    putParcelableArrayListExtra(
                        "extra_image_path_list",
                        activity.viewModel.selectedItems
                    )
                }
                // -1 is Activity.RESULT_OK, so the caller receives the selected items under
                // extra_image_path_list.
                activity.setResult(-1, intent)
                activity.finish()
            }
            else -> {
                val viewModel = activity.viewModel
                val selectedImages = ArrayList(viewModel.selectedItems.map { it.path })
                // Fewer than two picked paths stops the slideshow. The toast appears only when the
                // selected adapter also holds fewer than two items.
                if (selectedImages.size < 2) {
                    if (activity.selectedAdapter?.items.orEmpty().size < 2) {
                        activity.showToastRes(R.string.please_select_two_image, 1)
                    }
                } else {
                    // The first two slides are reused when they still hold the same image
                    val slideList = selectedImages.mapIndexed { index, path ->
                        val slide = when {
                            // A reused slide is reset first. Every other path becomes new
                            // SlideData with 0 and 30, and it must not be null.
                            index == 0 && viewModel.firstSlide?.hasValidBitmap() == true &&
                                    viewModel.firstSlide?.imagePath == path -> viewModel.firstSlide!!.also { it.reset() }
                            index == 1 && viewModel.secondSlide?.hasValidBitmap() == true &&
                                    viewModel.secondSlide?.imagePath == path -> viewModel.secondSlide!!.also { it.reset() }
                            else -> SlideData(path!!, 0, 30)
                        }
                        slide
                    }
                    val slideShow = viewModel.slideShow
                    with(slideShow) {
                        // The slideshow's slides, first and second slide, index and duration are
                        // all reset before the new slides go in, and prepare runs only once they
                        // are in place.
                        slides.clear()
                        firstSlide = null
                        secondSlide = null
                        currentIndex = 0
                        duration = 2000
                        slides.addAll(slideList)
                        prepare()
                    }
                    startActivityWithAnim(
                        activity,
                        EditSlideshowActivity()
                    )
                }
            }
        }
    }

    private fun handleLutFilterClick(filterParam: FilterParam) {
        val fragment = target as Lut3dFragment
        // For example, a path of "100;200" gives colours 100 and 200 at intensity 0.5. A part that
        // is not an integer throws NumberFormatException.
        if (filterParam.path.contains(";")) {
            val fromColor = filterParam.path.substringBefore(";").toInt()
            val toColor = filterParam.path.substringAfter(";").toInt()
            GPUImageDuoToneFilter(fromColor, toColor, 0.5f).also {
                fragment.applyIntensityState(it)
                // The seek bar reads its value from currentState, so applyIntensityState has to
                // run before it.
                fragment.seekBar.progress = ((fragment.currentState as GPUImageDuoToneFilter).intensity * 100).toInt()
            }
        } else {
            // use closes the asset stream once the LUT image has been decoded.
            ColorLookupFilter(0).also {
                it.setLut(
                    fragment.requireContext().assets.open(filterParam.path).use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                )
                fragment.seekBar.progress = (it.intensity * 100).toInt()
                fragment.applyIntensityState(it)
            }
        }
        // currentFilter, not the filter built above, is reported together with the param.
        fragment.onFilterSelected(fragment.currentFilter, filterParam)
    }
}
