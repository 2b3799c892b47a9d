/*
 * Runs the slideshow editor screen, which shows a GL preview, a seek bar, a tool strip, a vertical
 * pager of tool panels and two bottom panels for tool fragments. initFeatures wires the adapters,
 * result launchers and a network callback, and starts the view model's first playback. It then
 * calls observeViewModel, whose collectors and LiveData observers copy view-model state onto the
 * views; observer() adds a second set for the player, the progress display and sticker editing.
 * The collectors also keep isVideoPlaying, isInitialized, lastPosition and currentStickerView up
 * to date, and the click listeners and collectors read them. onReady closes whichever bottom panel
 * is open, checking frameBottomTwo before frameBottomOne, and asks to exit when neither is open.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.forEach
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import app.ui.binding.EditSlideshowBinding
import com.dorvetor.videomaker.databinding.ActivityEditSlideshowBinding
import com.dorvetor.videomaker.model.MusicItem
import com.dorvetor.videomaker.model.StickerItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.ui.customview.StickerView
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.callbacks.InjectableEditActivityBase
import app.callbacks.SlideshowNetworkCallback
import app.callbacks.SlideshowCallbacks
import app.callbacks.SlideshowSeekBarListener
import app.callbacks.ToolSelectListener
import app.adapter.ToolAdapter
import app.rename.ConfirmDialog
import app.extensions.gone
import app.extensions.show
import app.extensions.showToastRes
import app.util.setHeight
import listeners.StickerItemClickListener
import app.effect.CustomAnimEffectFragment
import results.MediaPickerResultCallback
import app.editor2.DurationToolFragment
import tools.EditPanelFragment
import app.editor2.EditToolFragment
import app.editor2.EffectToolFragment
import app.editor2.FrameToolFragment
import app.editor2.MusicToolFragment
import app.editor2.RatioToolFragment
import app.editor2.StickerToolFragment
import app.editor2.TextToolFragment
import app.editor2.TransitionToolFragment
import app.media.MediaFiles
import app.media.RemoveAllViewsAction
import app.util.animateHeight
import app.extensions.invisible
import app.media.MiscUtils
import app.media.animateTranslateY
import app.media.slideUp
import app.media.DisplayUtilKt.getScreenHeight
import app.runnable.HideEditorRunnable
import app.runnable.ShowEditorRunnable
import app.util.DimensionUtils
import app.media.VisibilityAnimatorListener
import app.media.setDebouncedClickListener
import app.video.render.ExportCallback
import app.callbacks.StickerAddCallback
import app.callbacks.CallbackDispatch
import app.callbacks.RemoveStickerCallback
import app.callbacks.StickerUpdateCallback
import app.editor.EditTextFragment
import app.editor2.PickStickerFragment

/**
 * The base class is generic over the view model and the binding. createBinding supplies an
 * ActivityEditSlideshowBinding, and slideshowBinding casts the base's binding back to that type.
 */
