/*
 * Reacts to the selected sticker. A non-null StickerInfo enables only the matching sticker view
 * and opens a DurationStickerFragment in the second bottom panel. A null emission clears the
 * selection and slides that panel away. launchSelectedSticker collects the flow in the given scope
 * without lifecycle gating, and the private reset runs only on null.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.children
import app.util.animateHeight
import com.dorvetor.videomaker.model.StickerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sticker.DurationStickerFragment
import app.media.RemoveAllViewsAction
import app.media.VisibilityAnimatorListener
import app.media.animateTranslateY

fun EffectVideoActivity.launchSelectedSticker(
    flow: Flow<StickerInfo?>,
    scope: CoroutineScope,
) = flow.onEach { info ->
    if (info != null) {
        binding.stickerContainer.children.forEach {
            // Every other child is disabled, and any children sharing info.id are all enabled.
            it.isEnabled = it.id == info.id
        }
        // The panel matches the bottom bar's current height, which is 0 if the bar has not been
        // laid out.
        val height = binding.bottomBar.height
        binding.frameBottomTwo.animateHeight(height)
        // With commitAllowingStateLoss, a transaction made after the state is saved does not
        // throw, but it can be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(binding.frameBottomTwo.id, DurationStickerFragment())
            .commitAllowingStateLoss()
        binding.frameBottomTwo.animateTranslateY(height.toFloat())
    } else {
        reset()
    }
}.launchIn(scope)

private fun EffectVideoActivity.reset() {
    updateStickersEnabled()

    // Editing is turned off before the reference is cleared, because nulling it first would skip
    // this call.
    stickerView?.setInEdit(false)
    stickerView = null
    // The slide-down runs only for a visible panel, and it takes 200 ms from translation 0 to the
    // frame's height.
    if (binding.frameBottomTwo.visibility == View.VISIBLE) {
        val frame = binding.frameBottomTwo
        // Slide the panel down by its own height
        val height = frame.height.toFloat()
        val action = RemoveAllViewsAction(frame)
        val animator = ObjectAnimator.ofFloat(frame, View.TRANSLATION_Y, 0f, height)
        animator.duration = 200L
        animator.addListener(VisibilityAnimatorListener(frame, action))
        animator.start()
    }
}
