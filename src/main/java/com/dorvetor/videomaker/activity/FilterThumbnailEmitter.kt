/*
 * Shows or hides the filter overlay image for each emitted filter id. Id 0 clears and hides the
 * overlay. Any other id builds a thumbnail path from the id and the view model's current ratio,
 * and Glide loads that path into the overlay only when the file exists.
 */
package com.dorvetor.videomaker.activity

import com.bumptech.glide.Glide
import com.dorvetor.videomaker.app.MyApp
import app.extensions.gone
import app.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class FilterThumbnailEmitter<T>(
    private val activity: EditSlideshowActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(activity) {
            val idFilter = value as Int
            // Zero means no filter, so the drawable is cleared as well as the view being hidden.
            if (idFilter == 0) {
                binding.imgEffect.setImageDrawable(null)
                binding.imgEffect.gone()
            } else {
                // For example, id 3 with ratio "9:16" resolves to <external
                // files>/Filter/F_3/9_16/F_3.png.
                val labelFilter = "F_${idFilter}"
                // Colons become underscores so the ratio text can serve as a folder name.
                val folderNameRatio = viewModel.ratio.value.data
                    .replace(":", "_")
                val pathF = "${MyApp.appContext.getExternalFilesDir(null)}/Filter"
                with(File(pathF)) {
                    // Creates the Filter directory tree if it is missing.
                    if (!exists()) mkdirs()
                    // Thumbnail lives at <Filter>/F_<id>/<ratio>/F_<id>.png
                    val thumb =
                        absolutePath + File.separator + labelFilter + File.separator + folderNameRatio + File.separator + labelFilter + ".png"
                    val fileThumb = File(thumb)
                    // With no thumbnail file, the overlay keeps whatever image and visibility it
                    // already had.
                    if (fileThumb.exists()) {
                        binding.imgEffect.show()
                        Glide.with(binding.imgEffect)
                            .load(thumb)
                            .into(binding.imgEffect)
                    }
                }
            }
        }
    }
}
