/*
 * Plays a single audio item passed in the launch intent's bundle. It shows the item's title and
 * its elapsed and total time on a seek bar, and offers play/pause, share, delete, set-as-ringtone,
 * home and back actions. initViews reads the item into mediaItem and asks the view model to load
 * it. initFeatures then collects the view model's playing, duration, position and title flows
 * while the screen is started, copying each value into its view. Playback stops in onPause, and
 * onResume finishes a ringtone request that was waiting on the write-settings permission.
 */
package com.dorvetor.videomaker.activity

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import com.dorvetor.videomaker.model.MediaItem
import com.dorvetor.videomaker.viewmodel.AudioPlayerViewModel
import app.callbacks.AudioPlayerBaseActivity
import app.callbacks.AudioPlayerClickAction
import app.callbacks.AudioPlayerClickListener
import app.callbacks.AudioPlayerDeleteHandler
import app.callbacks.AudioPlayerPermissionClickListener
import app.callbacks.AudioPlayerResultCallback
import app.callbacks.AudioSeekBarListener
import app.callbacks.HomeNavigationHandler
import app.callbacks.MediaItemExtras
import app.callbacks.ScopedClickListener
import app.media.MediaScanLogger
import app.media.setAsRingtone
import app.media.formatDuration
import app.media.setDebouncedClickListener
import app.extensions.canWriteSettings
import databinding.ActivityAudioPlayerBinding
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.LongRef
import java.io.File

class AudioPlayerActivity : AudioPlayerBaseActivity<ActivityAudioPlayerBinding>() {
    @JvmField
    var isSeekPending = false
    @JvmField
    var isPlaybackPending = false
    /**
     * Assigned in initViews only after a non-null item is read, and read by deleteAudioFile and
     * onResume. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mediaItem: MediaItem
    /**
     * While true, the next onResume retries setting the ringtone once, then clears the flag.
     */
    @JvmField
    var waitingForSettingsPermission = false

    val viewModel: AudioPlayerViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the activity is started, which
     * registerForActivityResult requires. Results go to AudioPlayerResultCallback with this
     * activity.
     */
    val resultLauncher = registerForActivityResult(StartIntentSenderForResult(), AudioPlayerResultCallback(this))

    override fun initViews() {
        setStatusBarColor2(R.color.primaryColor)
        // Mutable long box handed to the seek bar listener so it can keep a value between its
        // callbacks.
        val progressHolder = LongRef()
        binding.seekBarVideo.setOnSeekBarChangeListener(AudioSeekBarListener(this, progressHolder))

        // The double-bang throws NullPointerException if the activity was started without a
        // "key_bundle" extra.
        val extra = intent.getBundleExtra("key_bundle")!!
        // On API 33 and later the helper reads the item. Older releases use the untyped
        // getParcelable with a safe cast, so a parcelable of another type also yields null.
        val extraAudio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MediaItemExtras.readExtraAudio(extra) as MediaItem?
        } else {
            extra.getParcelable<Parcelable>("extra_audio") as? MediaItem
        }
        // With no item the screen closes before mediaItem is set and before anything is loaded.
        if (extraAudio == null) {
            finish()
            return
        }

