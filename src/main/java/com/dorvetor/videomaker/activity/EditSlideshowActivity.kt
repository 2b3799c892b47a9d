package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
// [not in the build yet] import android.net.ConnectivityManager
// [not in the build yet] import android.net.NetworkCapabilities
// [not in the build yet] import android.net.NetworkRequest
// [not in the build yet] import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
// [not in the build yet] import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.dorvetor.videomaker.R
// [not in the build yet] import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import app.ui.binding.EditSlideshowBinding
import com.dorvetor.videomaker.model.MusicItem
// [not in the build yet] import com.dorvetor.videomaker.model.StickerItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
// [not in the build yet] import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.callbacks.InjectableEditActivityBase
// [not in the build yet] import app.callbacks.SlideshowNetworkCallback
import app.callbacks.SlideshowSeekBarListener
import app.callbacks.ToolSelectListener
import app.adapter.ToolAdapter
import app.rename.ConfirmDialog
import app.extensions.gone
import app.extensions.showToastRes
// [not in the build yet] import app.util.setHeight
// [not in the build yet] import listeners.StickerItemClickListener
// [not in the build yet] import panels.BottomPanelFragment
// [not in the build yet] import results.MediaPickerResultCallback
// [not in the build yet] import results.MusicPickerResultCallback
import app.editor2.DurationToolFragment
// [not in the build yet] import tools.EditPanelFragment
import app.editor2.EditToolFragment
// [not in the build yet] import app.editor2.EffectToolFragment
// [not in the build yet] import app.editor2.FrameToolFragment
// [not in the build yet] import app.editor2.MusicToolFragment
import app.editor2.RatioToolFragment
// [not in the build yet] import app.editor2.StickerToolFragment
// [not in the build yet] import app.editor2.TextToolFragment
import app.editor2.TransitionToolFragment
// [not in the build yet] import app.media.MediaFiles
import app.media.RemoveAllViewsAction
import app.media.VisibilityAnimatorListener
import app.media.setDebouncedClickListener
// [not in the build yet] import utils.slideUp

