package com.dorvetor.videomaker.activity

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.videomaker.R
import app.callbacks.ActivityLambdaHandler
import app.callbacks.BaseActivityWithComponent
import app.callbacks.MusicResultCallback
import databinding.EditMusicVideoBinding
import app.extensions.gone
import app.extensions.show
import kotlinx.coroutines.launch
import listener.OnOpenMusicListener
import app.media.formatDuration
import app.state.PlaybackState
import app.media.setDebouncedClickListener

class EditMusicVideoActivity : BaseActivityWithComponent<EditMusicVideoBinding>(), OnOpenMusicListener {
    private var musicPickerLauncher: ActivityResultLauncher<Intent>? = null

    override fun createBinding(): EditMusicVideoBinding = EditMusicVideoBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.headerMusic.cancelIcon.setOnClickListener {
            finish()
        }
        // Apply pauses playback and opens the export of the video with its music; cancel just
        // finishes.
        binding.headerMusic.applyIcon.setDebouncedClickListener {
            viewModel.pausePlayer()
            ActivityLambdaHandler(0, this).invoke(it)
        }
        gpuPlayerView?.setOnClickListener {
            viewModel.onPlayPauseClick()
        }
        binding.btnPlayPause.setOnClickListener {
            viewModel.onPlayPauseClick()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.headerMusic.label.text = getString(R.string.label_tool_music)
        attachPlayer(binding.playerViewContainer)
        bindSeekBar(binding.seekBarVideo, binding.tvCurrentTime)
        loadBannerAd(binding.frameAdsView)
        // Until this registration runs, musicPickerLauncher is null and openMusicPicker launches
        // nothing.
        musicPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MusicResultCallback(this))
    }

    override fun initFeatures() {
        super.initFeatures()

        val durationFlow = viewModel.durationState
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there, so views are not touched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                durationFlow.collect {
                    // Max and progress both come from the player's time values, so a position maps
                    // straight onto the bar.
                    binding.seekBarVideo.max = it.toInt()
                    binding.tvTotalTime.text = it.formatDuration()
                }
            }
        }
        val positionFlow = viewModel.seekState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                positionFlow.collect {
                    // While the user drags the seek bar, player updates are skipped so the thumb
                    // and time text do not jump back under the finger.
                    if (!userSeeking) {
                        binding.tvCurrentTime.text = it.formatDuration()
                        binding.seekBarVideo.progress = it.toInt()
                    }
                }
            }
        }
        val ratioFlow = viewModel.ratioState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ratioFlow.collect { ratio ->
                    val container = binding.playerViewContainer
                    // The dimension ratio only takes effect once the params are set back on the
                    // view; a ratio such as "16:9" resizes the player frame.
                    val params = container.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = ratio
                    container.layoutParams = params
                    container.requestLayout()
                }
            }
        }
        val playbackStateFlow = viewModel.loadingState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playbackStateFlow.collect {
                    when (it) {
                        // The play/pause icon is left as it was while loading.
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

    override fun openMusicPicker() {
        // Playback is paused before the picker is opened over this screen.
        viewModel.pausePlayer()
        val bundle = Bundle().apply {
            // The picker opens on its first tab.
            putInt("tab_music", INITIAL_TAB)
        }
        musicPickerLauncher?.launch(Intent(this, MusicActivity::class.java).apply {
            putExtra("key_bundle", bundle)
        })
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
