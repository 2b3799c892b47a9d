/*
 * Runs one of two callbacks chosen by id. With 0, the sticker views of an EffectVideoActivity and
 * its preview size go into save data, and ExportVideoEffectActivity opens with that data. Any
 * other id refreshes an EditToolFragment's thumbnails. The argument is cast per branch: id 0
 * expects a View and other ids a Boolean.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.editor2.EditToolFragment
import app.extensions.startActivityWithAnim
import app.ui.binding.EffectVideoBinding
import com.dorvetor.videomaker.activity.EffectVideoActivity
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity
import com.dorvetor.videomaker.ui.customview.StickerView

/**
 * Callbacks for EffectVideoActivity and EditToolFragment, selected by id.
 */
class EffectActionHandler(
    val id: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (id) {
            0 -> handleEffectVideo(view)
            else -> handleEditToolEnter(view as Boolean)
        }
    }

    private fun handleEffectVideo(view: Any?) {
        val activity = target as EffectVideoActivity
        view as View
        val stickerViews = arrayListOf<StickerView>()
        val container = (activity.binding as EffectVideoBinding).stickerContainer
        // Only children accepted by StickerViewFilter are kept, and each one is then cast to
        // StickerView, so the filter must pass StickerView instances only.
        for (stickerView in container.children.filter { StickerViewFilter().invoke(it) as Boolean }) {
            stickerViews.add(stickerView as StickerView)
        }
        val binding = activity.binding as EffectVideoBinding
        val saveData = activity.viewModel.buildSaveData(
            stickerViews,
            binding.previewView.width,
            (activity.binding as EffectVideoBinding).previewView.height
        )
        val bundle = Bundle()
        // The export screen receives type 1 and the parcelable save data under these two keys.
        bundle.putInt("extra_video_type", 1)
        bundle.putParcelable("extra_video", saveData)
        startActivityWithAnim(activity, ExportVideoEffectActivity(), bundle)
    }

    private fun handleEditToolEnter(view: Any?) {
        val fragment = target as EditToolFragment
        fragment.updateThumbs()
    }
}