class EditSlideshowActivity : InjectableEditActivityBase<EditSlideshowBinding>()
// [not in the build yet] , StickerItemClickListener
{

    companion object {
        const val TOOL_START_INDEX = 0
    }

    private val slideshowBinding: EditSlideshowBinding
        get() = binding
    var isVideoPlaying: Boolean = false
    lateinit var toolAdapter: ToolAdapter
    @JvmField var isInitialized: Boolean = false
    @JvmField var lastPosition: Int = 0
// [not in the build yet]     var currentStickerView: StickerView? = null
// [not in the build yet]     private lateinit var mediaPickerLauncher: ActivityResultLauncher<*>
// [not in the build yet]     private lateinit var musicPickerLauncher: ActivityResultLauncher<*>
    val viewModel: EditSlideshowViewModel by viewModels()

    /** Opens the export screen (EditSlideshowExportHandler); the export returns no result. */
    @JvmField var exportLauncher: ActivityResultLauncher<Intent>? = null
// [not in the build yet]     private val inAppPurchasedViewModel: InAppPurchasedViewModel by viewModels()

    // Keeps the effect animation in step with the current slideshow position
    private fun syncEffectFrame() {
        val composition = slideshowBinding.animEffect.composition
        if (composition != null) {
            val frameCount = composition.durationFrames.roundToInt()
            val duration = composition.duration.roundToInt()
            // Position is wrapped into one loop of the animation, then divided by a per-frame step
            // rounded to whole milliseconds. Example: position 2500, duration 1000, frameCount 50
            // gives 500 / 20 = frame 25. A duration that rounds to 0 makes the modulo throw.
            val frame = ((viewModel.currentPosition.value % duration).toFloat() /
                    (duration.toFloat() / frameCount).roundToInt()).roundToInt()
            slideshowBinding.animEffect.setFrame(frame)
        }
    }

    override fun createBinding(): EditSlideshowBinding {
        return EditSlideshowBinding.inflate(layoutInflater)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        slideshowBinding.toolBar.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        slideshowBinding.slideSurfaceView.setOnClickListener {
            if (isVideoPlaying) viewModel.pause() else viewModel.play()
        }
// [not in the build yet]         slideshowBinding.toolBar.btnChangeQuality.setDebouncedClickListener {
// [not in the build yet]             showEditFragment()
// [not in the build yet]         }
        slideshowBinding.toolBar.btnSave.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        slideshowBinding.btnPlayPause.setOnClickListener {
            if (isVideoPlaying) viewModel.pause() else viewModel.play()
        }
    }

    override fun initFeatures() {
        setStatusBarColor2(R.color.primaryColor)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        toolAdapter = ToolAdapter(this, ToolSelectListener(0, this))
        slideshowBinding.toolRV.layoutManager = SpeedyLinearLayoutManager()
        slideshowBinding.toolRV.adapter = toolAdapter
        slideshowBinding.toolRV.scrollToPosition(toolAdapter.items.size - 1)

        slideshowBinding.toolPager.adapter = ToolPagerAdapter(supportFragmentManager, lifecycle)
        // Swipes are off, so the page only changes through the toolIndex collector.
        slideshowBinding.toolPager.isUserInputEnabled = false
        slideshowBinding.toolPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        slideshowBinding.seekBarVideo.setOnSeekBarChangeListener(SlideshowSeekBarListener(this))

        //init viewmodel
        viewModel.apply {
            // Music is set up before the first preview starts.
            initBackgroundMusic(MusicItem.Companion.createDefault(), false)
            play()
            // loadFirstFrame runs in a separate coroutine, so setVideoPosition(0) may run before
            // it finishes.
            viewModelScope.launch {
                loadFirstFrame()
            }
            setVideoPosition(0)
        }

        lifecycleScope.launch {
            // Runs again on every resume and is cancelled on pause.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                InitViewLoadCoroutine(this@EditSlideshowActivity).invoke(this)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ResetPendingUpdateCoroutine(this@EditSlideshowActivity).invoke(this)
            }
        }

// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 PurchaseRefreshCoroutine(this@EditSlideshowActivity).invoke(this)
// [not in the build yet]             }
// [not in the build yet]         }

// [not in the build yet]         mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MediaPickerResultCallback(this))
// [not in the build yet]         musicPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MusicPickerResultCallback(this))

        // Background audio is turned off only when both hold: the per-app memory class is under
        // 200 MB and the project has more than 50 images.
        val isLowMemory: Boolean =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass < 200 && viewModel.slideShow.slides.size > 50
        viewModel.isAddBackgroundAudio.value = !isLowMemory

// [not in the build yet]         val networkCallback = SlideshowNetworkCallback(this)
// [not in the build yet]         val connMgr = TedPermissionProvider.context
// [not in the build yet]             .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
// [not in the build yet]         // registerDefaultNetworkCallback exists from API 24. Older versions register a request
// [not in the build yet]         // that needs the internet capability.
// [not in the build yet]         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
// [not in the build yet]             connMgr.registerDefaultNetworkCallback(networkCallback)
// [not in the build yet]         } else {
// [not in the build yet]             val networkRequest: NetworkRequest =
// [not in the build yet]                 NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
// [not in the build yet]                     .build()
// [not in the build yet]             connMgr.registerNetworkCallback(networkRequest, networkCallback)
// [not in the build yet]         }

        loadBannerAd(slideshowBinding.frameAdsView)
        observeViewModel()
    }

    fun observeViewModel() {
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
                // viewLoading is also driven by pendingSticker below, so whichever emits last
                // decides its visibility.
                viewModel.isLoading.collect { loading ->
                    slideshowBinding.viewLoading.isVisible = loading
                }
            }
        }
        // Collectors without repeatOnLifecycle keep running while the activity is stopped and end
        // only when it is destroyed.
        lifecycleScope.launch {
            viewModel.totalDuration.collect { duration ->
                slideshowBinding.seekBarVideo.max = duration
            }
        }
        lifecycleScope.launch {
            viewModel.totalTimeText.collect { text ->
                slideshowBinding.tvTotalTime.text = text
            }
        }
        lifecycleScope.launch {
            viewModel.currentTimeText.collect { text ->
                slideshowBinding.tvCurrentTime.text = text
            }
        }
        lifecycleScope.launch {
            viewModel.playIcon.collect { icon ->
                slideshowBinding.btnPlayPause.setImageResource(icon)
            }
        }
        lifecycleScope.launch {
            viewModel.currentPosition.collect { position ->
                slideshowBinding.seekBarVideo.progress = position
                syncEffectFrame()
                // The preview draws the frame of this position.
                slideshowBinding.slideSurfaceView.renderer.config?.apply(viewModel.slideShow, position)
                slideshowBinding.slideSurfaceView.requestRender()
            }
        }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.effectIcon.collect { icon ->
// [not in the build yet]                 slideshowBinding.imgEffect.setImageResource(icon)
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         // animEffect visibility is also set by isShowEffect below; the later emission wins.
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.effectFile.collect { file ->
// [not in the build yet]                 slideshowBinding.animEffect.isVisible = file != null
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.selectedStickerId.collect { id ->
// [not in the build yet]                 lastPosition = id
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.bottomPanelVisible.collect { visible ->
// [not in the build yet]                 slideshowBinding.frameBottomTwo.isVisible = visible
// [not in the build yet]             }
// [not in the build yet]         }
        lifecycleScope.launch {
            viewModel.toolIndex.collect { index ->
                slideshowBinding.toolPager.setCurrentItem(index, false)
            }
        }
        lifecycleScope.launch {
            viewModel.isSlideReady.collect { ready ->
                slideshowBinding.slideSurfaceView.isVisible = ready
            }
        }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.pendingSticker.collect { sticker ->
// [not in the build yet]                 slideshowBinding.viewLoading.isVisible = sticker != null
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             viewModel.editingSticker.collect { sticker ->
// [not in the build yet]                 if (sticker == null) currentStickerView = null
// [not in the build yet]             }
// [not in the build yet]         }
        viewModel.toastMessage.observe(this) { message ->
            showToastRes(message, 0)
        }
// [not in the build yet]         viewModel.isExporting.observe(this) { exporting ->
// [not in the build yet]             slideshowBinding.seekBarVideo.isEnabled = !exporting
// [not in the build yet]         }
        viewModel.slidesChanged.observe(this) {
            slideshowBinding.slideSurfaceView.requestRender()
        }
// [not in the build yet]         viewModel.frameChanged.observe(this) {
// [not in the build yet]             slideshowBinding.viewFrame.invalidate()
// [not in the build yet]         }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 viewModel.isShowFrame.collect { show ->
// [not in the build yet]                     slideshowBinding.viewFrame.isVisible = show
// [not in the build yet]                 }
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 viewModel.isShowEffect.collect { show ->
// [not in the build yet]                     slideshowBinding.animEffect.isVisible = show
// [not in the build yet]                 }
// [not in the build yet]             }
// [not in the build yet]         }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isAddBackgroundAudio.collect { added ->
                    isInitialized = added
                }
            }
        }
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 viewModel.isStickerEditing.collect { editing ->
// [not in the build yet]                     if (editing) disableStickersWithInfo() else enableStickersWithInfo()
// [not in the build yet]                 }
// [not in the build yet]             }
// [not in the build yet]         }
    }

    /**
     * Back closes one layer per press: the second bottom frame first, then the first bottom frame,
     * and only when neither is visible the exit dialog.
     */
    override fun onReady() {
        if (slideshowBinding.frameBottomTwo.isVisible) {
            val frameBottomTwo = slideshowBinding.frameBottomTwo
            val height = frameBottomTwo.height.toFloat()
            val endAction = RemoveAllViewsAction(frameBottomTwo)
            // Slides the frame down by its own height over 200 ms; the listener hides it and
            // clears its children when done.
            val animator = ObjectAnimator.ofFloat(frameBottomTwo, View.TRANSLATION_Y, 0f, height)
            animator.duration = 200L
            animator.addListener(VisibilityAnimatorListener(frameBottomTwo, endAction))
            animator.start()
// [not in the build yet]             viewModel.onReturnSlideshow()
        } else {
            if (slideshowBinding.frameBottomOne.isVisible) {
// [not in the build yet]                 val fragment =
// [not in the build yet]                     supportFragmentManager.findFragmentById(slideshowBinding.frameBottomOne.id)
// [not in the build yet]                 if (fragment is BottomPanelFragment) {
// [not in the build yet]                     // When the panel's currentAnimType is false, this press only resets the
// [not in the build yet]                     // panel's selection and the panel stays open.
// [not in the build yet]                     if (!fragment.currentAnimType) {
// [not in the build yet]                         fragment.resetSelection()
// [not in the build yet]                         return
// [not in the build yet]                     }
// [not in the build yet]                 }
                val frameBottomOne = slideshowBinding.frameBottomOne
                val height = frameBottomOne.height.toFloat()
                val endAction = RemoveAllViewsAction(frameBottomOne)
                val animator = ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0f, height)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(frameBottomOne, endAction))
                animator.start()
                // Passing -1 marks no tool fragment as active once the panel closes.
// [not in the build yet]                 viewModel.updateToolFragmentStatus(-1)
// [not in the build yet]                 viewModel.removeAllElement()
                slideshowBinding.toolBar.btnSave.gone()
                setStatusBarColor2(R.color.primaryColor)
            } else showExitDialog()
        }
    }

    fun showExitDialog() {
        val dlg = ConfirmDialog(this, getString(R.string.tv_confirm),
            getString(R.string.are_you_sure_to_exit), {
                finish()
            }, null)
        dlg.show()
    }

// [not in the build yet]     override fun showEditFragment() {
// [not in the build yet]         val height = slideshowBinding.guidelineTopSeekbar.height
// [not in the build yet]         // The frame is sized to the guideline's height before the panel is added and slid up.
// [not in the build yet]         slideshowBinding.frameBottomOne.setHeight(height)
// [not in the build yet]         supportFragmentManager.beginTransaction().apply {
// [not in the build yet]             replace(slideshowBinding.frameBottomOne.id, EditPanelFragment(), null)
// [not in the build yet]             commit()
// [not in the build yet]         }
// [not in the build yet]         slideshowBinding.frameBottomOne.slideUp()
// [not in the build yet]     }

// [not in the build yet]     /**
// [not in the build yet]      * Enabled only for children whose id maps to stored info that is a sticker. Every child must
// [not in the build yet]      * be a StickerView or the cast throws.
// [not in the build yet]      */
// [not in the build yet]     fun enableStickersWithInfo() {
// [not in the build yet]         val container = slideshowBinding.stickerContainer
// [not in the build yet]         val count = container.childCount
// [not in the build yet] 
// [not in the build yet]         for (i in 0 until count) {
// [not in the build yet]             val view = container.getChildAt(i)
// [not in the build yet] 
// [not in the build yet]             val info = viewModel.findStickerById(view.id)
// [not in the build yet]             (view as StickerView).isEnabled = (info != null && info.isSticker())
// [not in the build yet]         }
// [not in the build yet]     }

// [not in the build yet]     /**
// [not in the build yet]      * The inverse of enableStickersWithInfo: children without info, or whose info is not a
// [not in the build yet]      * sticker, are enabled and sticker views are disabled.
// [not in the build yet]      */
// [not in the build yet]     fun disableStickersWithInfo() {
// [not in the build yet]         val container = slideshowBinding.stickerContainer
// [not in the build yet]         val count = container.childCount
// [not in the build yet] 
// [not in the build yet]         for (i in 0 until count) {
// [not in the build yet]             val view = container.getChildAt(i)
// [not in the build yet]             val info = viewModel.findStickerById(view.id)
// [not in the build yet]             (view as StickerView).isEnabled = (info == null || !info.isSticker())
// [not in the build yet]         }
// [not in the build yet]     }

// [not in the build yet]     override fun addSticker(stickerItem: StickerItem) {
// [not in the build yet]         // Only one sticker is handled at a time; a new one is ignored while pendingSticker is
// [not in the build yet]         // non-null.
// [not in the build yet]         if (viewModel.pendingSticker.value != null) return
// [not in the build yet]         // An empty localPath is accepted without a file check; any other path must exist on disk
// [not in the build yet]         // or the user is asked to download first.
// [not in the build yet]         if (MediaFiles.fileExists(stickerItem.localPath) || stickerItem.localPath.isEmpty()) {
// [not in the build yet]             val viewModel = viewModel
// [not in the build yet]             // The path update runs on the IO dispatcher in the view model's scope, so it outlives
// [not in the build yet]             // this activity.
// [not in the build yet]             viewModel.viewModelScope.launch(Dispatchers.IO) {
// [not in the build yet]                 viewModel.updateStickerPath(stickerItem)
// [not in the build yet]             }
// [not in the build yet]         } else showToastRes(
// [not in the build yet]             R.string.please_download, 0
// [not in the build yet]         )
// [not in the build yet]     }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
        // isVideoPlaying is cleared right away instead of waiting for the isPlaying flow, so a tap
        // after resuming starts playback.
        slideshowBinding.animEffect.pauseAnimation()
        isVideoPlaying = false
    }

    override fun onStart() {
        super.onStart()
        copyAssetsIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused in onPause and again in onStop.
        viewModel.pause()
    }

    inner class ToolPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Must match the highest toolIndex plus one: positions 0 to 7 map to fixed tools, and 8
         * (and anything else) falls back to EditToolFragment.
         */
        override fun getItemCount(): Int = 9

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TransitionToolFragment()

// [not in the build yet]                 1 -> MusicToolFragment()

// [not in the build yet]                 2 -> EffectToolFragment()

                3 -> DurationToolFragment()

// [not in the build yet]                 4 -> FrameToolFragment()

                5 -> RatioToolFragment()

// [not in the build yet]                 6 -> StickerToolFragment()

// [not in the build yet]                 7 -> TextToolFragment()

                else -> EditToolFragment()
            }
        }
    }
}
