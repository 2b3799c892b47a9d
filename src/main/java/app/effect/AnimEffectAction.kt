/*
 * A callback object used as a no-argument function that runs one of two UI actions, chosen by
 * option. Branch 0 casts its fragment to CustomAnimEffectFragment and empties the selection in the
 * selected adapter, the view model and the effect adapter. Any other option casts the fragment to
 * MusicToolFragment and swaps the bottom panel of EditSlideshowActivity for an
 * EditMusicBottomFragment, with animations. If the fragment's type does not match the option, the
 * cast throws ClassCastException.
 */
package app.effect

import app.util.animateHeight
import app.callbacks.StPatrickBlueAction
import app.viewmodel.EffectViewModel
import app.editor2.MusicToolFragment
import app.media.animateTranslateY
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.activity.EditSlideshowActivity
import app.ui.binding.EditSlideshowBinding
import com.dorvetor.videomaker.model.AnimItem
import editmusic.EditMusicBottomFragment

// option 0 clears the custom effect selection, any other value opens the music editor
class AnimEffectAction(
    val fragment: BaseBindingFragment<*>,
    val option: Int,
) : () -> Unit {
    override fun invoke() {
        when (option) {
            0 -> {
                val customFragment = fragment as CustomAnimEffectFragment
                customFragment.selectedAdapter.replaceItems(ArrayList<AnimItem>())
                (customFragment.viewModel as EffectViewModel).clearSelection()
                val effectLottieAdapter = customFragment.effectLottieAdapter
                // Only items that were selected are rebound, with the "payload_select" payload, so
                // the adapter can do a partial update instead of a full rebind.
                effectLottieAdapter.items.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        effectLottieAdapter.notifyItemChanged(index, "payload_select")
                    }
                }
                // The count is refreshed only after the selected list has been emptied, so the
                // label shows the new size.
                customFragment.updateSelectedCount()
            }

            else -> {
                val editSlideshowActivity = (fragment as MusicToolFragment).activity as EditSlideshowActivity
                editSlideshowActivity.viewModel.musicPitch(0, false)

                val binding = editSlideshowActivity.binding as EditSlideshowBinding
                val flPreview = binding.flPreview
                // The bottom frame is animated to the preview's current height, which is 0 if the
                // preview has not been laid out yet.
                val newHeight = flPreview.height
                binding.frameBottomOne.animateHeight(newHeight)

                val fragmentManager = editSlideshowActivity.supportFragmentManager
                // Whatever fragment occupies frameBottomOne is replaced. commit() is asynchronous,
                // so the new fragment attaches after this method returns.
                fragmentManager.beginTransaction()
                    .replace(
                        (editSlideshowActivity.binding as EditSlideshowBinding).frameBottomOne.id,
                        EditMusicBottomFragment(),
                        null
                    )
                    .commit()

                (editSlideshowActivity.binding as EditSlideshowBinding).frameBottomOne.animateTranslateY(
                    onEnd = StPatrickBlueAction(editSlideshowActivity) as () -> Unit
                )
            }
        }
    }
}
