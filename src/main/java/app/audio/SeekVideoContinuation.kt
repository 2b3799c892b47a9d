/*
 * Seeks the slideshow editor to slide position index. The seek position and timeline are set at
 * once on the caller's thread. The rest runs on IO: playback pauses, and the frame is rebuilt when
 * the slide changed or isBuild is set. Then slideManager seeks or progress resets to zero,
 * position and selection update, and loading clears before isSeekDone is raised. Play resumes and
 * onFunction runs only when isPlaying is true.
 */
package app.audio

import app.callbacks.PhotoAlbumCallback
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

private suspend fun EditSlideshowViewModel.seekVideo(
    index: Int,
    isBuild: Boolean,
    isPlaying: Boolean,
    onFunction: (() -> Unit)?
    ) {
    // Set before switching to IO so the UI shows the target position before the slow work.
    this.seekPosition.value = index
    this.timeline.setPosition(index)
    withContext(Dispatchers.IO) {
        this@seekVideo.pause()
        if (slideManager.isSlideChanged(index) || isBuild) {
            // Clamps an index equal to slideCount; with 5 slides and currentIndex 5, the bitmap
            // check uses slide 4.
            val slideIndex = if (slideManager.currentIndex == slideManager.slideCount())
                slideManager.currentIndex - 1
            else
                slideManager.currentIndex

            val hasBitmap = slideManager.slides[slideIndex].hasValidBitmap()
            val nextHasBitmap = slideManager.slides[slideIndex + 1].hasValidBitmap()
            if (!hasBitmap || !nextHasBitmap)
                // The loading state shows only when this slide or the next lacks a bitmap; it is
                // cleared after the seek finishes.
                this@seekVideo.isLoading.value = true

            // The frame is taken for the unclamped currentIndex, not slideIndex.
            val data = slideManager.getFrame(slideManager.currentIndex)
            frameData = data
            this@seekVideo.currentFrame.value = data
        }

        // Position 0 just resets the progress and skips slideManager.seekTo.
        if (index == 0) {
            this@seekVideo.slideProgress.value = 0f
        } else {
            slideManager.seekTo(
                index,
                PhotoAlbumCallback(1, this@seekVideo)
            )
        }

        this@seekVideo.updatePosition(index)
        this@seekVideo.selectSlide(slideManager.currentIndex)
        this@seekVideo.isLoading.value = false
        this@seekVideo.isSeekDone.value = true

        // onFunction runs only when playback resumes; a paused seek never calls it.
        if (isPlaying) {
            this@seekVideo.play()
            onFunction?.invoke()
        }
    }
}

/**
 * The seek above, as RatioClickListener launches it in the view model's scope: to slide [index],
 * rebuilding its frame when [isBuild], then playing on and running [onFunction] when [isPlaying].
 * The last argument (the compiler's continuation slot) is not used.
 */
class SeekVideoContinuation(
    private val viewModel: EditSlideshowViewModel,
    private val index: Int,
    private val isBuild: Boolean,
    private val isPlaying: Boolean,
    private val onFunction: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.seekVideo(index, isBuild, isPlaying, onFunction)
    }
}
