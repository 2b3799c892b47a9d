package com.dorvetor.videomaker.viewmodel

import android.os.Looper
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
import com.dorvetor.videomaker.model.StickerInfo
import com.dorvetor.videomaker.model.StickerItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import config.AppConfig
import enums.VideoQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import player.PlayerSlideshowManager
import java.io.File
import tools.ToolType
import app.audio.AddStickerIconImageLambda
import app.audio.LoadFirstFrameJob
import app.audio.LoadListFrameJob
import app.audio.EditSlideshowAddAnimCoroutine
import app.collage.FrameCollageState
import app.repository.FrameRepository
import com.dorvetor.videomaker.model.FrameCategory
import com.dorvetor.videomaker.model.FrameCategoryListResult
import com.dorvetor.videomaker.model.FrameData
import com.dorvetor.videomaker.model.FrameItem
import com.dorvetor.videomaker.model.FrameItemListResult
import download.DownloadState
import app.viewmodel.EffectViewModel

/**
 * State of the slideshow editor. The slides and their timing live in the shared [slideShow]; this
 * model plays them: a position in ms moves over the timeline while playing, and from it follow the
 * slide shown, the times shown and the frame the preview draws. The background music follows the
 * same position through [musicPlayer].
 */
class EditSlideshowViewModel(
    /** The frame server's API. */
    @JvmField val frameRepository: FrameRepository,
    @JvmField val appConfig: AppConfig,
    @JvmField val slideShow: SlideShow,
    @JvmField val saveData: SlideShowSaveData,
    @JvmField val musicPlayer: PlayerSlideshowManager,
) : StickerViewModel(), EffectViewModel {

    // ---- Read by the screen (EditSlideshowActivity.observer() and its collector classes) ----

    /** The preview is shown once its first slides are ready (ShowEditorRunnable), hidden before. */
    val isUIThread get() = isSlideReady

    /** Raised when playing starts: the screen seeks the music to [playerController]'s time, then lowers it. */
    @JvmField val resetFlag = MutableStateFlow(false)

    /** The position and the length of the timeline (ms), as the seek bar shows them. */
    val progress get() = currentPosition
    val maxProgress get() = totalDuration

    /** Scale of the preview's renderer. */
    @JvmField val rendererScale = MutableStateFlow(1f)

    /** The clock the music follows: [getTime] is where the track stands at the current position (ms). */
    val playerController get() = this
    fun getTime(): Long = if (musicPlayer.player == null) 0L else musicPlayer.timeAt(currentPosition.value)

    /** The player seeked when no track is loaded (silent): an empty one, so the seek does nothing. */
    val player: ExoPlayer get() = idlePlayer ?: ExoPlayer.Builder(musicPlayer.context).build().also { idlePlayer = it }
    private var idlePlayer: ExoPlayer? = null

    /** The text sticker open in the text editor (null when the editor is closed). */
    @JvmField val selectedSticker = MutableStateFlow<StickerInfo?>(null)
    @Suppress("UNCHECKED_CAST")
    val selectedStickerId get() = selectedId as MutableStateFlow<Int>

    /** A text sticker's edit button: the selected text opens in the text editor. */
    fun openTextEditor() {
        selectedSticker.value = getCurrentStickerInfo()
    }

    /** The sticker whose time panel (DurationStickerFragment) is open; null once it closes. */
    @JvmField val editingSticker = MutableStateFlow<StickerInfo?>(null)
    val bottomPanelVisible get() = editingSticker.map { it != null }

    /**
     * Under the Text tool only texts can be touched (also once the text editor closes), otherwise
     * only stickers.
     */
    val isStickerEditing get() = toolIndex.map { it == ToolType.TEXT.ordinal }

    /** Back from the sticker's time panel. */
    fun onReturnSlideshow() {
        editingSticker.value = null
    }

    /** The bottom panel open over the tools (-1: none). */
    @JvmField val toolFragmentStatus = MutableStateFlow(-1)
    fun updateToolFragmentStatus(status: Int) {
        toolFragmentStatus.value = status
    }

    /** The panel over the tools closed: no sticker or text stays selected or in the text editor. */
    fun removeAllElement() {
        selectedSticker.value = null
        setSelectedId(-1)
    }

    /** The play and pause of the preview's buttons. */
    fun previewSlideshow() = play()
    fun pausePlayback() = pause()

    /** The stickers shown at [time] ms, and the position they are read at. */
    fun stickersAt(time: Int): ArrayList<StickerInfo> = getStickersAtTime(time)
    fun currentPosition(): Int = currentPosition.value

    /** The stickers list under the name the export handler reads (both first-commit names). */
    @JvmField val stickerInfos = stickers

    /** The chosen ratio under the name the effect overlay reads (its thumbnails are per ratio). */
    val ratio get() = ratioType

    /** A bundled effect overlay's drawable (0: none); the downloaded ones come from effectIndex. */
    @JvmField val effectIcon = MutableStateFlow(0)

    /** The animated effect shown now (null: none), and whether the effect and the frame show. */
    val effectFile get() = selectedAnimItem
    val isShowEffect get() = selectedAnimItem.map { it != null }
    val isShowFrame get() = frameCollage.map { it != null }

    /** Posted when the frame's parts change, so the frame view redraws. */
    @JvmField val frameChanged = MutableLiveData<Boolean>()

    /** True while the export screen is open (from its launch until it returns): the seek bar is locked. */
    @JvmField val isExporting = MutableLiveData(false)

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

    /** toolIndex under the name the tool list (ToolSelectListener) sets: the chosen tool's ordinal. */
    val selectedTool get() = toolIndex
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
    @JvmField var currentJob: Job? = null
    @JvmField var isPlayerReady = false

    /** Set while the screen is away when the slides must be rebuilt on return. */
    @JvmField var hasPendingUpdate = false

    private var playJob: Job? = null

    /**
     * Plays from the current position (from the start once the end was reached). Every frame
     * (40 ms) the position moves on by the time that really passed; at the end playback stops.
     * The screen's isPlaying collector starts and stops the music with it.
     */
    fun play() {
        // Callers may play from a worker thread (ReadyPlayContinuation plays from Dispatchers.IO);
        // the music player may only be used on the main thread, so the start is posted there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            viewModelScope.launch(Dispatchers.Main) { play() }
            return
        }
        if (slideShow.slides.size < 2 || isPlaying.value) return
        if (currentPosition.value >= totalDuration.value) moveTo(0)
        isPlaying.value = true
        playIcon.value = R.drawable.ic_pause_white
        playJob = viewModelScope.launch {
            var last = SystemClock.uptimeMillis()
            while (isActive) {
                delay(FRAME_TIME)
                val now = SystemClock.uptimeMillis()
                val next = currentPosition.value + (now - last).toInt()
                last = now
                if (next >= totalDuration.value) {
                    moveTo(totalDuration.value)
                    pause()
                } else {
                    moveTo(next)
                }
            }
        }
    }

    fun pause() {
        playJob?.cancel()
        playJob = null
        isPlaying.value = false
        playIcon.value = R.drawable.ic_play_white
    }

    /**
     * Moves the preview (and the music) to [position] ms. [isBuild] first takes in changes of the
     * slide list or of the timing; [isPlaying] plays on from there.
     */
    @JvmOverloads
    fun musicPitch(position: Int, isBuild: Boolean = false, isPlaying: Boolean = true) {
        pause()
        if (isBuild) refreshPreview()
        moveTo(position.coerceIn(0, totalDuration.value))
        seekMusic(currentPosition.value)
        if (isPlaying) play()
    }

    /** Moves to [position] ms without playing. */
    fun setVideoPosition(position: Int) {
        musicPitch(position, false, false)
    }

    /** Index of the slide at the current position. */
    fun getCurrentIndex(): Int = selectedPositionFlow.value

    /** getCurrentIndex under the name the transition tool reads (both first-commit names). */
    fun getSelectedPosition(): Int = getCurrentIndex()

    /** Selects slide [index]: the preview moves to where it starts. */
    fun setCurrentIndex(index: Int) {
        if (index < 0) return
        moveTo(slideShow.startOf(index.coerceAtMost(slideShow.slides.size - 1)))
        seekMusic(currentPosition.value)
    }

    /** Where new photos go: after the last slide. */
    fun computeInsertIndex(): Int = slideShow.slides.size

    /** Selects slide [index] after the list changed; -1 keeps the current slide. */
    fun updateCurrentIndex(index: Int) {
        refreshPreview()
        if (index >= 0) setCurrentIndex(index)
    }

    /**
     * Takes in a changed slide list or timing: lengths, times, the lists that show slides, and the
     * preview's frame, which the next move makes again.
     */
    fun refreshPreview() {
        frameData = null
        totalDuration.value = slideShow.totalDuration()
        totalTimeText.value = MiscUtils.formatDuration(totalDuration.value.toLong())
        if (currentPosition.value > totalDuration.value) moveTo(totalDuration.value)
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
        moveTo(slideShow.startOf(index))
    }

    /** Gives every slide the transition [transitionId] (1 is none). */
    fun applyTransition(transitionId: Int) {
        slideShow.slides.forEach { it.transitionID = transitionId }
    }

    /**
     * Decodes the first frame off the main thread (LoadFirstFrameJob); the preview shows once
     * ReadyPlayContinuation finds it and plays.
     */
    suspend fun loadFirstFrame() {
        LoadFirstFrameJob(this).run()
    }

    /**
     * Sets the background music; nothing plays for the silent item or a file that is not there.
     * With [play] the music starts with the slideshow.
     */
    fun initBackgroundMusic(item: MusicItem, play: Boolean) {
        musicPlayer.musicItem = item
        selectedItem.value = item
        musicPlayer.player?.release()
        musicPlayer.player = null
        // A track without a known length cannot follow the timeline (seekTo wraps by its length).
        if (!item.isSilent && File(item.path).exists() && item.clipDuration > 0) {
            musicPlayer.player = ExoPlayer.Builder(musicPlayer.context).build().also {
                it.addListener(musicPlayer.listener)
                it.setMediaItem(MediaItem.fromUri(item.path))
                it.prepare()
            }
        }
        if (play) play()
    }

    /**
     * The music follows the slideshow only while a track is loaded. Callers off the main thread
     * (the slide jobs move the position from Dispatchers.IO) have the seek posted there, where
     * the music player may be used.
     */
    private fun seekMusic(position: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            viewModelScope.launch(Dispatchers.Main) { seekMusic(position) }
            return
        }
        if (musicPlayer.player != null) musicPlayer.seekTo(position)
    }

    private fun moveTo(position: Int) {
        followFrame(position)
        currentPosition.value = position
        currentTimeText.value = MiscUtils.formatDuration(position.toLong())
        val index = slideShow.indexAt(position)
        slideShow.currentIndex = index
        if (selectedPositionFlow.value != index) selectedPositionFlow.value = index
    }

    // ---- Music tool (job 11): the slideshow's background music, as the export takes it ----

    /** The default tracks and the silent entry, read once from the assets by the music tool. */
    @JvmField val musicList = ArrayList<MusicItem>()

    /** The track the slideshow plays and the export merges (the music tool's ticked row). */
    @JvmField val selectedItem = MutableStateFlow(MusicItem())

    /** A track from outside the default list (picked in MusicActivity, or a trimmed copy). */
    @JvmField val selectedMusic = MutableStateFlow<MusicItem?>(null)

    /** True while the trim sheet plays its range of the track. */
    @JvmField val playingState = MutableStateFlow(false)
    private var previewJob: Job? = null

    init {
        // The editor turns background audio off when memory is low (memory class under 200 MB and
        // more than 50 photos): the slideshow then plays and exports the silent item.
        viewModelScope.launch {
            isAddBackgroundAudio.collect { added ->
                if (!added) initBackgroundMusic(MusicItem("silent", "", "silent", 0L, 0L, 0, 0x40), false)
            }
        }
        // A text just added opens in the text editor.
        viewModelScope.launch {
            lastAddedSticker.collect { if (it is StickerInfo && !it.isSticker) selectedSticker.value = it }
        }
        // A text no longer selected (applied, cancelled, removed) leaves the text editor.
        viewModelScope.launch {
            selectedId.collect { if (it == -1) selectedSticker.value = null }
        }
        // While playing, each slide reached makes the frame the preview's renderer takes
        // (FrameDataCollector); its slides are decoded off the main thread.
        viewModelScope.launch {
            selectedPositionFlow.collect { index ->
                if (isPlaying.value && index < slideShow.slides.size) {
                    launch(Dispatchers.IO) { currentFrame.value = slideShow.getFrameData(index) }
                }
            }
        }
    }

    /**
     * Makes [item] the slideshow's music; [isCustom] also shows it at the top of the music tool's
     * list (it is not one of the default tracks).
     */
    fun setMusic(item: MusicItem, isCustom: Boolean) {
        // The low-memory lock: with background audio off no track is taken.
        if (!isAddBackgroundAudio.value) {
            toastMessage.value = R.string.background_music_off
            return
        }
        if (isCustom) selectedMusic.value = item
        initBackgroundMusic(item, false)
    }

    /** The play/pause button of the ticked track: plays or pauses the slideshow with its music. */
    fun togglePlay() {
        if (isPlaying.value) pause() else play()
    }

    /** The trim sheet's preview: the chosen range of the track, from its start, over and over. */
    fun playPreview() {
        pause()
        previewJob?.cancel()
        playingState.value = true
        musicPlayer.seekTo(0)
        musicPlayer.play()
        previewJob = viewModelScope.launch {
            while (isActive) {
                delay(FRAME_TIME)
                val player = musicPlayer.player ?: break
                if (player.currentPosition >= musicPlayer.getCurrentItemOrDefault().audioEndTime) musicPlayer.seekTo(0)
            }
        }
    }

    fun stopPreview() {
        previewJob?.cancel()
        previewJob = null
        playingState.value = false
        musicPlayer.pause()
    }

    /** A new sticker or text is shown for the whole slideshow until its time range is changed. */
    override fun getDefaultStickerId(): Int = totalDuration.value

    /**
     * Places the sticker picked in the sticker picker (AddStickerIconImageLambda: its bitmap is
     * loaded, blocking, so this runs off the main thread, and posted to the preview; it becomes
     * the selected one); it then becomes the last added sticker, which opens its time panel.
     */
    suspend fun updateStickerPath(stickerItem: StickerItem) {
        @Suppress("UNCHECKED_CAST")
        (AddStickerIconImageLambda(this, stickerItem, null) as suspend () -> Unit).invoke()
        lastAddedSticker.value = getCurrentStickerInfo()
        editingSticker.value = getCurrentStickerInfo()
    }

    // ---- Frames (tool "Frame") and effect overlays (tool "Effect") ----

    /** Online frame categories as the server listed them; null until loaded (or after an error). */
    @JvmField var categoryListResult: FrameCategoryListResult? = null

    /** State of the category list: DOWNLOADED once the online categories are in. */
    @JvmField val downloadState = MutableStateFlow(DownloadState.NOT_DOWNLOAD)

    /** (category id, its frames or null on failure), posted when the frames of a category were loaded. */
    @JvmField val categoryFrames = MutableLiveData<Pair<String, FrameItemListResult?>>()

    /** The frame chosen, its folder, and the collage (frame parts with their bitmaps) the preview shows. */
    @JvmField val selectedFrame = MutableStateFlow<FrameItem?>(null)
    @JvmField var framePath = ""
    @JvmField val frameCollage = MutableStateFlow<FrameCollageState?>(null)

    private var categoryJob: Job? = null

    /**
     * The offline category (the frames unpacked from assets/frame into Frame/Offline) first, then
     * the online ones once loaded; the first call starts loading them.
     */
    fun getFrameCategories(): ArrayList<FrameCategory> {
        val offline = File("${saveData.context.getExternalFilesDir(null)}/Frame/Offline")
        val frames = offline.listFiles()?.filter { it.isDirectory && it.name.toLongOrNull() != null && !it.listFiles().isNullOrEmpty() }
            ?.sortedBy { it.name.toLong() }
            ?.map { FrameItem(it.name.toLong(), File(it, "frame.png").absolutePath, it.name, 2000.0, 2000.0, DownloadState.DOWNLOADED) }
            .orEmpty()
        val categories = arrayListOf(FrameCategory(DownloadState.DOWNLOADED, ArrayList(frames)))
        categoryListResult?.results?.let { categories.addAll(it) }
        if (categoryListResult == null && categoryJob == null) loadFrameCategories()
        return categories
    }

    private fun loadFrameCategories() {
        categoryJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = frameRepository.api.fetchFrameCategories(String(encodedKeyBytes, Charsets.UTF_8))
                val result = response.body()
                if (response.isSuccessful && result?.results != null) {
                    result.results.forEach {
                        if (it.listFrameItem == null) it.listFrameItem = ArrayList()
                        if (it.stateDownload == null) it.stateDownload = DownloadState.NOT_DOWNLOAD
                    }
                    categoryListResult = result
                    downloadState.value = DownloadState.DOWNLOADED
                } else downloadState.value = DownloadState.ERROR
            } catch (e: Exception) {
                downloadState.value = DownloadState.ERROR
            }
            categoryJob = null
        }
    }

    /** The network is back (SlideshowNetworkCallback): the online frame categories load again if they are not in. */
    fun reloadOnlineContent() {
        if (categoryListResult == null && categoryJob == null) loadFrameCategories()
    }

    /** Loads the frames of [categoryId] again (the list's retry). */
    fun reloadFrames(categoryId: String) {
        viewModelScope.launch(Dispatchers.IO) { LoadListFrameJob(this@EditSlideshowViewModel, categoryId).run() }
    }

    /** The static effect (EffectToolFragment, FilterAdapter2): its id (0 none) and strength are the export's effectIndex/effectValue. */
    val staticEffect get() = effectIndex
    @JvmField val filterIdState = effectIndex
    val blurPercent get() = effectValue
    @JvmField val filterIntensityState = effectValue

    /** The animated (Lottie) effect applied alone; set back to the first entry on request. */
    val effectAnim get() = selectedAnim
    @JvmField val requestResetEffect = MutableStateFlow(false)

    /** A static effect replaces the animated ones. */
    fun applyFilter() {
        if (effectIndex.value > 0) {
            selectedAnim.value = null
            animItems = null
            animValues = null
        }
    }

    /**
     * The names the animated effect list (ItemActionHandler) uses: the effects over time and their
     * start times are [animItems]/[animValues], the entry applied is [selectedAnim]; the custom
     * panel's own choice is [customAnimItems], the effect shown now [selectedAnimItem].
     */
    var shuffleAnimItems: ArrayList<AnimItem>?
        get() = animItems
        set(value) { animItems = value }
    var animItemOrder: ArrayList<Int>?
        get() = animValues
        set(value) { animValues = value }
    val appliedAnimItem get() = selectedAnim

    /** The "none" entry: no animated effect. */
    fun clearAnimEffect() {
        selectedAnim.value = null
        selectedAnimItem.value = null
        animItems = null
        animValues = null
    }

    override fun onCleared() {
        super.onCleared()
        pause()
        musicPlayer.player?.release()
        musicPlayer.player = null
        idlePlayer?.release()
    }

    companion object {
        /** One preview frame, in ms. */
        const val FRAME_TIME = 40L

        /** The frame server's API key; it is not in the sources, so the requests go without one. */
        @JvmField val encodedKeyBytes = ByteArray(0)

        /** Places the animated effects of [animItems] over the slideshow (the body the effect coroutines run). */
        @JvmStatic fun videoQuality(viewModel: EditSlideshowViewModel) = viewModel.placeAnimEffects()
    }

    // ---- Custom and random animated effects (job 10): CustomAnimEffectFragment, its handlers and
    // the effect list's custom and random entries (ItemActionHandler) ----

    /** The custom panel's choice, in play order; it stays when the panel closes and opens again. */
    @JvmField var customAnimItems: ArrayList<AnimItem>? = null

    /** The effect shown at the current position: the one applied, or the one whose turn it is. */
    @JvmField val selectedAnimItem = MutableStateFlow<AnimItem?>(null)

    @JvmField val loadingState = isLoading
    @JvmField val selectedAnimState = selectedAnim

    /** Read before playback stops for a shuffle; the shuffle plays on when it was playing. */
    val randomOrderEnabled get() = isPlaying

    fun stopPlayback() = pause()
    fun refreshAnimations() = play()

    init {
        viewModelScope.launch { currentPosition.collect { showAnimEffectAt(it) } }
    }

    /** The custom panel's choice; an empty one is made on first use. */
    fun getAnimList(): ArrayList<AnimItem> = customAnimItems ?: ArrayList<AnimItem>().also { customAnimItems = it }

    override fun getAnimItems(): ArrayList<AnimItem> = getAnimList()

    /** Adds [newAnimItem] to the custom choice; [callback] gets false when it is chosen already. */
    override fun addAnimCustom(newAnimItem: AnimItem, callback: (Boolean) -> Unit) {
        val items = getAnimList()
        if (items.contains(newAnimItem)) {
            callback(false)
        } else {
            callback(true)
            items.add(newAnimItem)
            placeAnimEffectsLater()
        }
    }

    override fun removeAnimCustom(animItem: AnimItem) {
        getAnimList().remove(animItem)
        pause()
        placeAnimEffectsLater()
    }

    /** The custom choice in the order the panel's list was dragged to. */
    override fun sortListCustomAnim(items: ArrayList<AnimItem>) {
        pause()
        val list = getAnimList()
        list.clear()
        list.addAll(items)
        placeAnimEffectsLater()
    }

    /** The panel was applied: the effect tool marks the entry that is now applied. */
    override fun showLoading() {
        requestResetEffect.value = true
    }

    /** The panel was left with nothing chosen: no animated effect is applied. */
    override fun resetState() {
        clearAnimEffect()
    }

    /** The panel's "clear all": the custom choice is emptied (the effects it applied with it). */
    override fun clearSelection() {
        getAnimList().clear()
        placeAnimEffects()
    }

    /**
     * The effects of [animItems] take turns over the slideshow, each for an equal share of its
     * length: [animValues] holds the time (ms) each one starts at, as the export reads it.
     */
    fun placeAnimEffects() {
        val items = animItems
        if (items.isNullOrEmpty()) {
            animValues = null
        } else {
            val share = totalDuration.value / items.size
            animValues = ArrayList(items.indices.map { it * share })
        }
        showAnimEffectAt(currentPosition.value)
    }

    /** The effects are placed again off the main thread (the coroutine of addAnimCustom). */
    @Suppress("UNCHECKED_CAST")
    private fun placeAnimEffectsLater() {
        viewModelScope.launch(Dispatchers.IO, block = EditSlideshowAddAnimCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The effect whose turn it is at [position] ms, or the one applied alone (no list of effects). */
    private fun showAnimEffectAt(position: Int) {
        val items = animItems
        val values = animValues.orEmpty()
        selectedAnimItem.value = if (items == null) {
            selectedAnim.value
        } else {
            items.indices.lastOrNull { it < values.size && values[it] <= position }?.let { items[it] }
        }
    }

    // ---- What the first commit's callers of the model read: the first frame and the start of
    // playback (ReadyPlayContinuation, LoadFirstFrameJob), the seek (SeekVideoContinuation, after
    // a ratio change), the Save (ExportCallback) ----

    /** The frame the preview shows (slides, transition, filters); null until the first is made. */
    @JvmField var frameData: FrameData? = null
    @JvmField val currentFrame = MutableStateFlow<FrameData?>(null)

    /** LoadFirstFrameJob's name for the frame it makes at 0 ms: it is the frame shown first. */
    var firstFrame: FrameData?
        get() = frameData
        set(value) { frameData = value }

    var isReady: Boolean
        get() = isPlayerReady
        set(value) { isPlayerReady = value }
    val loading get() = isLoading
    @JvmField val isProcessing = isLoading

    /** Step of the preview's start; playback starts at step 0. */
    @JvmField val currentStep = MutableStateFlow(0)

    /** The first frame is made and playback started: the preview shows. */
    fun onReadyToPlay() {
        isSlideReady.value = true
    }

    /** Stops playback before the slides change (RatioClickListener). */
    fun refreshSlides() = pause()

    @JvmField val selectedRatio = ratioType

    /** The slides as the seek uses them (see SlideShow.isSlideChanged ... seekTo). */
    val slideManager get() = slideShow

    /** The slide the last seek went to, and whether the seek is done. */
    @JvmField val seekPosition = MutableStateFlow(0)
    @JvmField val isSeekDone = MutableStateFlow(false)

    /** The time line under the preview: the position shown and the music follow a seek at once. */
    inner class Timeline {
        /** Puts the time line at the start of slide [index]. */
        fun setPosition(index: Int) {
            val position = slideShow.startOf(index).coerceIn(0, totalDuration.value)
            currentPosition.value = position
            currentTimeText.value = MiscUtils.formatDuration(position.toLong())
            seekMusic(position)
        }
    }
    @JvmField val timeline = Timeline()

    /** Moves the position to the start of slide [index] (the seek's index is a slide's). */
    fun updatePosition(index: Int) = moveTo(slideShow.startOf(index).coerceIn(0, totalDuration.value))

    /** Selects slide [index] in the tools. */
    fun selectSlide(index: Int) {
        if (selectedPositionFlow.value != index) selectedPositionFlow.value = index
    }

    /** How far the transition out of the slide shown has run (0 to 1), as a seek reports it. */
    @JvmField val slideProgress = MutableStateFlow(0f)
    @JvmField val progressState = slideProgress
    @JvmField val sliderValue = slideProgress

    /**
     * The preview's frame follows the position: the transition's progress at once, and when the
     * position reaches another slide, that slide's frame, made off the main thread (it may decode)
     * and shown while that slide is still the one at the position.
     */
    private fun followFrame(position: Int) {
        if (slideShow.slides.isEmpty()) return
        slideProgress.value = slideShow.transitionProgressAt(position)
        val index = slideShow.indexAt(position)
        if (index == slideShow.currentIndex && frameData != null) return
        val slide = slideShow.slides[index]
        slideShow.currentIndex = index
        viewModelScope.launch(Dispatchers.IO) {
            val frame = slideShow.getFrameData(index)
            // A later move to another slide makes its own frame: this one is shown only if its slide is still there.
            if (slideShow.slides.getOrNull(slideShow.currentIndex) !== slide) return@launch
            frameData = frame
            currentFrame.value = frame
        }
    }

    /** The sticker being placed (panel one) and the one whose time is set (panel two); Save clears both. */
    @JvmField val firstSelection = lastAddedSticker
    @JvmField val secondSelection = pendingSticker
    fun clearFirstSelection() = clearLastAddedSticker()
    fun clearSecondSelection() = clearPendingSticker()

    // The names the transition panel (TransitionApplyAction) uses when a slide's transition is
    // tapped: playback stops, the slide's transition is published and the preview rebuilt there.
    @JvmField val slideshow = slideShow
    fun prepareForEdit() = pause()

    /** The transition of the slide being edited in the transition panel. */
    @JvmField val selectedTransition = MutableStateFlow<Int?>(null)

    /** Takes in the changed slide [index] and shows its start, paused. */
    fun refreshSlide(index: Int) = musicPitch(slideShow.startOf(index), true, false)

    // The names the edit tool, the frame tool and list and the play button's handler use.
    fun togglePlayback() = togglePlay()
    /** The music tool's play/pause on the selected track (ClearEffectAction). */
    fun clearMusic() = togglePlay()
    fun selectTool(index: Int) = setCurrentIndex(index)
    fun currentImageIndex(): Int = getCurrentIndex()
    val editEvent get() = slidesChanged
    val selectedFrameItem get() = selectedFrame
    val selectedFrameFlow get() = selectedFrame
    fun frameCategories(): ArrayList<FrameCategory> = getFrameCategories()
    val frameCategoryListResult get() = categoryListResult
    val frameCategoryLiveData get() = categoryFrames
    val ratioActive get() = ratioType

    /** Playback stops before another screen or panel edits the slides (the edit tool's buttons). */
    fun refresh() = pause()
    fun prepareSlideshowEdit() = pause()

    /** The sticker being placed is kept (clearPendingSticker) before the sticker picker opens. */
    fun commitCurrentSticker() = clearPendingSticker()
}