        mediaItem = extraAudio
        val model = viewModel
        // Runs in the view model's scope, so the load belongs to the view model's lifetime rather
        // than this activity instance.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.loadAudio(extraAudio)
        }
    }

    override fun createBinding(): ActivityAudioPlayerBinding {
        val view = layoutInflater.inflate(R.layout.activity_audio_player, null, false)
        // Holds the id of the view being looked up, so a missing one can be named in the error
        var id = R.id.btnPlayPause
        // Each lookup leaves the block on null. Control then falls through to the throw below,
        // with id still naming the view that was not found. Some views are looked up only to check
        // that they exist and are not passed to the binding.
        run {
            val btnPlayPause = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.btnSetRington
            val btnSetRington = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.frameHeader
            val frameHeader = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.groupSeekbarControl
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.imgDelete
            val imgDelete = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.imgShare
            val imgShare = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivHome
            val ivHome = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.ivImageExport
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.native_ads
            val nativeAds = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = R.id.seekBarVideo
            val seekBarVideo = ViewBindings.findChildViewById(view, id) as SeekBar? ?: return@run
            id = R.id.spaceExport
            ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = R.id.tvCurrentTime
            val tvCurrentTime = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tvPath
            val tvPath = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tvSaved
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tvTotalTime
            val tvTotalTime = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.viewScroll
            ViewBindings.findChildViewById(view, id) as ScrollView? ?: return@run
            // Returns from createBinding itself, skipping the error path, once every required view
            // was found.
            return ActivityAudioPlayerBinding(
                view as ConstraintLayout,
                btnPlayPause,
                btnSetRington,
                frameHeader,
                imgDelete,
                imgShare,
                ivBack,
                ivHome,
                nativeAds,
                seekBarVideo,
                tvCurrentTime,
                tvPath,
                tvTotalTime
            )
        }
        // For example, if imgShare is absent, id still holds R.id.imgShare and the message names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        binding.btnPlayPause.setOnClickListener(AudioPlayerClickListener(0, this))
        binding.btnSetRington.setOnClickListener(AudioPlayerPermissionClickListener(0, this))
        binding.imgDelete.setDebouncedClickListener(AudioPlayerDeleteHandler(this))
        binding.imgShare.setDebouncedClickListener(ScopedClickListener(0, this))
        binding.ivHome.setDebouncedClickListener(HomeNavigationHandler(this))
        binding.ivBack.setDebouncedClickListener(AudioPlayerClickAction(0, this))
    }

    /**
     * Each collector restarts when the lifecycle reaches STARTED and is cancelled when it drops
     * below, so views are not updated while the screen is stopped.
     */
    override fun initFeatures() {
        val isPlayingFlow = viewModel.isPlaying
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                isPlayingFlow.collect { isPlaying ->
                    binding.btnPlayPause.setImageResource(
                        if (isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_white
                    )
                }
            }
        }

        val durationFlow = viewModel.duration
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                durationFlow.collect { duration ->
                    binding.tvTotalTime.text = duration.formatDuration()
                    // The seek bar maximum uses the same units as the position set below, so
                    // progress and max line up.
                    binding.seekBarVideo.max = duration.toInt()
                }
            }
        }

        val currentPositionFlow = viewModel.currentPosition
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentPositionFlow.collect { position ->
                    binding.tvCurrentTime.text = position.formatDuration()
                    // Setting progress from code still calls the seek bar listener's
                    // onProgressChanged, with fromUser false.
                    binding.seekBarVideo.progress = position.toInt()
                }
            }
        }

        val titleFlow = viewModel.title
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                titleFlow.collect { title ->
                    binding.tvPath.text = title
                }
            }
        }
    }

    /**
     * Deletes the file if present, ignoring the result of delete. It then asks the media scanner
     * to rescan the path so the media index can drop the entry, and closes the screen.
     */
    fun deleteAudioFile() {
        val path = mediaItem.path
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        MediaScannerConnection.scanFile(
            MyApp.AppContextHolder.getAppContext(),
            arrayOf(File(file, "").toString()),
            arrayOf("video/*"),
            MediaScanLogger()
        )
        finish()
    }

    override val isBackCallbackEnabled: Boolean
        get() = false

    /**
     * Stops audio whenever the screen leaves the foreground, including when the user is sent to
     * grant the settings permission.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopAudio()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the permission check, so a user who returns without granting
        // it gets no further attempt on later resumes; canWriteSettings is false, and nothing
        // happens.
        if (waitingForSettingsPermission) {
            waitingForSettingsPermission = false
            if (canWriteSettings()) {
                setAsRingtone(mediaItem)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
