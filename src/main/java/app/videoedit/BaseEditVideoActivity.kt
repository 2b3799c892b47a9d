/*
 * Base activity for video-editing screens. It reads a VideoItem from the launching intent, loads
 * it into the player held by the EffectVideoViewModel, reads the video's dimensions and starts
 * playback. Loading errors go into the view model's errorState, and observer() turns them into a
 * toast followed by finish. Subclasses call attachPlayer to show the player inside a layout and
 * bindSeekBar to let the user seek. Because the view model outlives the activity instance, a video
 * that is already loaded is not set up again.
 */
package app.videoedit

import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.rename.ConfirmDialog
import app.media.MiscUtils
import com.daasuu.gpuv.player.GPUPlayerView
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.VideoItem
import com.dorvetor.videomaker.viewmodel.EffectVideoViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.extensions.showToastRes
import app.callbacks.extractVideoItem
import java.io.File
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

abstract class BaseEditVideoActivity<B : ViewBinding> : BaseActivity<B>() {

    /**
     * Created by attachPlayer and null until then; onDestroy pauses it.
     */
    var gpuPlayerView: GPUPlayerView? = null
    val viewModel by viewModels<EffectVideoViewModel>()
    /**
     * Set while the user drags the seek bar and cleared on release, so only user drags trigger a
     * seek.
     */
    var userSeeking = false
    /**
     * Captured when a touch starts, so playback resumes after the seek only if it was running
     * before.
     */
    var wasPlayingBeforeSeek = false

