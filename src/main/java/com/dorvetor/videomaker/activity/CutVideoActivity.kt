/*
 * Runs the video-trimming screen: it attaches the shared player and seek bar, shows a cut range
 * over the clip's full duration, loads thumbnails and a banner ad. It also routes toolbar and
 * playback taps to callback objects. In initFeatures, four coroutines collect view-model flows
 * (duration, position, aspect ratio, playback state) and push each value into the views. Each
 * collector runs only while the activity is at least STARTED, so the views stop updating when the
 * screen is stopped.
 */
package com.dorvetor.videomaker.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import binding.ActivityCutVideoBinding
import app.callbacks.CutOrMusicClickListener
import app.callbacks.CutRangeChangeCallback
import app.callbacks.CutVideoBitmapHandler
import app.callbacks.CutVideoCallbacks
import app.callbacks.CutVideoClickListener
import app.callbacks.CutVideoExportCallback
import app.callbacks.HiltInjectedScreen
import app.callbacks.ToolbarClickListener
import com.dorvetor.videomaker.R
import app.extensions.gone
import app.extensions.setTextColorRes
import app.extensions.show
import kotlinx.coroutines.launch
import app.media.MiscUtils
import app.media.setDebouncedClickListener
import player.PlaybackState

class CutVideoActivity : HiltInjectedScreen<ActivityCutVideoBinding>() {

    override fun createBinding(): ActivityCutVideoBinding {
        return ActivityCutVideoBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Back goes through a plain click listener, while apply (export) uses the debounced
        // variant. The player view listener is attached only if gpuPlayerView is non-null at this
        // point.
        this.binding.toolbar.ivBack.setOnClickListener(CutVideoClickListener(this))
        this.binding.toolbar.ivApply.setDebouncedClickListener(CutVideoExportCallback(this))
        this.gpuPlayerView?.setOnClickListener(CutOrMusicClickListener(this, 0))
        this.binding.btnPausePlay.setOnClickListener(ToolbarClickListener(this, 0))
    }

    override fun initViews() {
        super.initViews()
        this.binding.toolbar.tvTitle.text = getString(R.string.cut_video)
        attachPlayer(this.binding.playerViewContainer)
        // The player and seek bar must be bound before the flows below start writing progress into
        // seekBar and tvCurrentTime.
        bindSeekBar(this._binding?.seekBar, this._binding?.tvCurrentTime)

        // Duration is read once as the flow's current value. A later emission updates the seek bar
        // through the collector below but does not redo this range setup.
        val totalDuration: Long = viewModel.duration.value
        // The same duration is passed as both arguments, so the cut range starts out covering the
        // whole clip.
        binding.cutRangeView.setupRange(totalDuration, totalDuration, CutRangeChangeCallback(this), CutVideoCallbacks(0, this))

        this.viewModel.getBitmapThumbDuration(CutVideoBitmapHandler(this))
        this.binding.cutRangeView.viewBinding.tvCenter.show()
        this.binding.cutRangeView.viewBinding.tvCenter.setTextColorRes(R.color.primaryColor)
        loadBannerAd(this._binding?.adContainer)
    }

    override fun initFeatures() {
        super.initFeatures()

        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block below STARTED and relaunches it when the screen
            // is started again. A restarted collector receives whatever the flow emits next.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.duration.collect { totalDuration: Long ->
                    binding.seekBar.setMax(totalDuration.toInt())
                    binding.tvDuration.text = MiscUtils.formatDuration(totalDuration)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentPosition.collect { position: Long ->
                    // Skip updates while the user drags the seek bar; progress is relative to the cut start
                    if (!this@CutVideoActivity.userSeeking) {
                        // The position is converted to time within the cut, e.g. position 12000
                        // with minSeekTime 5000 gives progress 7000, shown as elapsed time.
                        val progress = position - this@CutVideoActivity.viewModel.minSeekTime
                        binding.tvCurrentTime.text = MiscUtils.formatDuration(progress)
                        binding.seekBar.setProgress(progress.toInt())
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ratio.collect {
                    // Apply the video's aspect ratio to the player container
                    val playerViewContainer = binding.playerViewContainer
                    // The cast requires the container's parent to be a ConstraintLayout; any other
                    // parent makes it throw.
                    val params = playerViewContainer.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = it
                    // The params are assigned back so the new ratio takes effect, and
                    // requestLayout asks for the view to be laid out again.
                    playerViewContainer.layoutParams = params
                    playerViewContainer.requestLayout()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.playbackState.collect {
                    // The centre play button is visible only in PAUSE. The loading view is visible
                    // only in LOADING.
                    when (it) {
                        PlaybackState.LOADING -> {
                            binding.viewLoading.show()
                            binding.btnPausePlayCenter.gone()
                        }

                        PlaybackState.PLAY -> {
                            binding.viewLoading.gone()
                            binding.btnPausePlayCenter.gone()
                            binding.btnPausePlay.setImageResource(R.drawable.ic_pause_white)
                        }

                        PlaybackState.PAUSE -> {
                            binding.viewLoading.gone()
                            binding.btnPausePlayCenter.show()
                            binding.btnPausePlay.setImageResource(R.drawable.ic_play_white)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
