package app.callbacks

// [not in the build yet] import android.os.Bundle
// [not in the build yet] import android.view.View
// [not in the build yet] import androidx.core.view.children
import app.editor2.EditToolFragment
// [not in the build yet] import app.extensions.startActivityWithAnim
// [not in the build yet] import app.ui.binding.EffectVideoBinding
// [not in the build yet] import com.dorvetor.videomaker.activity.EffectVideoActivity
// [not in the build yet] import com.dorvetor.videomaker.activity.ExportVideoEffectActivity
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView

/**
 * Callbacks for EffectVideoActivity and EditToolFragment, selected by id.
 */
class EffectActionHandler(
    val id: Int,
    val target: Any
) : (Any?) -> Unit {

    /**
     * id 0 needs a View and an EffectVideoActivity target. Any other id needs a Boolean and an
     * EditToolFragment. Wrong types throw ClassCastException.
     */
    override fun invoke(view: Any?) {
        when (id) {
            0 -> handleEffectVideo(view)
            else -> handleEditToolEnter(view as Boolean)
        }
    }

    private fun handleEffectVideo(view: Any?) {
// [not in the build yet]         val activity = target as EffectVideoActivity
// [not in the build yet]         view as View
// [not in the build yet]         val stickerViews = arrayListOf<StickerView>()
// [not in the build yet]         val container = (activity.binding as EffectVideoBinding).stickerContainer
// [not in the build yet]         // Only children that pass StickerViewFilter are collected, and each one is cast to
// [not in the build yet]         // StickerView.
// [not in the build yet]         for (stickerView in container.children.filter(StickerViewFilter())) {
// [not in the build yet]             stickerViews.add(stickerView as StickerView)
// [not in the build yet]         }
// [not in the build yet]         val binding = activity.binding as EffectVideoBinding
// [not in the build yet]         // The current preview width and height go into the save data along with the stickers.
// [not in the build yet]         val saveData = activity.viewModel.buildSaveData(
// [not in the build yet]             stickerViews,
// [not in the build yet]             binding.previewView.width,
// [not in the build yet]             (activity.binding as EffectVideoBinding).previewView.height
// [not in the build yet]         )
// [not in the build yet]         val bundle = Bundle()
// [not in the build yet]         // The export screen reads video type 1 and the save data under "extra_video".
// [not in the build yet]         bundle.putInt("extra_video_type", 1)
// [not in the build yet]         bundle.putParcelable("extra_video", saveData)
// [not in the build yet]         startActivityWithAnim(activity, ExportVideoEffectActivity(), bundle)
    }

    private fun handleEditToolEnter(view: Any?) {
        val fragment = target as EditToolFragment
        fragment.updateThumbs()
    }
}
