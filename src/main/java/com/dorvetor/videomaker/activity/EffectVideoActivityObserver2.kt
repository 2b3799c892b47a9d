/*
 * Handles the sticker picked for text editing. For a non-null StickerInfo, it highlights the
 * matching sticker view, and if the view model holds info at the selected index, it hides the save
 * and centre play buttons. It then opens an EditTextFragment in the first bottom panel, sized to
 * 45% of the screen height. A null emission runs reset, which restores the buttons, calls
 * disableSelectedStickers, ends sticker editing and slides the panel away. The flow is collected
 * in the given scope without lifecycle gating.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.core.view.children
import app.util.animateHeight
import com.dorvetor.videomaker.model.StickerInfo
import app.util.DimensionUtils
import app.editor.EditTextFragment
import app.extensions.gone
import app.extensions.invisible
import app.extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.RemoveAllViewsAction
import app.media.VisibilityAnimatorListener
import app.media.animateTranslateY
import app.media.DisplayUtilKt

fun EffectVideoActivity.launchEditSticker(
    flow: Flow<StickerInfo?>,
    scope: CoroutineScope,
) = flow.onEach { info ->
    if (info != null) {
        binding.stickerContainer.children.forEach {
            it.isEnabled = (it.id == info.id)
        }
        Log.e("ABC123", "showEditTextView :" + viewModel.selectedIndex.value)
        // An index of -1, or no StickerInfo at the index, opens nothing, although the sticker
        // views were already re-enabled above.
        if (viewModel.selectedIndex.value != -1) {
            viewModel.stickerInfoAt(viewModel.selectedIndex.value)?.let {
                binding.saveLayout.btnSave.invisible()
                binding.btnPausePlayCenter.gone()

                // For a screen height of 800, 800 × 0.45 gives 360, which DimensionUtils.toPx then
                // converts.
                val bottomEditHeight =
                    DimensionUtils.toPx(DisplayUtilKt.getScreenHeight() * 0.45f)
                binding.frameBottomOne.animateHeight(bottomEditHeight)

                val editFragment = EditTextFragment.newInstance(it, false)
                // A plain commit throws if it is called after the activity state is saved.
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.frameBottomOne.id,
                        editFragment
                    ).commit()
                // The slide takes 400 ms, twice the height animation.
                binding.frameBottomOne.animateTranslateY(duration = 400L)
            }
        }
    } else {
        reset()
    }
}.launchIn(scope)

private fun EffectVideoActivity.reset() {
    // Restores the buttons that were hidden when editing opened.
    binding.saveLayout.btnSave.show()
    binding.btnPausePlayCenter.show()

    disableSelectedStickers()

    stickerView?.setInEdit(false)
    stickerView = null
    // Only a visible panel gets the 200 ms slide-down, which is half the 400 ms slide-up used when
    // it opens.
    if (binding.frameBottomOne.visibility == View.VISIBLE) {
        val frame = binding.frameBottomOne
        // Slide the panel down by its own height
        val height = frame.height.toFloat()
        val action = RemoveAllViewsAction(frame)
        val animator = ObjectAnimator.ofFloat(frame, View.TRANSLATION_Y, 0f, height)
        animator.duration = 200L
        animator.addListener(VisibilityAnimatorListener(frame, action))
        animator.start()
    }
}