class EditSlideshowActivity :
    BaseHightLightActivity<EditSlideshowViewModel, EditSlideshowBinding>() {

    companion object {
        const val TOOL_START_INDEX = 0
    }

    /**
     * Throws a NullPointerException while the base binding is still null, so it is only usable
     * once createBinding's result has been stored.
     */
    private val slideshowBinding: ActivityEditSlideshowBinding
        get() = binding!! as ActivityEditSlideshowBinding
    /**
     * Mirrors viewModel.isPlaying through a STARTED-bound collector and is forced to false in
     * onPause. The preview and play/pause click listeners read it to choose between pausing and
     * starting the preview.
     */
    var isVideoPlaying: Boolean = false
    lateinit var toolAdapter: ToolAdapter
    @JvmField
    var isInitialized: Boolean = false
    /**
     * Holds the latest selectedStickerId emission, set by a collector in observeViewModel.
     */
    @JvmField var lastPosition: Int = 0
    /**
     * Reset to null whenever editingSticker becomes null.
     */
    var currentStickerView: StickerView? = null
    /**
     * Registered in initFeatures, so reading it earlier throws
     * UninitializedPropertyAccessException. Both picker launchers use their own
     * MediaPickerResultCallback bound to this activity.
     */
    lateinit var mediaPickerLauncher: ActivityResultLauncher<*>
    private lateinit var musicPickerLauncher: ActivityResultLauncher<*>
    /**
     * Activity-scoped through viewModels(), so the same instance survives configuration changes.
     */
    val viewModel: EditSlideshowViewModel by viewModels()

    /** Opens the export screen (EditSlideshowExportHandler); the export returns no result. */
    @JvmField var exportLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the Lazy itself; .value creates or fetches the purchase view model on first use, which
     * LockStateLauncher does to read proState.
     */
    val inAppViewModelLazy = viewModels<InAppPurchasedViewModel>()

    /**
     * Uses the preview's attached player when there is one and falls back to viewModel.player,
     * then seeks it to the time held by playerController. Called only from the resetFlag
     * collector.
     */
    private fun seekToCurrentTime() {
        Log.e("HNV123", "updateTime: ${viewModel.playerController.getTime()}")
        (binding.slideshowPlayer.player ?: viewModel.player).seekTo(
            viewModel.playerController.getTime()
        )
    }

    /**
     * These collectors run in lifecycleScope without repeatOnLifecycle, so they stay active while
     * the activity is stopped, until it is destroyed. Each flow has its own child coroutine so
     * that one collect that never returns does not block the others.
     */
    override fun observer() {
        lifecycleScope.launch {
            launch {
                // Posts ShowEditorRunnable or HideEditorRunnable with runOnUiThread, which runs at
                // once when already on the main thread. Only the show path catches exceptions.
                viewModel.isUIThread.collect {
                    if (it) {
                        try {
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
                // Works as a one-shot trigger: each true seeks the player, and the flag is written
                // back to false so that a later true is a change again. The isPlaying collector
                // sets it to true before play().
                viewModel.resetFlag.collect {
                    if (it) {
                        seekToCurrentTime()
                        viewModel.resetFlag.value = false
                    }
                }
            }
            launch {
                viewModel.progress.collect {
                    // Example: with isInitialized false, a progress of 65000 sets the seek bar to
                    // 65000 and shows MiscUtils.formatDuration(65000).
                    if (!isInitialized) {
                        binding.tvCurrentTime.text =
                            MiscUtils.formatDuration(it)
                        binding.seekBar.progress = it
                    }
                }
            }
            launch {
                viewModel.maxProgress.collect {
                    // finish() only schedules the close, so a negative maximum is still written to
                    // the seek bar and the total-time label in this same pass.
                    if (it < 0) {
                        finish()
                    }
                    binding.seekBar.max = it
                    binding.tvTotalTime.text = MiscUtils.formatDuration(it)
                }
            }
            launch {
                // The scale is skipped when the renderer or its config is null, but a redraw is
                // still requested.
                viewModel.rendererScale.collect {
                    val rendererScale = it.toFloat()
                    binding.slideSurfaceView.renderer?.config?.scale = rendererScale
                    binding.slideSurfaceView.requestRender()
                }
            }
            launch {
                // On play, resetFlag is raised first so that the player is sought to the
                // controller's time, then play() starts it. The center button shows only while
                // paused, and Save reappears on play if sticker editing had made it invisible.
                viewModel.isPlaying.collect {
                    if (it) {
                        viewModel.resetFlag.value = true
                        binding.slideshowPlayer.play()
                    } else {
                        binding.slideshowPlayer.pause()
                    }
                    binding.btnPausePlayCenter.isVisible = !it
                    if (it) {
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
                // A non-null selection enables only the sticker view whose id matches it. If
                // selectedStickerId is not -1 and names a known sticker, the panel is sized from
                // 45% of the screen height (a screen height of 2000 passes 900 to toPx),
                // EditTextFragment replaces its content, and it slides in over 400 ms.
                viewModel.selectedSticker.collect { info ->
                    if (info != null) {
                        binding.stickerContainer.forEach {
                            it.isEnabled = it.id == info.id
                        }
                        Log.e("HNV123", "showEditTextView :" + viewModel.selectedStickerId.value)
                        if (viewModel.selectedStickerId.value != -1) {
                            viewModel.findStickerById(viewModel.selectedStickerId.value)?.let {
                                binding.bottomBar.btnSave.invisible()
                                binding.btnPausePlayCenter.gone()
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
                        // A null selection restores Save and the center button and disables
                        // sticker-type views while enabling text ones. It also takes the base's
                        // selectedSticker out of edit mode and clears it.
                        binding.bottomBar.btnSave.show()
                        binding.btnPausePlayCenter.show()
                        disableStickersWithInfo()
                        selectedSticker?.setInEdit(false)
                        selectedSticker = null
                        // The panel slides down by its own height over 200 ms;
                        // VisibilityAnimatorListener then runs RemoveAllViewsAction on it.
                        if (binding.frameBottomOne.isVisible) {
                            // Slide the bottom panel down out of view
                            val frameBottomOne = binding.frameBottomOne
                            val height = frameBottomOne.height.toFloat()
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

    // Keeps the effect animation in step with the current slideshow position
    private fun syncEffectFrame() {
        // Does nothing while the effect animation has no composition loaded.
        val composition = slideshowBinding.animEffect.composition
        if (composition != null) {
            val frameCount = composition.durationFrames.roundToInt()
            val duration = composition.duration.roundToInt()
            // Position is wrapped into one loop of the animation, then divided by the per-frame
            // step and rounded down. Example: position 2500, duration 1000, frameCount 50
            // gives 500 / 20 = frame 25. A duration that rounds to 0 makes the modulo throw.
            val frame = ((viewModel.currentPosition.value % duration).toFloat() /
                    (duration.toFloat() / frameCount)).toInt()
            slideshowBinding.animEffect.setFrame(frame)
        }
    }

    /** The effect sync under the name the animation collectors use. */
    fun syncVideoFrame() = syncEffectFrame()

    /**
     * Supplies the concrete binding that slideshowBinding later casts back.
     */
    override fun createBinding(): ActivityEditSlideshowBinding {
        return ActivityEditSlideshowBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        slideshowBinding.toolBar.btnBack.setOnClickListener { onBackPressed() }
        slideshowBinding.slideshow.setOnClickListener {
            if (isVideoPlaying) viewModel.pausePlayback() else viewModel.previewSlideshow()
        }
        slideshowBinding.toolBar.btnChangeQuality.setDebouncedClickListener {
            SlideshowCallbacks(0, this).invoke(it)
        }
        slideshowBinding.toolBar.btnSave.setDebouncedClickListener { ExportCallback(1, this).invoke(it) }
        slideshowBinding.btnPlayPause.setOnClickListener {
            if (isVideoPlaying) viewModel.pausePlayback() else viewModel.previewSlideshow()
        }
    }

    override fun initFeatures() {
        // registerForActivityResult throws once the activity has reached STARTED, so the launcher
        // registrations here rely on initFeatures running before that.
        setStatusBarColor2(R.color.primaryColor)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Ignores the returned result and always clears isExporting, which re-enables seekBarVideo
        // through the isExporting observer.
        exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.isExporting.value = false
        }

        toolAdapter = ToolAdapter(this, ToolSelectListener(0, this))
        slideshowBinding.toolRV.layoutManager = SpeedyLinearLayoutManager()
        slideshowBinding.toolRV.adapter = toolAdapter
        // The tool strip starts scrolled to its last item.
        slideshowBinding.toolRV.scrollToPosition(toolAdapter.items.size - 1)

        // Swiping is turned off, so the pager changes page only through setCurrentItem in the
        // toolIndex collector.
        slideshowBinding.toolPager.adapter = ToolPagerAdapter(supportFragmentManager, lifecycle)
        slideshowBinding.toolPager.isUserInputEnabled = false
        slideshowBinding.toolPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        slideshowBinding.seekBarVideo.setOnSeekBarChangeListener(SlideshowSeekBarListener(this))

        // The preview's music player plays and pauses with the preview (observer(), isPlaying).
        binding.slideshowPlayer = viewModel.musicPlayer
        //init viewmodel
        viewModel.apply {
            // Sets the default music, then starts the preview. loadFirstFrame is launched in
            // viewModelScope and is not awaited, so setVideoPosition(0) runs right away and the
            // load continues even if the activity goes away.
            initBackgroundMusic(MusicItem.createDefault(), false)
            previewSlideshow()
            viewModelScope.launch {
                loadFirstFrame()
            }
            setVideoPosition(0)
        }

        // repeatOnLifecycle restarts each block every time the state is reached again and cancels
        // it when the activity drops below that state. The view-load and pending-update coroutines
        // therefore run again on every resume, and the purchase refresh runs again on every start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                InitViewLoadCoroutine(this@EditSlideshowActivity).invoke(this)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ResetPendingUpdateCoroutine(this@EditSlideshowActivity).invoke(this)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PurchaseRefreshCoroutine(this@EditSlideshowActivity).invoke(this)
            }
        }

        // Both pickers share the StartActivityForResult contract, each with its own
        // MediaPickerResultCallback instance.
        mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaPickerResultCallback(this))
        musicPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaPickerResultCallback(this))

        // memoryClass is the per-app heap limit in megabytes. For example, 192 MB with 60 slides
        // counts as low memory and turns background audio off, while 256 MB keeps it on whatever
        // the slide count. The value then reaches isInitialized through the isAddBackgroundAudio
        // collector.
        val isLowMemory: Boolean =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass < 200 && viewModel.slideShow.slides.size > 50
        viewModel.isAddBackgroundAudio.value = !isLowMemory

        // On API 24 and later it follows the system's default network; older versions register for
        // any network with internet capability. The ConnectivityManager comes from
        // TedPermissionProvider's context.
        val networkCallback = SlideshowNetworkCallback(this)
        val connMgr = TedPermissionProvider.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connMgr.registerDefaultNetworkCallback(networkCallback)
        } else {
            val networkRequest: NetworkRequest =
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
            connMgr.registerNetworkCallback(networkRequest, networkCallback)
        }

        // Casting to the nullable binding type lets a null binding pass null to loadBannerAd
        // instead of throwing.
        loadBannerAd((binding as ActivityEditSlideshowBinding?)?.frameAdsView)
        // Runs last, after the music player has been attached and the view model has started, so
        // the first emissions meet a ready preview.
        observeViewModel()
    }

    /**
     * Collectors wrapped in repeatOnLifecycle(STARTED) pause while the activity is stopped; the
     * bare lifecycleScope collectors keep running until it is destroyed. LiveData observers owned
     * by this activity deliver only while it is at least STARTED.
     */
    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlaying.collect { playing ->
                    isVideoPlaying = playing
                    slideshowBinding.btnPausePlayCenter.isVisible = !playing
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { loading ->
                    slideshowBinding.viewLoading.isVisible = loading
                }
            }
        }
        lifecycleScope.launch {
            viewModel.currentTimeText.collect { text ->
                slideshowBinding.tvCurrentTime.text = text
            }
        }
        lifecycleScope.launch {
            // Each position moves the seek bar, sets the effect animation's frame and applies the
            // slideshow at that position to the renderer config before requesting a redraw.
            // StickerVisibilityLauncher collects the same flow.
            viewModel.currentPosition.collect { position ->
                slideshowBinding.seekBarVideo.progress = position
                syncEffectFrame()
                // The preview draws the frame of this position.
                slideshowBinding.slideSurfaceView.renderer.config?.apply(viewModel.slideShow, position)
                slideshowBinding.slideSurfaceView.requestRender()
            }
        }
        lifecycleScope.launch {
            viewModel.effectIcon.collect { icon ->
                slideshowBinding.imgEffect.setImageResource(icon)
            }
        }
        lifecycleScope.launch {
            // isShowEffect's collector also sets animEffect's visibility, so whichever of the two
            // emits last decides it.
            viewModel.effectFile.collect { file ->
                slideshowBinding.animEffect.isVisible = file != null
            }
        }
        lifecycleScope.launch {
            // Keeps lastPosition equal to the selected sticker id.
            viewModel.selectedStickerId.collect { id ->
                lastPosition = id
            }
        }
        lifecycleScope.launch {
            viewModel.bottomPanelVisible.collect { visible ->
                slideshowBinding.frameBottomTwo.isVisible = visible
            }
        }
        // The animated effect whose turn it is plays over the slides, in step with the position.
        lifecycleScope.launch {
            AnimationLauncher(this@EditSlideshowActivity, Lifecycle.State.STARTED, viewModel.selectedAnimItem, this@EditSlideshowActivity).launch()
        }
        // The chosen frame's parts are drawn over the slides.
        lifecycleScope.launch { FrameCollageCollector(viewModel.frameCollage, this@EditSlideshowActivity) }
        // The static effect: its overlay image, and its strength as the overlay's alpha.
        lifecycleScope.launch { viewModel.effectIndex.collectFilterThumbnail(this@EditSlideshowActivity) }
        lifecycleScope.launch { AlphaCollector(viewModel.effectValue, this@EditSlideshowActivity) }
        // The preview takes the chosen ratio; the stickers are fitted to it again.
        lifecycleScope.launch { viewModel.ratioType.collectAspectRatio(this@EditSlideshowActivity) }
        lifecycleScope.launch {
            viewModel.videoQuality.collectResolution(this@EditSlideshowActivity, Lifecycle.State.STARTED, this@EditSlideshowActivity)
        }
        lifecycleScope.launch {
            viewModel.toolIndex.collectToolScroll(this@EditSlideshowActivity, Lifecycle.State.STARTED, this@EditSlideshowActivity)
        }
        // The preview is unlocked for premium users.
        lifecycleScope.launch {
            LockStateLauncher(this@EditSlideshowActivity, Lifecycle.State.STARTED, inAppViewModelLazy.value.proState, this@EditSlideshowActivity).launch()
        }
        // The selected sticker goes into edit mode; only the stickers of the current time show.
        lifecycleScope.launch {
            StickerCollectionLauncher(this@EditSlideshowActivity, Lifecycle.State.STARTED, viewModel.selectedStickerId, this@EditSlideshowActivity).launch()
        }
        lifecycleScope.launch {
            StickerVisibilityLauncher(this@EditSlideshowActivity, Lifecycle.State.STARTED, viewModel.currentPosition, this@EditSlideshowActivity).launch()
        }
        // While playing, the preview's renderer takes each frame the model makes.
        lifecycleScope.launch { FrameDataCollector(viewModel.currentFrame, this@EditSlideshowActivity) }
        // A sticker just placed opens its time panel (DurationStickerFragment).
        lifecycleScope.launch { StickerCollector(viewModel.editingSticker, this@EditSlideshowActivity) }
        lifecycleScope.launch {
            // toolIndex is collected twice: collectToolScroll handles the tool strip, and here the
            // pager jumps to the page without a smooth scroll.
            viewModel.toolIndex.collect { index ->
                slideshowBinding.toolPager.setCurrentItem(index, false)
            }
        }
        lifecycleScope.launch {
            // The loading view is also driven by isLoading, so the latest emission from either
            // flow wins. addSticker refuses new stickers while this value is non-null.
            viewModel.pendingSticker.collect { sticker ->
                slideshowBinding.viewLoading.isVisible = sticker != null
            }
        }
        lifecycleScope.launch {
            viewModel.editingSticker.collect { sticker ->
                if (sticker == null) currentStickerView = null
            }
        }
        viewModel.toastMessage.observe(this) { message ->
            showToastRes(message, 0)
        }
        // A sticker or text whose bitmap is ready is placed on the preview as a StickerView.
        viewModel.stickerBitmaps.observe(this) { StickerAddCallback(this).invoke(it) }
        // A restyled text gets its new bitmap.
        viewModel.previewBitmaps.observe(this) { CallbackDispatch(0, this).invoke(it) }
        viewModel.bitmapUpdates.observe(this) { StickerUpdateCallback(0, this).invoke(it) }
        // A deleted sticker's view leaves the preview.
        viewModel.removedStickers.observe(this) { RemoveStickerCallback(0, this).invoke(it) }
        // The seek bar stays locked for the whole export; the exportLauncher callback sets
        // isExporting back to false.
        viewModel.isExporting.observe(this) { exporting ->
            slideshowBinding.seekBarVideo.isEnabled = !exporting
        }
        viewModel.slidesChanged.observe(this) {
            slideshowBinding.slideSurfaceView.requestRender()
        }
        viewModel.frameChanged.observe(this) {
            slideshowBinding.viewFrame.invalidate()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowFrame.collect { show ->
                    slideshowBinding.viewFrame.isVisible = show
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowEffect.collect { show ->
                    slideshowBinding.animEffect.isVisible = show
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Sets isInitialized, which decides whether observer() shows progress values.
                viewModel.isAddBackgroundAudio.collect { added ->
                    isInitialized = added
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Editing disables sticker-type views and enables text ones; leaving edit mode
                // does the opposite.
                viewModel.isStickerEditing.collect { editing ->
                    if (editing) disableStickersWithInfo() else enableStickersWithInfo()
                }
            }
        }
    }

    /**
     * A back press closes frameBottomTwo first and tells the view model via onReturnSlideshow.
     * Otherwise it closes frameBottomOne, resets the tool status to -1 and removes all elements,
     * and with neither panel open it asks to exit. Each panel slides down by its height over 200
     * ms before its views are removed.
     */
    override fun onReady() {
        if (slideshowBinding.frameBottomTwo.isVisible) {
            val frameBottomTwo = slideshowBinding.frameBottomTwo
            val height = frameBottomTwo.height.toFloat()
            val endAction = RemoveAllViewsAction(frameBottomTwo)
            val animator = ObjectAnimator.ofFloat(frameBottomTwo, View.TRANSLATION_Y, 0f, height)
            animator.duration = 200L
            animator.addListener(VisibilityAnimatorListener(frameBottomTwo, endAction))
            animator.start()
            viewModel.onReturnSlideshow()
        } else {
            if (slideshowBinding.frameBottomOne.isVisible) {
                val fragment =
                    supportFragmentManager.findFragmentById(slideshowBinding.frameBottomOne.id)
                if (fragment is CustomAnimEffectFragment) {
                    // When the panel's stayOnApply is false, this press only applies the
                    // panel's selection and the panel stays open.
                    if (!fragment.stayOnApply) {
                        fragment.applySelection()
                        return
                    }
                }
                val frameBottomOne = slideshowBinding.frameBottomOne
                val height = frameBottomOne.height.toFloat()
                val endAction = RemoveAllViewsAction(frameBottomOne)
                val animator = ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0f, height)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(frameBottomOne, endAction))
                animator.start()
                viewModel.updateToolFragmentStatus(-1)
                viewModel.removeAllElement()
                // Save, the only way to the export, shows again once the panel is closed.
                slideshowBinding.toolBar.btnSave.show()
                setStatusBarColor2(R.color.primaryColor)
            } else showExitDialog()
        }
    }

    fun showExitDialog() {
        // Confirming finishes the activity; the second callback is null, so cancelling only closes
        // the dialog.
        val dlg = ConfirmDialog(this, getString(R.string.tv_confirm),
            getString(R.string.are_you_sure_to_exit), {
                finish()
            }, null)
        dlg.show()
    }

    override fun showEditFragment() {
        // The panel takes the guideline view's current height, which is 0 if layout has not run
        // yet.
        val height = slideshowBinding.guidelineTopSeekbar.height
        slideshowBinding.frameBottomOne.setHeight(height)
        supportFragmentManager.beginTransaction().apply {
            replace(slideshowBinding.frameBottomOne.id, EditPanelFragment(), null)
            commit()
        }
        slideshowBinding.frameBottomOne.slideUp()
    }

    /**
     * Enables a child only when a record with its view id exists and is a sticker. Example: a
     * child whose record is text is disabled here and enabled by disableStickersWithInfo. Every
     * child is cast to StickerView, so any other view in the container throws ClassCastException.
     */
    fun enableStickersWithInfo() {
        val container = slideshowBinding.stickerContainer
        val count = container.childCount

        for (i in 0 until count) {
            val view = container.getChildAt(i)

            val info = viewModel.findStickerById(view.id)
            (view as StickerView).isEnabled = (info != null && info.isSticker)
        }
    }

    /**
     * The exact inverse of enableStickersWithInfo: children with no record or with a text record
     * are enabled, and sticker children are disabled.
     */
    fun disableStickersWithInfo() {
        val container = slideshowBinding.stickerContainer
        val count = container.childCount

        for (i in 0 until count) {
            val view = container.getChildAt(i)
            val info = viewModel.findStickerById(view.id)
            (view as StickerView).isEnabled = (info == null || !info.isSticker)
        }
    }

    /**
     * Handles one sticker at a time by returning while one is pending. It proceeds when the local
     * file exists or the path is empty, otherwise it asks the user to download first.
     * updateStickerPath runs on the IO dispatcher in viewModelScope.
     */
    override fun addSticker(stickerItem: StickerItem) {
        if (viewModel.pendingSticker.value != null) return
        if (MediaFiles.fileExists(stickerItem.localPath) || stickerItem.localPath.isEmpty()) {
            val viewModel = viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateStickerPath(stickerItem)
            }
        } else showToastRes(
            R.string.please_download, 0
        )
    }

    /** The sticker tool's add button: the sticker picker slides up over the tools. */
    override fun addSticker() {
        // The picker panel takes frameBottom's current height. commit() is asynchronous, so
        // PickStickerFragment attaches after the panel has been shown.
        slideshowBinding.frameBottomOne.layoutParams.height = slideshowBinding.frameBottom.height
        supportFragmentManager.beginTransaction()
            .replace(slideshowBinding.frameBottomOne.id, PickStickerFragment(), null)
            .commit()
        slideshowBinding.frameBottomOne.show()
    }

    /**
     * Sets isVideoPlaying right away instead of waiting for the isPlaying collector, so a click
     * that arrives before the collector runs sees the paused state.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
        slideshowBinding.animEffect.pauseAnimation()
        isVideoPlaying = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        copyAssetsIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Pauses again on stop, in addition to onPause.
        viewModel.pausePlayback()
    }

    /**
     * Pages are picked by viewModel.toolIndex. Positions 0 to 7 map to their tool panels, and 8 or
     * any other position gives EditToolFragment.
     */
    inner class ToolPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 9

        /**
         * FragmentStateAdapter may drop pages and ask for them again, so every call builds a new
         * fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TransitionToolFragment()

                1 -> MusicToolFragment()

                2 -> EffectToolFragment()

                3 -> DurationToolFragment()

                4 -> FrameToolFragment()

                5 -> RatioToolFragment()

                6 -> StickerToolFragment()

                7 -> TextToolFragment()

                else -> EditToolFragment()
            }
        }
    }
}
