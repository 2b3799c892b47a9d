/*
 * Sets up a screen with a video player, a seek bar and a duration strip spanning the video's full
 * length, then keeps those views in step with view-model flows. initViews wires the player, seek
 * bar and range control once. initFeatures starts four collectors that run only while the activity
 * is at least STARTED, covering duration, position, aspect ratio and playback state. initListeners
 * routes back, apply and play/pause taps to listeners and the view model. Apply pauses playback
 * before handing off.
 */
package com.dorvetor.videomaker.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.callbacks.BitmapDurationCallback
import app.callbacks.EffectDurationAction
import app.callbacks.ExtractAudioClickListener
import app.callbacks.InjectableBaseActivity2
import app.callbacks.ScopedClickListener
import app.callbacks.TrimRangeListener
import app.extensions.gone
import app.extensions.setTextColorRes
import app.extensions.show
import app.media.formatDuration
import app.media.setDebouncedClickListener
import app.ui.binding.CutVideoBinding
import com.dorvetor.videomaker.R
import player.PlaybackState
import kotlinx.coroutines.launch

class ExtractAudioActivity : InjectableBaseActivity2<CutVideoBinding>() {

    override fun createBinding(): CutVideoBinding {
        return CutVideoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        with(binding) {
            toolbar.tvTitle.text = getString(R.string.extract_audio)
            durationContainer.durationBinding.seekBar.run {
                // Setting the flag alone does not repaint, so invalidate forces the strip to
                // redraw with the wave visible.
                showWave = true
                invalidate()
            }

            attachPlayer(playerViewContainer)

            bindSeekBar(seekBar = seekBar, tvCurrent = tvCurrent)

            // This reads the flow's value once. Later duration changes reach the seek bar through
            // the collector in initFeatures, not this range control.
            val maxDuration = viewModel.maxDuration.value
            durationContainer.setRange(
                maxDuration,
                maxDuration,
                TrimRangeListener(this@ExtractAudioActivity),
                EffectDurationAction(this@ExtractAudioActivity)
            )

            viewModel.getBitmapThumbDuration(BitmapDurationCallback(this@ExtractAudioActivity))

            durationContainer.durationBinding.tvCenter.apply {
                show()
                setTextColorRes(R.color.primaryColor)
            }

            loadBannerAd(bannerContainer)
        }
    }

    override fun initFeatures() {
        super.initFeatures()

        val videoDuration = viewModel.maxDuration

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return. Views are therefore never updated while the screen is
            // stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoDuration.collect { duration ->
                    binding.seekBar.max = duration.toInt()
                    binding.tvDuration.text = duration.formatDuration()
                }
            }
        }

        val currentPosition = viewModel.currentPosition

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentPosition.collect { position ->
                    // Skip updates while the user drags the seek bar
                    if (!userSeeking) {
                        // The position is shifted by minSeekTime so progress counts from the start
                        // of the playable span. For example, position 12000 with minSeekTime 2000
                        // shows 10000 ms and sets progress to 10000.
                        val ms = position - viewModel.minSeekTime
                        binding.tvCurrent.text = ms.formatDuration()
                        binding.seekBar.progress = ms.toInt()
                    }
                }
            }
        }

        val aspectRatio = viewModel.ratioState

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                aspectRatio.collect { ratio ->
                    with(binding) {
                        (playerViewContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                            dimensionRatio = ratio
                            playerViewContainer.layoutParams = this
                        }
                        playerViewContainer.requestLayout()
                    }
                }
            }
        }

        val playState = viewModel.loadingState

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                playState.collect { state ->
                    when (state) {
                        // LOADING shows the spinner and hides the center button but leaves the
                        // corner play/pause icon as it was.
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
    }

    override fun initListeners() {
        binding.toolbar.btnBack.setOnClickListener(ExtractAudioClickListener(0, this))

        binding.toolbar.ivApply.setDebouncedClickListener {
            // Playback is paused before the coroutine starts, so the video is already stopped when
            // the next screen opens.
            viewModel.pausePlayer()
            // The export screen opens with the span chosen now. Because this coroutine is tied to the
            // lifecycle, it is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                ScopedClickListener(1, this@ExtractAudioActivity).invoke(it)
            }
        }

        // gpuPlayerView is nullable. If it is null at this point, no tap listener is set on it,
        // and only btnPlayPause toggles playback.
        gpuPlayerView?.setOnClickListener {
            viewModel.onPlayPauseClick()
        }

        binding.btnPlayPause.setOnClickListener {
            viewModel.onPlayPauseClick()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
