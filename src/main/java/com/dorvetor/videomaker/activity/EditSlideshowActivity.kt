package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.animation.animateHeight
import app.editor.EditTextFragment
import app.extensions.gone
import app.extensions.invisible
import app.extensions.show
import app.media.MiscUtils
import app.media.RemoveAllViewsAction
import app.media.VisibilityAnimatorListener
import app.media.animateTranslateY
import app.media.getScreenHeight
import app.runnable.HideEditorRunnable
import app.runnable.ShowEditorRunnable
import app.ui.binding.EditSlideshowBinding
import app.util.DimensionUtils
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch

class EditSlideshowActivity :
    BaseHightLightActivity<EditSlideshowViewModel, EditSlideshowBinding>() {

    private fun seekToCurrentTime() {
        Log.e("HNV123", "updateTime: ${viewModel.playerController.getTime()}")
        (binding.slideshowPlayer.player ?: viewModel.player).seekTo(
            viewModel.playerController.getTime()
        )
    }

    override fun observer() {
        lifecycleScope.launch {
            launch {
                viewModel.isUIThread.collect {
                    if (it) {
                        try {
                            // Only showing the editor is guarded against exceptions; hiding is
                            // not.
                            runOnUiThread(ShowEditorRunnable(this@EditSlideshowActivity, 1))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        runOnUiThread(HideEditorRunnable(this@EditSlideshowActivity, 1))
                    }
                }
            }
            launch {
                viewModel.resetFlag.collect {
                    if (it) {
                        seekToCurrentTime()
                        // Clearing the flag right after seeking makes the next true a new value,
                        // so every later play triggers another seek.
                        viewModel.resetFlag.value = false
                    }
                }
            }
            launch {
                viewModel.progress.collect {
                    if (!isInitialized) {
                        binding.tvCurrentTime.text =
                            MiscUtils.formatDuration(it)
                        binding.seekBar.progress = it
                    }
                }
            }
            launch {
                viewModel.maxProgress.collect {
                    // A negative max ends the screen, but the seek bar and total time are still
                    // set from the value in this pass.
                    if (it < 0) {
                        finish()
                    }
                    binding.seekBar.max = it
                    binding.tvTotalTime.text = MiscUtils.formatDuration(it)
                }
            }
            launch {
                viewModel.rendererScale.collect {
                    val rendererScale = it.toFloat()
                    // If the renderer or its config is null the scale is skipped, yet a render is
                    // still requested.
                    binding.slideSurfaceView.renderer?.config?.scale = rendererScale
                    binding.slideSurfaceView.requestRender()
                }
            }
            launch {
                viewModel.isPlaying.collect {
                    if (it) {
                        // Raising resetFlag before play() makes the resetFlag collector seek the
                        // player to playerController's time, so playback resumes from the editor's
                        // position rather than wherever the player stopped.
                        viewModel.resetFlag.value = true
                        binding.slideshowPlayer.play()
                    } else {
                        binding.slideshowPlayer.pause()
                    }
                    binding.btnPausePlayCenter.isVisible = !it
                    if (it) {
                        // Playing restores Save after it was made invisible for text editing.
                        if (binding.bottomBar.btnSave.isInvisible) {
                            binding.bottomBar.btnSave.show()
                        }
                    }
                    binding.btnPlayPause.setImageResource(
                        if (it) R.drawable.ic_pause_white else R.drawable.ic_play_white
                    )
                }
            }
            launch {
                viewModel.selectedSticker.collect { info ->
                    if (info != null) {
                        binding.stickerContainer.forEach {
                            // Only the view whose id matches the selected sticker stays enabled;
                            // all others are disabled.
                            it.isEnabled = it.id == info.id
                        }
                        Log.e("HNV123", "showEditTextView :" + viewModel.selectedStickerId.value)
                        // -1 in selectedStickerId means no sticker, so no editor panel opens.
                        if (viewModel.selectedStickerId.value != -1) {
                            viewModel.findStickerById(viewModel.selectedStickerId.value)?.let {
                                binding.bottomBar.btnSave.invisible()
                                binding.btnPausePlayCenter.gone()
                                // The panel height is 45% of getScreenHeight(), for example 2000
                                // becomes 900, passed through DimensionUtils.toPx.
                                val height = DimensionUtils.toPx(getScreenHeight() * 0.45f)
                                binding.frameBottomOne.animateHeight(height)
                                supportFragmentManager.commit {
                                    replace(
                                        binding.frameBottomOne.id,
                                        EditTextFragment.newInstance(it, false),
                                        null
                                    )
                                }
                                binding.frameBottomOne.animateTranslateY(duration = 400L)
                            }
                        }
                    } else {
                        binding.bottomBar.btnSave.show()
                        binding.btnPausePlayCenter.show()
                        disableStickersWithInfo()
                        selectedSticker?.setInEdit(false)
                        selectedSticker = null
                        if (binding.frameBottomOne.isVisible) {
                            // Slide the bottom panel down out of view
                            val frameBottomOne = binding.frameBottomOne
                            val height = frameBottomOne.height.toFloat()
                            // Animating from 0 to the frame's own height moves it down by exactly
                            // its height over 200 ms.
                            val animator = ObjectAnimator.ofFloat(
                                frameBottomOne,
                                View.TRANSLATION_Y,
                                0f,
                                height
                            )
                            animator.duration = 200L
                            animator.addListener(
                                VisibilityAnimatorListener(
                                    frameBottomOne,
                                    RemoveAllViewsAction(frameBottomOne)
                                )
                            )
                            animator.start()
                        }
                    }
                }
            }
        }
    }

}