    override fun initViews() {
        setStatusBarColor2(R.color.primaryColor)
        // The intent must carry this bundle; the !! throws if it is absent.
        val bundle = intent.getBundleExtra("key_bundle")!!
        // API 33 and newer use extractVideoItem. Older versions use the deprecated lookup with a
        // safe cast, which yields null for a missing or non-VideoItem value.
        val video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.extractVideoItem() as VideoItem?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("extra_video") as? VideoItem
        }
        // A missing item finishes silently, while a path with no file behind it shows a toast
        // before finishing.
        if (video == null || File(video.path).exists().not()) {
            if (video == null) {
                finish()
            } else {
                showToastRes(R.string.video_file_does_not_exist, Toast.LENGTH_SHORT)
                finish()
            }
        } else if (viewModel.videoItem?.path != video.path && video.path.isNullOrEmpty().not()) {
            val path = video.path
            // This resets the seek window to the whole clip, from 0 to the video's duration.
            viewModel.minSeekTime = 0L
            viewModel.lastSeekTime = video.duration
            viewModel.durationState.value = video.duration
            viewModel.videoItem = video

            // Tạo player nếu chưa có, rồi gắn nguồn video mới và đặt lại âm lượng, tốc độ
            val editPlayer = viewModel.exoPlayerEditVideo
            if (editPlayer.exoPlayer == null) {
                editPlayer.exoPlayer = ExoPlayer.Builder(editPlayer.context).build()
            }
            val player = editPlayer.exoPlayer!!
            // Removing the listener before adding it again keeps exactly one registration when the
            // player is reused for another video.
            player.removeListener(editPlayer.listener)
            val file = File(video.path!!)
            if (file.exists()) {
                player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                player.prepare()
                player.addListener(editPlayer.listener)
                editPlayer.leftVolume = 1.0f
                editPlayer.exoPlayer?.volume = 1.0f
                editPlayer.exoPlayer?.setPlaybackSpeed(1.0f)
            }
            viewModel.bindPlayerCallbacks()

            // The label lets the catch block leave early so startPlayer is skipped on failure,
            // while finally still releases the retriever.
            run loadMetadata@{
                val retriever = android.media.MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    // Một số video quay dọc (portrait) sẽ có rotation 90 độ, khiến width/height bị đảo ngược
                    // Kiểm tra video rotation để đảm bảo tỉ lệ hiển thị đúng
                    val rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    // Only a rotation of "90" or "270" swaps the stored sides. For example, a stored
                    // 1920x1080 frame becomes 1080x1920, so the ratio reads "1080:1920".
                    if (rotation == "90" || rotation == "270") {
                        viewModel.widthVideo = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                        viewModel.heightVideo = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                    } else {
                        viewModel.widthVideo = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                        viewModel.heightVideo = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                    }
                    // A missing or unreadable dimension becomes 0 in the ratio, giving for example
                    // "0:1080".
                    viewModel.ratioState.value = "${viewModel.widthVideo}:${viewModel.heightVideo}"
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the file has vanished, this reports not found; otherwise it reports a
                    // general load failure.
                    viewModel.errorState.value = if (File(path).exists().not()) "video_not_found" else "cannot_load_video"
                    return@loadMetadata // Dừng phát video nếu có lỗi
                } finally {
                    retriever.release()
                }
                viewModel.startPlayer()
            }
        }

        // This calls bindPlayerCallbacks again each time the activity returns to STARTED,
        // including when video setup above was skipped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bindPlayerCallbacks()
            }
        }
    }

    override fun observer() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the two known codes act, and each one ends the activity. Any other value is
                // ignored.
                viewModel.errorState.collect { error ->
                    if (error == "video_not_found") {
                        showToastRes(R.string.video_file_does_not_exist, Toast.LENGTH_SHORT)
                        finish()
                    } else if (error == "cannot_load_video") {
                        showToastRes(R.string.error_load_video, Toast.LENGTH_SHORT)
                        finish()
                    }
                }
            }
        }
    }

    override fun onReady() {
        showExitConfirm()
    }

    /**
     * The activity finishes only when the user confirms; null is passed for the other action.
     */
    fun showExitConfirm() {
        ConfirmDialog(
            this,
            getString(R.string.tv_confirm),
            getString(R.string.are_you_sure_to_exit),
            { finish() },
            null
        ).show()
    }

    fun attachPlayer(layoutVideo: FrameLayout) {
        // Each call makes a new view, and the shared player is created here if initViews has not
        // made one yet.
        gpuPlayerView = GPUPlayerView(this, null)
        val editPlayer = viewModel.exoPlayerEditVideo
        if (editPlayer.exoPlayer == null) {
            editPlayer.exoPlayer = ExoPlayer.Builder(editPlayer.context).build()
        }
        val player = editPlayer.exoPlayer!!
        if (gpuPlayerView?.player != player) {
            gpuPlayerView?.setSimpleExoPlayer(player)
        }
        layoutVideo.addView(gpuPlayerView)
        // This onResume is paired with the onPause call in onDestroy.
        gpuPlayerView?.onResume()
    }

    fun bindSeekBar(seekBar: SeekBar?, tvCurrent: TextView?) {
        // This value is captured by the listener below and holds the last dragged position for
        // this seek bar.
        var localSeekTime = 0L

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser.not()) return
                userSeeking = true
                // Progress is an offset from minSeekTime. With minSeekTime 2000 and progress 1500,
                // release seeks to 3500.
                localSeekTime = progress.toLong()
                tvCurrent?.text = MiscUtils.formatDuration(localSeekTime)
                seekBar?.progress = progress
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                wasPlayingBeforeSeek = viewModel.exoPlayerEditVideo.isPlaying
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                if (userSeeking) {
                    userSeeking = false
                    // The player is paused before the seek, and playback restarts only if it was
                    // playing when the touch began.
                    viewModel.pausePlayer()
                    viewModel.seekTo(viewModel.minSeekTime + localSeekTime)
                    if (wasPlayingBeforeSeek) {
                        wasPlayingBeforeSeek = false
                        viewModel.startPlayer()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        gpuPlayerView?.onPause()
    }

    /**
     * Declared final so no subclass can skip pausing the shared player when the activity pauses.
     */
    final override fun onPause() {
        super.onPause()
        viewModel.pausePlayer()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
