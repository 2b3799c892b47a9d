package editmusic

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.ShareDispatcher
import app.callbacks.ValueDispatcher
import app.extensions.gone
import app.ffmpeg.FFmpegExecutor
import app.media.MiscUtils
import app.media.setDebouncedClickListener
import app.ui.binding.BottomSheetEditMusicBinding
import app.videoedit.BaseBindingFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel
import kotlinx.coroutines.launch

/**
 * The slideshow's music trim sheet (frameBottomOne of EditSlideshowActivity, opened by the music
 * tool's edit button through AnimEffectAction). The range bar sets the start and end of the
 * current track and plays that range; apply cuts it with ffmpeg into MusicSplit (SplitMusicCoroutine)
 * and makes the cut file the slideshow's music; close keeps the whole track.
 */
class EditMusicBottomFragment : BaseBindingFragment<BottomSheetEditMusicBinding>(
    BottomSheetEditMusicBinding::inflate
) {
    val viewModel: EditSlideshowViewModel by activityViewModels()

    /** The binding while the sheet is shown (ViewActionFunction shows the cutting screen on it). */
    @JvmField var editMusicBinding: BottomSheetEditMusicBinding? = null

    /** True while a cut runs whose result is still wanted (SplitSuccessCoroutine, CancelOrIconLoader). */
    @JvmField var hasChanged = false

    /** The ffmpeg run of the cut, while it runs. */
    @JvmField var mediaHolder: FFmpegExecutor? = null

    override fun initViews() {
        editMusicBinding = binding
        val item = viewModel.musicPlayer.getCurrentItemOrDefault()
        binding.tvMusicName.text = item.name
        binding.musicSeekBar.apply {
            leftTime = item.audioStartTime
            rightTime = item.audioEndTime
            totalDuration = item.duration
            invalidate()
        }
        binding.tvStartTime.text = MiscUtils.formatDuration(item.audioStartTime)
        binding.tvEndTime.text = MiscUtils.formatDuration(item.audioEndTime)
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.playingState.collect { playing ->
                    binding.ivPlayPause.setImageResource(if (playing) R.drawable.ic_pause_blue else R.drawable.ic_play_blue)
                }
            }
        }
    }

    override fun initListeners() {
        binding.musicSeekBar.apply {
            setStartChange(RefreshFunction(this@EditMusicBottomFragment) as () -> Unit)
            setChangingStart(ShareDispatcher(1, this@EditMusicBottomFragment) as (Long) -> Unit)
            setChangingEnd(ValueDispatcher(2, this@EditMusicBottomFragment) as (Long) -> Unit)
            setChangeTimeRange(TrimRangeUpdater(this@EditMusicBottomFragment) as (Long, Long) -> Unit)
        }
        binding.ivPlayPause.setOnClickListener(ToggleClickListener(this))
        binding.ivApply.setDebouncedClickListener(ViewActionFunction(this, 0) as (View) -> Any?)
        binding.ivClose.setDebouncedClickListener { close() }
    }

    /**
     * Close keeps the whole track: a cut that still runs is dropped (CancelOrIconLoader), else the
     * range chosen on the bar is undone.
     */
    fun close() {
        if (hasChanged) {
            CancelOrIconLoader(0, this).invoke()
            return
        }
        viewModel.musicPlayer.getCurrentItemOrDefault().resetTrim()
        applyAndClose()
    }

    /** Ends the preview, puts the slideshow back at its start with the music as it now is, and closes the sheet. */
    fun applyAndClose() {
        viewModel.stopPreview()
        editMusicBinding?.pbLoading?.root?.gone()
        viewModel.musicPitch(0, false, false)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
