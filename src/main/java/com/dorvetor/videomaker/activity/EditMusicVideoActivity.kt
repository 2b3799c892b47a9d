/*
 * Previews a video with music and controls its playback. createBinding builds the view binding by
 * hand. initViews then attaches the player, the seek bar, the banner and the music picker
 * launcher, and initListeners sends the header and play buttons to the shared viewModel.
 * initFeatures collects four viewModel flows while the activity is at least STARTED and feeds
 * duration, position, aspect ratio and playback state into the views. openMusicPicker pauses
 * playback and launches MusicActivity, whose result goes to MusicResultCallback.
 */
package com.dorvetor.videomaker.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import app.callbacks.ActivityClickListener
import app.callbacks.ActivityLambdaHandler
import app.callbacks.BaseActivityWithComponent
import app.ui.binding.ApplyCancelCardBinding
import app.callbacks.MusicResultCallback
import databinding.EditMusicVideoBinding
import app.extensions.gone
import app.extensions.show
import kotlinx.coroutines.launch
import listener.OnOpenMusicListener
import app.media.formatDuration
import player.PlaybackState
import app.media.setDebouncedClickListener

class EditMusicVideoActivity : BaseActivityWithComponent<EditMusicVideoBinding>(), OnOpenMusicListener {
    /**
     * Stays null until initViews registers it, so openMusicPicker launches nothing if it is called
     * before then, because of the safe call.
     */
    private var musicPickerLauncher: ActivityResultLauncher<Intent>? = null

    // Inflates the layout and binds the required views, failing on the first missing one.
    override fun createBinding(): EditMusicVideoBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit_music_video, null, false)
        // id always holds the view being looked up, so when a lookup returns null and the block
        // exits early, the message below names that exact view; a missing seekBarVideo, for
        // example, reports the seekBarVideo resource name.
        var id = R.id.btnPausePlayCenter
        run {
            val btnPausePlayCenter = ViewBindings.findChildViewById(view, R.id.btnPausePlayCenter) as ImageView? ?: return@run
            id = R.id.btnPlayPause
            val btnPlayPause = ViewBindings.findChildViewById(view, R.id.btnPlayPause) as ImageView? ?: return@run
            id = R.id.containerToolRV
            // Some views are only checked for presence and not kept, since the binding constructor
            // takes just ten views.
            ViewBindings.findChildViewById(view, R.id.containerToolRV) as CardView? ?: return@run
            // This cast is unchecked, so a layout whose root is not a ConstraintLayout fails here
            // with a ClassCastException instead of the missing-view message.
            val rootView = view as ConstraintLayout
            id = R.id.frameAdsView
            val frameAdsView = ViewBindings.findChildViewById(view, R.id.frameAdsView) as FrameLayout? ?: return@run
            id = R.id.groupEdit
            ViewBindings.findChildViewById(view, R.id.groupEdit) as ConstraintLayout? ?: return@run
            id = R.id.groupPreview
            ViewBindings.findChildViewById(view, R.id.groupPreview) as ConstraintLayout? ?: return@run
            id = R.id.groupSeekbarControl
            ViewBindings.findChildViewById(view, R.id.groupSeekbarControl) as ConstraintLayout? ?: return@run
            id = R.id.guidelineTopSeekbar
            ViewBindings.findChildViewById(view, R.id.guidelineTopSeekbar) as Space? ?: return@run
            id = R.id.headerMusic
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.headerMusic) ?: return@run
            val headerMusic = ApplyCancelCardBinding.bind(headerView)
            id = R.id.musicContainerView
            ViewBindings.findChildViewById(view, R.id.musicContainerView) as FragmentContainerView? ?: return@run
            id = R.id.playerViewContainer
            val playerViewContainer = ViewBindings.findChildViewById(view, R.id.playerViewContainer) as FrameLayout? ?: return@run
            id = R.id.seekBarVideo
            val seekBarVideo = ViewBindings.findChildViewById(view, R.id.seekBarVideo) as SeekBar? ?: return@run
            id = R.id.tvCurrentTime
            val tvCurrentTime = ViewBindings.findChildViewById(view, R.id.tvCurrentTime) as TextView? ?: return@run
            id = R.id.tvTotalTime
            val tvTotalTime = ViewBindings.findChildViewById(view, R.id.tvTotalTime) as TextView? ?: return@run
            id = R.id.viewLoading
            val viewLoading = ViewBindings.findChildViewById(view, R.id.viewLoading) as LottieAnimationView? ?: return@run
            return EditMusicVideoBinding(
                rootView, btnPausePlayCenter, btnPlayPause, frameAdsView, headerMusic,
                playerViewContainer, seekBarVideo, tvCurrentTime, tvTotalTime, viewLoading
            )
        }
        // Reached only after a lookup returned null; getResourceName turns the integer id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        binding.headerMusic.cancelIcon.setOnClickListener(ActivityClickListener(this, 0))
        binding.headerMusic.applyIcon.setDebouncedClickListener {
            // Apply pauses playback and opens the export, while cancel asks before leaving.
            viewModel.pausePlayer()
            ActivityLambdaHandler(0, this).invoke(it)
        }
        // The video surface and the bar button both call onPlayPauseClick, so the view model alone
        // decides between play and pause; if gpuPlayerView is null, only the button works.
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
        // These views are read through the nullable _binding, so bindSeekBar and loadBannerAd
        // receive null if no binding exists.
        bindSeekBar(_binding?.seekBarVideo, _binding?.tvCurrentTime)
        loadBannerAd(_binding?.frameAdsView)
        // The result of the picker launched in openMusicPicker is delivered to
        // MusicResultCallback.
        musicPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MusicResultCallback(this) as ActivityResultCallback<ActivityResult>)
    }

    override fun initFeatures() {
        super.initFeatures()

        val durationFlow = viewModel.durationState
        // Each flow is collected in its own coroutine, and repeatOnLifecycle cancels collection
        // when the activity drops below STARTED and restarts it on return, so no view is updated
        // while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                durationFlow.collect {
                    // Max and progress both come from toInt on the flow values, so a duration of
                    // 90500 with a position of 45250 puts the thumb halfway.
                    binding.seekBarVideo.max = it.toInt()
                    binding.tvTotalTime.text = it.formatDuration()
                }
            }
        }
        val positionFlow = viewModel.seekState
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                positionFlow.collect {
                    // While userSeeking is true, position updates are dropped so they don't pull
                    // the thumb away from the user's finger; the label and bar follow again with
                    // the next value after that.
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
                    // The cast requires the container to sit directly in a ConstraintLayout; the
                    // ratio string, such as 9:16, becomes dimensionRatio, and the params are set
                    // back so the new ratio is applied on the next layout pass.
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
                    // LOADING shows the animation and hides the centre button, PLAY hides both and
                    // shows the pause icon, and PAUSE shows the centre button and the play icon.
                    when (it) {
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
        // Playback is paused first so the video doesn't keep playing behind the picker.
        viewModel.pausePlayer()
        val bundle = Bundle().apply {
            // The tab index travels in a nested bundle under key_bundle, so the receiving activity
            // must unwrap that bundle before it can read tab_music.
            putInt("tab_music", INITIAL_TAB)
        }
        musicPickerLauncher?.launch(Intent(this, MusicActivity::class.java).apply {
            putExtra("key_bundle", bundle)
        })
    }

    companion object {
        /**
         * The value openMusicPicker sends as tab_music.
         */
        const val INITIAL_TAB = 0
    }
}
