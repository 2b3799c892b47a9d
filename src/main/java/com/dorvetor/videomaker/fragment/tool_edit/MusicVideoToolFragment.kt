package com.dorvetor.videomaker.fragment.tool_edit

import app.editor2.MusicVideoResetClickHandler
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.videoedit.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import app.ui.binding.MusicVideoToolBinding
import kotlinx.coroutines.launch
import app.mediapicker.SwitchClickHandler
import app.media.formatDuration
import app.media.setDebouncedClickListener
import kotlin.math.roundToInt

/**
 * Hosts the volume and music controls for the edit screen and reads and writes state held in
 * EffectVideoViewModel. initViews loads the video thumbnail and sets both seek bars from the
 * stored volumes, the left one for video and the right one for music. It then sends each user drag
 * back to that stored value and to the matching player. initObservers attaches debounced click
 * handlers to the change and delete icons. initListeners collects three view-model flows for
 * duration, title and whether music is set, but only while the fragment is at least STARTED.
 */
class MusicVideoToolFragment : BaseBindingFragment<MusicVideoToolBinding>(
    BindingInflater::inflate2
) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * activityViewModels makes this the host activity's instance, so volumes and music state are
     * shared with other fragments of that activity.
     */
    val viewModel: EffectVideoViewModel by activityViewModels()

    override fun initViews() {
        // When there is no video item, no image is loaded into the thumbnail view.
        viewModel.videoItem?.let {
            // override(120, 120) makes Glide decode the image at 120×120 pixels, not at full size.
            Glide.with(requireContext())
                .load(it.path)
                .apply(RequestOptions().override(120, 120))
                .into(binding.imgThumb)
        }

        // Stored volume is a 0..1 fraction and the bar works in percent. For example, 0.333
        // becomes 33.3, and roundToInt sets progress to 33.
        val volumeVideo = (viewModel.exoPlayerEditVideo.leftVolume * 100)
        binding.seekBarVideoVolume.progress = volumeVideo.roundToInt()

        // The progress is set before this listener is attached, so that initial value does not
        // write back to the player.
        binding.seekBarVideoVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user change the volume. Progress set from code is ignored
                // here.
                if (fromUser) {
                    // This scales the bar back to a fraction, so progress 50 gives 0.5. With the
                    // default maximum of 100, the range check below always passes.
                    val volume = binding.seekBarVideoVolume.progress / 100f
                    val player = viewModel.exoPlayerEditVideo
                    // Only volumes within 0..1 are applied
                    if (0f <= volume && volume <= 1f) {
                        // This stored value is what the bar reads the next time initViews runs; if
                        // the player is null, only this value changes.
                        player.leftVolume = volume
                        player.exoPlayer?.volume = volume
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The right volume holds the music level, in the same 0..1 scale as the video volume.
        val volumeMusic = (viewModel.exoPlayerEditVideo.rightVolume * 100)
        binding.seekBarMusicVolume.progress = volumeMusic.roundToInt()

        binding.seekBarMusicVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val volume = binding.seekBarMusicVolume.progress / 100f
                    val player = viewModel.exoPlayerEditVideo
                    // Only volumes within 0..1 are applied
                    if (0f <= volume && volume <= 1f) {
                        player.rightVolume = volume
                        // The music bar drives secondaryPlayer, while the video bar drives
                        // exoPlayer. If secondaryPlayer is null, only the stored rightVolume
                        // changes.
                        player.secondaryPlayer?.volume = volume
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun initObservers() {
        binding.imgChange.setDebouncedClickListener(
            SwitchClickHandler(this, 1)
        )
        binding.imgDelete.setDebouncedClickListener(
            MusicVideoResetClickHandler(this)
        )
    }

    override fun initListeners() {
        // repeatOnLifecycle cancels this collection when the fragment drops below STARTED and
        // restarts it on return, so binding views are touched only while started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted duration is formatted with formatDuration before it is shown.
                viewModel.musicDurationState.collect {
                    binding.txtDuration.text = it.formatDuration()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.musicNameState.collect {
                    binding.txtTitle.text = it
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When music is not set, the delete icon is hidden, the music bar is disabled, and
                // its group is dimmed to half alpha. The seek bar is disabled on its own, because
                // disabling a ViewGroup does not disable its children.
                viewModel.musicSetState.collect {
                    binding.imgDelete.isVisible = it
                    binding.seekBarMusicVolume.isEnabled = it
                    binding.groupMusicVolume.isEnabled = it
                    binding.groupMusicVolume.alpha = if (it) 1f else 0.5f
                }
            }
        }
    }

}
