/*
 * Runs the video effect editor: a player, a tool list, a six-page vertical tool pager, a container
 * of sticker views and two bottom panels. setupViews wires the player, the tool list, the pager,
 * the seek bar and the music picker's result callback, and initFeatures then subscribes to the
 * view model's flows and LiveData so each state change updates a view. The toolbar's back button
 * goes through onReady, which closes, in order, a running download, the second bottom panel, then
 * the first, and asks to exit only when none is open. syncEffectFrame keeps the effect animation
 * on the frame that matches the playback position.
 */
package com.dorvetor.videomaker.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.fragment.tool_edit.MusicVideoToolFragment
import com.dorvetor.videomaker.model.StickerInfo
import com.dorvetor.videomaker.model.StickerItem
import com.dorvetor.videomaker.ui.customview.SpeedyLinearLayoutManager
import com.dorvetor.videomaker.ui.customview.StickerView
import app.adapter.ToolVideoAdapter
import app.callbacks.EffectToolSelectListener
import app.callbacks.EffectVideoActionClickListener
import app.callbacks.InjectableEffectActivity
import app.callbacks.MusicItemExtras2
import app.callbacks.ResultDispatcher
import app.callbacks.StickerRefreshAndShareHandler
import app.callbacks.StickerRefreshHandler
import app.state.PlaybackState
import com.dorvetor.videomaker.model.MusicItem
import databinding.ActivityEffectVideoBinding
import app.effect.CustomAnimEffectFragment
import app.extensions.gone
import app.extensions.show
import app.extensions.showToastRes
import app.extensions.showToastText
import listener.OnOpenMusicListener
import listener.ISticker
import app.util.setHeight
import app.editor2.EffectVideoFragment
import app.editor2.EffectVideoFragment2
import app.editor2.EffectVideoToolFragment
import app.editor2.PickStickerFragment
import app.editor2.StickerToolFragment
import app.editor2.TextToolFragment
import app.media.MediaFiles
import app.media.StoragePaths
import app.media.VisibilityAnimatorListener
import app.media.animateTranslateY
import app.media.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

/**
 * Binds the editor screen and also serves as the sticker host and the music picker opener for the
 * fragments it shows.
 */
