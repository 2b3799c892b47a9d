/*
 * Plays a video preview and lets the user pick a playback speed from five labels or a speed seek
 * bar, with choices passed on through indexed callback objects. A view model exposes duration,
 * position, aspect ratio, playback state and speed as flows. initFeatures collects each flow while
 * the screen is at least STARTED and updates the seek bar, time labels, player size, play/pause
 * icons and highlighted label. initViews has to run before initListeners, because listText is only
 * assigned in initViews and reading it earlier throws.
 */
package com.dorvetor.videomaker.activity

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.CallbackDispatch
import app.callbacks.HiltInjectedSpeedScreen
import app.callbacks.SpeedSelectListener
import app.callbacks.SpeedVideoOrMusicHandler
import com.dorvetor.videomaker.R
import databinding.ActivitySpeedVideoBinding
import app.extensions.gone
import app.extensions.setTextColorRes
import app.extensions.show
import kotlinx.coroutines.launch
import app.media.MiscUtils.formatDuration
import app.state.PlaybackState
import model.SpeedOption
import app.media.setDebouncedClickListener

class SpeedVideoActivity : HiltInjectedSpeedScreen<ActivitySpeedVideoBinding>() {

    /**
     * Position i here is compared with the index of the current SpeedOption, so this list must
     * follow SpeedOption.values() order.
     */
    lateinit var listText: ArrayList<TextView>

    /**
     * Every displayed time is divided by this, so a 60000 ms clip at 2.0 shows as 30000 ms; it
     * stays 1.0 until speedFlow emits.
     */
    var playbackSpeed = 1.0f

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(): ActivitySpeedVideoBinding {
        return ActivitySpeedVideoBinding.bind(
            layoutInflater.inflate(
                /* resource = */ R.layout.activity_speed_video,
                /* root = */ null,
                /* attachToRoot = */ false
            )
        )
    }

    override fun initListeners() {
        // Each label's listener carries its list index, the same index used for highlighting in
        // initFeatures.
        listText.forEachIndexed { index, textView ->
            textView.setOnClickListener(SpeedSelectListener(index, this))
        }
        binding.headerMusic.cancelIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.headerMusic.applyIcon.setDebouncedClickListener(SpeedVideoOrMusicHandler(0, this))
        // The player view is nullable, so a tap on the video only works when it exists; it and the
        // button both toggle through the view model.
        gpuPlayerView?.setOnClickListener {
            viewModel.onPlayPauseClick()
        }
        binding.btnPlayPause.setOnClickListener {
            viewModel.onPlayPauseClick()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.headerMusic.label.text = getString(R.string.speed)
        // Order matters: it must match the SpeedOption order used by indexOf below.
        listText = arrayListOf(
            binding.contentSpeed.txt05,
            binding.contentSpeed.txt75,
            binding.contentSpeed.txt10,
            binding.contentSpeed.txt15,
            binding.contentSpeed.txt20
        )
        binding.contentSpeed.speedViewSeekBar.setHighLightChanged(CallbackDispatch(1, this))

        // Attach player
        attachPlayer(binding.playerViewContainer)
        val currentBinding = _binding
        bindSeekBar(currentBinding?.seekBarVideo, currentBinding?.tvCurrentTime)

        // Initialize banner ad
        loadBannerAd(_binding?.frameAdsView)
    }

    override fun initFeatures() {
        super.initFeatures()
        // Collect các Flow / StateFlow cần thiết
        val durationFlow = viewModel.duration
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                durationFlow.collect {
                    val time = it
                    // The seek bar max uses the raw duration, not the speed-adjusted one, so its
                    // scale matches the raw positions fed to it.
                    binding.seekBarVideo.setMax(time.toInt())
                    binding.tvTotalTime.text =
                        formatDuration((time.toFloat() / playbackSpeed).toLong())
                }
            }
        }

        val currentTimeFlow = viewModel.currentPosition
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentTimeFlow.collect { rawTime ->
                    if (!userSeeking) {
                        // The bar is offset by minSeekTime but the label is not: rawTime 15000,
                        // minSeekTime 5000 and speed 2.0 give progress 10000 and a label for 7500
                        // ms.
                        val time = rawTime - viewModel.minSeekTime
                        binding.tvCurrentTime.text =
                            formatDuration((rawTime / playbackSpeed).toLong())
                        binding.seekBarVideo.progress = time.toInt()
                    }
                }
            }
        }

        val aspectRatioFlow = viewModel.ratio
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                aspectRatioFlow.collect {
                    val playerViewContainer = binding.playerViewContainer
                    // The cast requires the container's parent to be a ConstraintLayout; the
                    // emitted value is used directly as the ratio string.
                    val params = playerViewContainer.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = it
                    playerViewContainer.layoutParams = params
                    playerViewContainer.requestLayout()
                }
            }
        }

        val playbackStateFlow = viewModel.playbackState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playbackStateFlow.collect { state ->
                    when (state) {
                        PlaybackState.LOADING -> {
                            binding.viewLoading.show()
                            binding.btnPausePlayCenter.gone()
                        }

                        PlaybackState.PLAY -> {
                            binding.viewLoading.gone()
                            binding.btnPausePlayCenter.gone()
                            binding.btnPlayPause.setImageResource(R.drawable.ic_pause_white)
                        }

                        PlaybackState.PAUSE -> {
                            binding.viewLoading.gone()
                            binding.btnPausePlayCenter.show()
                            binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                        }
                    }
                }
            }
        }

        val speedFlow = viewModel.speedState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                speedFlow.collect {
                    // If the value is not found, indexOf gives -1 and no label is highlighted.
                    val speedIndex = SpeedOption.values().indexOf(it)
                    listText.forEachIndexed { index, textView ->
                        textView.setTextColorRes(
                            if (speedIndex == index) R.color.primaryColor else R.color.philippine_gray
                        )
                    }
                    binding.contentSpeed.speedViewSeekBar.setSpeed(it.data)
                    playbackSpeed = it.data
                    // A speed change alone doesn't make duration or position emit, so both labels
                    // are recomputed here from the flows' current values.
                    binding.tvTotalTime.text =
                        formatDuration((viewModel.duration.value.toFloat() / playbackSpeed).toLong())
                    binding.tvCurrentTime.text =
                        formatDuration((viewModel.currentPosition.value.toFloat() / playbackSpeed).toLong())
                }
            }
        }
    }
}
