package com.dorvetor.videomaker.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.enums.RatioType
import app.export.SlideShow
import app.export.SlideShowSaveData
import app.media.MiscUtils
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.AnimItem
import com.dorvetor.videomaker.model.MusicItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import config.AppConfig
import enums.VideoQuality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import player.PlayerSlideshowManager
import java.io.File

/**
 * State of the slideshow editor. The slides and their timing live in the shared [slideShow]; this
 * model plays them: a position in ms moves over the timeline while playing, and from it follow the
 * slide shown, the times shown and the frame the preview draws. The background music follows the
 * same position through [musicPlayer].
 */
class EditSlideshowViewModel(
    @JvmField val appConfig: AppConfig,
    @JvmField val slideShow: SlideShow,
    @JvmField val saveData: SlideShowSaveData,
    @JvmField val musicPlayer: PlayerSlideshowManager,
) : StickerViewModel() {

    @JvmField val isPlaying = MutableStateFlow(false)
    @JvmField val isLoading = MutableStateFlow(false)

    /** True once the first slides are decoded and the preview can show them. */
    @JvmField val isSlideReady = MutableStateFlow(false)

    /** Position on the timeline, in ms. */
    @JvmField val currentPosition = MutableStateFlow(0)
    @JvmField val totalDuration = MutableStateFlow(slideShow.totalDuration())
    @JvmField val currentTimeText = MutableStateFlow(MiscUtils.formatDuration(0))
    @JvmField val totalTimeText = MutableStateFlow(MiscUtils.formatDuration(slideShow.totalDuration().toLong()))
    @JvmField val playIcon = MutableStateFlow(R.drawable.ic_play_white)

    /** Index of the slide at the current position; the tools select and scroll to it. */
    @JvmField val selectedPositionFlow = MutableStateFlow(0)

    /** How long each slide shows, in ms. */
    @JvmField val slideDuration = MutableStateFlow(slideShow.duration)

    /** Counts changes of the slide list (added, removed, moved, re-timed). */
    @JvmField val slideUpdate = MutableStateFlow(0)
    @JvmField val ratioType = MutableStateFlow(RatioType.RATIO_1_1)

    /** Page of the tool pager. */
    @JvmField val toolIndex = MutableStateFlow(0)
    @JvmField val isAddBackgroundAudio = MutableStateFlow(true)
    @JvmField val toastMessage = MutableLiveData<Int>()

    /** Export quality; it starts at the saved choice (AppConfig.quality, by ordinal). */
    @JvmField val videoQuality =
        MutableStateFlow(VideoQuality.values()[appConfig.quality.coerceIn(0, VideoQuality.values().size - 1)])

    /** The effect overlay (0 none) and its strength, as the effect tool sets them. */
    @JvmField val effectIndex = MutableStateFlow(0)
    @JvmField val effectValue = MutableStateFlow(0.75f)

    /** Animated effects with the times (ms) they start at, or else the one selected effect. */
    @JvmField var animItems: ArrayList<AnimItem>? = null
    @JvmField var animValues: ArrayList<Int>? = null
    @JvmField val selectedAnim = MutableStateFlow<AnimItem?>(null)

    /** Posted true whenever the slide list changed, so lists of thumbnails and the preview redraw. */
    @JvmField val slidesChanged = MutableLiveData<Boolean>()

    /** The running job that changes the slide list (adding photos); a new change cancels it. */
    @JvmField var job: Job? = null
    @JvmField var isPlayerReady = false

    /** Set while the screen is away when the slides must be rebuilt on return. */
    @JvmField var hasPendingUpdate = false

    private var playJob: Job? = null

    /**
     * Plays from the current position (from the start once the end was reached). Every frame
     * (40 ms) the position moves on by the time that really passed; at the end playback stops.
     */
    fun play() {
        if (slideShow.slides.size < 2 || isPlaying.value) return
        if (currentPosition.value >= totalDuration.value) updatePosition(0)
        isPlaying.value = true
        playIcon.value = R.drawable.ic_pause_white
        seekMusic(currentPosition.value)
        musicPlayer.play()
        playJob = viewModelScope.launch {
            var last = SystemClock.uptimeMillis()
            while (isActive) {
                delay(FRAME_TIME)
                val now = SystemClock.uptimeMillis()
                val next = currentPosition.value + (now - last).toInt()
                last = now
                if (next >= totalDuration.value) {
                    updatePosition(totalDuration.value)
                    pause()
                } else {
                    updatePosition(next)
                }
            }
        }
    }

    fun pause() {
        playJob?.cancel()
        playJob = null
        isPlaying.value = false
        playIcon.value = R.drawable.ic_play_white
        musicPlayer.pause()
    }

    /**
     * Moves the preview (and the music) to [position] ms. [isBuild] first takes in changes of the
     * slide list or of the timing; [isPlaying] plays on from there.
     */
    @JvmOverloads
    fun musicPitch(position: Int, isBuild: Boolean = false, isPlaying: Boolean = true) {
        pause()
        if (isBuild) refreshPreview()
        updatePosition(position.coerceIn(0, totalDuration.value))
        seekMusic(currentPosition.value)
        if (isPlaying) play()
    }

    /** Moves to [position] ms without playing. */
    fun setVideoPosition(position: Int) {
        musicPitch(position, false, false)
    }

    /** Index of the slide at the current position. */
    fun getCurrentIndex(): Int = selectedPositionFlow.value

    /** Selects slide [index]: the preview moves to where it starts. */
    fun setCurrentIndex(index: Int) {
        if (index < 0) return
        updatePosition(slideShow.startOf(index.coerceAtMost(slideShow.slides.size - 1)))
        seekMusic(currentPosition.value)
    }

    /** Where new photos go: after the last slide. */
    fun computeInsertIndex(): Int = slideShow.slides.size

    /** Selects slide [index] after the list changed; -1 keeps the current slide. */
    fun updateCurrentIndex(index: Int) {
        refreshPreview()
        if (index >= 0) setCurrentIndex(index)
    }

    /** Takes in a changed slide list or timing: lengths, times and the lists that show slides. */
    fun refreshPreview() {
        totalDuration.value = slideShow.totalDuration()
        totalTimeText.value = MiscUtils.formatDuration(totalDuration.value.toLong())
        if (currentPosition.value > totalDuration.value) updatePosition(totalDuration.value)
        slideUpdate.value = slideUpdate.value + 1
        slidesChanged.postValue(true)
    }

    /** Length of the timeline in ms, as the free-space check of the export reads it. */
    fun getTotalDuration(): Float = totalDuration.value.toFloat()

    /** Before the export: the preview stops and the slideshow takes the length the export renders. */
    fun prepareExport() {
        pause()
        slideShow.durationMs = slideShow.totalDuration()
    }

    /** Shows every slide for [duration] ms; the slide shown stays selected. */
    fun applyDuration(duration: Int) {
        val index = getCurrentIndex()
        slideShow.duration = duration
        slideDuration.value = duration
        refreshPreview()
        updatePosition(slideShow.startOf(index))
    }

    /** Gives every slide the transition [transitionId] (1 is none). */
    fun applyTransition(transitionId: Int) {
        slideShow.slides.forEach { it.transitionID = transitionId }
    }

    /**
     * Decodes the first two slides off the main thread; the preview shows once they are ready.
     */
    suspend fun loadFirstFrame() {
        isLoading.value = true
        withContext(Dispatchers.IO) {
            slideShow.slides.take(2).forEach { it.renderBitmap() }
        }
        isSlideReady.value = true
        isLoading.value = false
    }

    /**
     * Sets the background music; nothing plays for the silent item or a file that is not there.
     * With [play] the music starts with the slideshow.
     */
    fun initBackgroundMusic(item: MusicItem, play: Boolean) {
        musicPlayer.musicItem = item
        musicPlayer.player?.release()
        musicPlayer.player = null
        if (!item.isSilent && File(item.path).exists()) {
            musicPlayer.player = ExoPlayer.Builder(musicPlayer.context).build().also {
                it.addListener(musicPlayer.listener)
                it.setMediaItem(MediaItem.fromUri(item.path))
                it.prepare()
            }
        }
        if (play) play()
    }

    /** The music follows the slideshow only while a track is loaded. */
    private fun seekMusic(position: Int) {
        if (musicPlayer.player != null) musicPlayer.seekTo(position)
    }

    private fun updatePosition(position: Int) {
        currentPosition.value = position
        currentTimeText.value = MiscUtils.formatDuration(position.toLong())
        val index = slideShow.indexAt(position)
        slideShow.currentIndex = index
        if (selectedPositionFlow.value != index) selectedPositionFlow.value = index
    }

    override fun onCleared() {
        super.onCleared()
        pause()
        musicPlayer.player?.release()
        musicPlayer.player = null
    }

    companion object {
        /** One preview frame, in ms. */
        const val FRAME_TIME = 40L
    }
}