class EffectVideoActivity : InjectableEffectActivity<ActivityEffectVideoBinding>(),
    ISticker,
    OnOpenMusicListener {

    companion object {
        const val DEFAULT_POSITION = 0

        /** The effect loaders (AnimationLoader, CompositionResultListener) show the matching frame through this. */
        fun syncLottieFrame(activity: EffectVideoActivity) = activity.syncEffectFrame()
    }

    /**
     * Stays null until setupViews registers the launcher, so openMusicPicker does nothing if it is
     * called before that.
     */
    private var musicLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var toolAdapter: ToolVideoAdapter
    var stickerView: StickerView? = null

    /**
     * The EFFECT page of the tool pager (position 0, tagged "f0" by the pager's adapter) once the
     * editor has shown it; it shows the effects over the video's frame (loadVideoFrame).
     */
    val animViewFragment: EffectVideoToolFragment?
        get() = supportFragmentManager.findFragmentByTag("f0") as? EffectVideoToolFragment

    /**
     * Inflates the layout's generated binding, which the base class exposes as binding.
     */
    override fun createBinding(): ActivityEffectVideoBinding {
        return ActivityEffectVideoBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // The toolbar back button shares onReady's close-panels-first logic instead of finishing
        // directly.
        binding.toolBar.btnBack.setOnClickListener {
            onReady()
        }
        // Save is debounced so a quick double tap does not start two applies; the optional
        // requiredAction view below uses a plain click for the same action.
        binding.toolBar.btnSave.setDebouncedClickListener {
            onApplyVideoEditEffect()
        }
        requiredAction?.setOnClickListener {
            onApplyVideoEditEffect()
        }
        // Both play buttons get their own listener instance of the same type, so either one
        // toggles playback the same way.
        binding.btnPlayPause.setOnClickListener(EffectVideoActionClickListener(this))
        binding.btnPausePlayCenter.setOnClickListener(EffectVideoActionClickListener(this))
    }

    override fun setupViews() {
        super.setupViews()
        attachPlayer(binding.playerViewContainer)

        // Tool list taps go to EffectToolSelectListener, which is given this activity.
        toolAdapter = ToolVideoAdapter(this, EffectToolSelectListener(this))
        binding.toolRV.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = toolAdapter
        }

        // User swipes are disabled, so the page changes only through setCurrentItem calls such as
        // the one after a music pick.
        binding.toolPager.run {
            this.adapter = ToolPagerAdapter(supportFragmentManager, lifecycle)
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }

        bindSeekBar(_binding?.seekBarVideo, _binding?.tvCurrentTime)
        loadBannerAd(_binding?.frameAdsView)

        binding.toolBar.btnSave.show()
        // The AndroidX result API needs registration before the activity reaches STARTED, so
        // setupViews must run before then.
        musicLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked track becomes the video's music, as MusicResultCallback does on the
                // music screen.
                (result.data?.let { MusicItemExtras2.getMusicItemExtra(it) } as? MusicItem)?.let { viewModel.setMusic(it) }
                // Page 3 is MusicVideoToolFragment. The switch happens on any OK result, even when
                // the extra is missing or is not a MusicItem and no music was set.
                binding.toolPager.setCurrentItem(3, true)
            }
        }
        // Hides the quality button, which this screen does not use.
        binding.toolBar.btnChangeQuality.gone()
    }

    override fun initFeatures() {
        super.initFeatures()
        with(viewModel) {
            // Each collector runs in its own coroutine because collect suspends until cancelled,
            // so one loop cannot follow another in the same block.
            lifecycleScope.launch {
                // The video's frame under the effect goes to the effect page (FirstFlowEmitter).
                FirstFlowCollector(this@EffectVideoActivity, Lifecycle.State.STARTED, bitmapFlow, this@EffectVideoActivity).invoke()
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    durationState.collect {
                        // The video length in milliseconds becomes the seek bar's range; toInt
                        // truncates any fraction.
                        binding.seekBarVideo.max = it.toInt()
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each position update moves the seek bar and then puts the effect animation
                    // on the matching frame.
                    seekState.collect {
                        binding.seekBarVideo.progress = it.toInt()
                        syncEffectFrame()
                    }
                }
            }
            lifecycleScope.launch {
                // The preview takes the video's ratio, and the stickers are fitted to it again.
                SecondFlowCollector(this@EffectVideoActivity, Lifecycle.State.STARTED, ratioState, this@EffectVideoActivity).invoke()
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadingState.collect {
                        // The loading view is visible only while the state is LOADING and is
                        // hidden for every other state.
                        if (it == PlaybackState.LOADING) binding.viewLoading.show() else binding.viewLoading.gone()
                    }
                }
            }
            lifecycleScope.launch {
                // Collected without repeatOnLifecycle, so this keeps running while the activity is
                // stopped and ends only when lifecycleScope is cancelled on destroy.
                pendingSticker.collect {
                    // A pending sticker disables the sticker views and enables the text views.
                    if (it != null) disableSelectedStickers()
                }
            }
            lifecycleScope.launch {
                lastAddedSticker.collect {
                    // A newly added sticker does the reverse: sticker views enabled, text views
                    // disabled.
                    if (it != null) updateStickersEnabled()
                }
            }

            // ── Sticker tool ─────────────────────────────────────────────

            stickerBitmaps.observe(this@EffectVideoActivity) { bitmaps ->
                ResultDispatcher(0, this@EffectVideoActivity).invoke(bitmaps)
            }
            previewBitmaps.observe(this@EffectVideoActivity) { result ->
                StickerRefreshHandler(0, this@EffectVideoActivity).invoke(result)
            }
            bitmapUpdates.observe(this@EffectVideoActivity) { result ->
                StickerRefreshAndShareHandler(0, this@EffectVideoActivity).invoke(result)
            }
            removedStickers.observe(this@EffectVideoActivity) { id ->
                binding.stickerContainer.removeView(binding.stickerContainer.findViewById(id.id))
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each selection change first enables only stickers; on the Text page the next
                    // line flips that so texts stay touchable.
                    selectedId.collect {
                        updateStickersEnabled()
                        // Under the Text tool (page 5) texts stay touchable, as the tool list leaves them.
                        if (binding.toolPager.currentItem == 5) disableSelectedStickers()
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    selectedTab.collect {
                        // A tab change makes the view model recompute its current sticker.
                        viewModel.updateCurrentSticker()
                    }
                }
            }

            // ── end sticker tool ─────────────────────────────────────────

            // The chosen effect and its progress, the GL filter, the time labels, the play icons,
            // the selected sticker, the stickers shown at the current time, and the time panel
            // (a placed sticker) and text editor (a placed text).
            lifecycleScope.launch {
                AnimItemObserver(this@EffectVideoActivity, Lifecycle.State.STARTED, currentAnimState, this@EffectVideoActivity).observe()
            }
            lifecycleScope.launch {
                ProgressObserver(this@EffectVideoActivity, Lifecycle.State.STARTED, progressState, this@EffectVideoActivity).observe()
            }
            launchGpuFilter(playingState, lifecycleScope, Lifecycle.State.STARTED)
            launchDuration(durationState, lifecycleScope, Lifecycle.State.STARTED)
            launchCurrentDuration(seekState, lifecycleScope, Lifecycle.State.STARTED)
            lifecycleScope.launch {
                ThirdFlowCollector(this@EffectVideoActivity, Lifecycle.State.STARTED, loadingState, this@EffectVideoActivity).invoke()
            }
            lifecycleScope.launch {
                @Suppress("UNCHECKED_CAST")
                FourthFlowCollector(this@EffectVideoActivity, Lifecycle.State.STARTED, selectedId as Flow<Int>, this@EffectVideoActivity).invoke()
            }
            lifecycleScope.launch {
                StickerObserver(this@EffectVideoActivity, Lifecycle.State.STARTED, selectedTab, this@EffectVideoActivity).observe()
            }
            @Suppress("UNCHECKED_CAST")
            launchSelectedSticker(pendingSticker as Flow<StickerInfo?>, lifecycleScope)
            @Suppress("UNCHECKED_CAST")
            launchEditSticker(lastAddedSticker as Flow<StickerInfo?>, lifecycleScope)

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null animation state is skipped, so the frame is synced only once an
                    // animation is set.
                    animationState.collect {
                        it ?: return@collect
                        syncEffectFrame()
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every progress value is also passed to the view model as the animation time,
                    // alongside the ProgressObserver above.
                    progressState.collect {
                        viewModel.updateAnimationTime(it)
                    }
                }
            }
        }
    }

    // Shows the effect frame that matches the current playback position.
    fun syncEffectFrame() {
        // Without a loaded composition there is no frame to show, so the call does nothing.
        val composition = binding.animEffect.composition ?: return
        val durationFrames = composition.durationFrames.roundToInt()
        val duration = composition.duration.roundToInt()
        // Wraps the playback position into one loop of the composition, then divides by the
        // milliseconds per frame. For example, duration 2000 and 60 frames give 33.33 ms per
        // frame. Position 4500 wraps to 500, and 500 / 33.33 = 15.0, so frame 15 is shown.
        val frame = ((viewModel.seekState.value % duration).toFloat() /
                (duration.toFloat() / durationFrames)).toInt()
        // Setting frame directly moves the animation to that frame rather than playing it.
        binding.animEffect.frame = frame
    }

    /**
     * Only the first matching case runs per press, so a press that closes one panel never also
     * closes the next one or exits.
     */
    override fun onReady() {
        when {
            binding.progressBarNew.isShown -> {
                // A visible progress bar means an effect download is still running; the partial
                // file, named from the download URL by guessFileName inside the effect folder, is
                // deleted and a save-failed toast shown.
                val file = File(StoragePaths.videoEffectDir)
                val fileName = URLUtil.guessFileName(viewModel.downloadUrl, null, null)
                File(file, fileName).delete()
                showToastText(0, getString(R.string.save_failed))
                binding.progressBarNew.gone()
            }
            binding.frameBottomTwo.isVisible -> {
                val frameBottomTwo = binding.frameBottomTwo
                val height = frameBottomTwo.height.toFloat()
                // Slides the panel down by its own height over 200 ms; the listener then hides it
                // and drops its views, so the next panel opens empty.
                val animator = ObjectAnimator.ofFloat(frameBottomTwo, View.TRANSLATION_Y, 0f, height)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(frameBottomTwo) { frameBottomTwo.removeAllViews() })
                animator.start()
                // Clears the pending sticker, which the pendingSticker collector would otherwise
                // still treat as active.
                viewModel.clearPendingSticker()
            }
            binding.frameBottomOne.isVisible -> {
                // The fragment currently shown in the first bottom panel decides whether this
                // press closes it.
                val fragment = supportFragmentManager.findFragmentById(binding.frameBottomOne.id)

                // On a CustomAnimEffectFragment, the first back press only applies the selection
                // and keeps the panel open. Once stayOnApply is set, the next press closes it.
                if (fragment is CustomAnimEffectFragment && !fragment.stayOnApply) {
                    fragment.applySelection()
                    return
                }
                val frameBottomOne = binding.frameBottomOne
                val height = frameBottomOne.height.toFloat()
                val animator = ObjectAnimator.ofFloat(frameBottomOne, View.TRANSLATION_Y, 0f, height)
                animator.duration = 200L
                animator.addListener(VisibilityAnimatorListener(frameBottomOne) { frameBottomOne.removeAllViews() })
                animator.start()
                // An id of -1 deselects every sticker, and clearing the last added sticker stops
                // the edit panel from reopening; save and the primary status bar color come back.
                viewModel.setSelectedId(-1)
                viewModel.clearLastAddedSticker()
                binding.toolBar.btnSave.show()
                setStatusBarColor2(R.color.primaryColor)
            }
            else -> showExitConfirm()
        }
    }

    override fun addSticker() {
        // The panel takes the guideline's height before the picker is placed in it, then slides up
        // into view.
        binding.frameBottomOne.setHeight(binding.guidelineTopSeekbar.height)
        supportFragmentManager.commit {
            replace(binding.frameBottomOne.id, PickStickerFragment())
        }
        binding.frameBottomOne.animateTranslateY()
    }

    /**
     * Enables only views whose model entry is a sticker, leaving texts and unmatched views
     * disabled. Every child of the container must be a StickerView or the cast throws.
     */
    fun updateStickersEnabled() {
        val container = binding.stickerContainer
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            val info = viewModel.findStickerById(view.id)
            val isSticker = info?.isSticker == true
            (view as StickerView).isEnabled = (isSticker)
        }
    }

    /**
     * The inverse of updateStickersEnabled: texts and views with no model entry become enabled,
     * stickers disabled.
     */
    fun disableSelectedStickers() {
        val container = binding.stickerContainer
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            val info = viewModel.findStickerById(view.id)
            (view as StickerView).isEnabled = !(info?.isSticker == true)
        }
    }

    override fun onStickerSelected(item: StickerItem) {
        // While a sticker is pending, new picks are ignored so only one sticker is placed at a
        // time.
        if (viewModel.pendingSticker.value != null) return
        // A non-empty local path whose file is missing asks the user to download first; an item
        // with an existing file or no local path is added.
        if (!MediaFiles.fileExists(item.localPath) && item.localPath.isNotEmpty()) {
            showToastRes(R.string.please_download, 0)
        } else {
            val model = viewModel
            // Adding the sticker runs on the IO dispatcher in the view model's scope, so it
            // outlives this activity's screen changes.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.addStickerIcon(item)
            }
        }
    }


    override fun openMusicPicker() {
        // Playback is paused before leaving; the picked track comes back through the launcher's
        // callback registered in setupViews.
        viewModel.pausePlayer()
        val bundle = Bundle().apply {
            putInt("tab_music", 0)
        }
        val intent = Intent(this, MusicActivity::class.java)
            .putExtra("key_bundle", bundle)
        musicLauncher?.launch(intent)
    }

    /**
     * Builds the six tool pages on demand; FragmentStateAdapter tags them "f" plus the item id,
     * which is how animViewFragment finds page 0 as "f0". Any position other than 0 to 5 throws.
     */
    inner class ToolPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount() = 6

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EffectVideoToolFragment()
                1 -> EffectVideoFragment()
                2 -> EffectVideoFragment2()
                3 -> MusicVideoToolFragment()
                4 -> StickerToolFragment()
                5 -> TextToolFragment()
                else -> throw Exception("position fragment invalid")
            }
        }
    }
}
