/*
 * Extracts the audio of a trimmed video, shows the export's progress, and then offers playback,
 * sharing and setting the result as a ringtone. initViews reads a DataVideoCut from the intent,
 * prepares the view model's output directory and launches ExportAudioTask on the view model's IO
 * scope, but only while the state is READY. observer collects the view model's flows while the
 * screen is STARTED and switches the layout when the state becomes SUCCESS or ERROR. Back
 * navigation goes through onReady, and onResume consumes pendingSave once to register the file as
 * a ringtone.
 */
package com.dorvetor.videomaker.activity

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.audio.ExportAudioTask
import app.callbacks.DeferredValueProvider
import app.callbacks.ExportAudioDoneCallback
import app.callbacks.ExportCancelAction
import app.callbacks.ExportAudioHomeClickListener
import app.callbacks.ExportAudioPermissionCallback
import app.callbacks.ShareAudioHandler
import app.callbacks.HiltBaseActivity
import app.callbacks.SupplierDispatch
import app.extensions.canWriteSettings
import app.extensions.gone
import app.extensions.show
import app.extensions.showToastRes
import app.media.MiscUtils.formatDuration
import app.media.setAsRingtone
import app.media.setDebouncedClickListener
import app.rename.ConfirmDialog
import app.state.ExportState
import app.ui.binding.ActivityExportAudioBinding
import app.ui.binding.BackPressPopupBinding
import ads.AppOpenAdManager
import ads.InterstitialAd
import ads.NativeAdHelper
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.model.DataVideoCut
import com.dorvetor.videomaker.model.MediaItem
import com.dorvetor.videomaker.viewmodel.ExportAudioViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportAudioActivity : HiltBaseActivity<ActivityExportAudioBinding>() {

    val viewModel by viewModels<ExportAudioViewModel>()
    private var isSharing = false
    private var isPaused = false
    /**
     * Public field read and cleared in onResume; when it is true and the app may write system
     * settings at that moment, addToLibrary runs.
     */
    @JvmField
    var pendingSave = false

    override fun createBinding() = ActivityExportAudioBinding.inflate(layoutInflater)

    override fun initListeners() {
        // Each social button passes that app's package id to shareToPackage, which opens the store
        // page instead if the app cannot be launched.
        binding.groupFacebook.setDebouncedClickListener {
            shareToPackage("com.facebook.katana")
        }
        binding.groupInstagram.setDebouncedClickListener {
            shareToPackage("com.instagram.android")
        }
        binding.groupTwitter.setDebouncedClickListener {
            shareToPackage("com.twitter.android")
        }
        binding.groupPinterest.setDebouncedClickListener {
            shareToPackage("com.pinterest")
        }
        binding.groupMore.setDebouncedClickListener {
            ShareAudioHandler(this).invoke(it)
        }
        // The cover image and the play button run the same action, so tapping either one behaves
        // the same.
        binding.ivImageExport.setOnClickListener {
            SupplierDispatch(0, this).invoke()
        }
        binding.btnPlayPause.setOnClickListener {
            SupplierDispatch(0, this).invoke()
        }
        // Goes through onReady, which shows a cancel dialog during export and the back popup
        // otherwise.
        binding.ivBack.setOnClickListener {
            onReady()
        }
        binding.ivHome.setOnClickListener(ExportAudioHomeClickListener(this))
        binding.btnSetRingtone.setDebouncedClickListener {
            // Permission result is handled in onResume
            ExportAudioPermissionCallback(this).invoke(it)
        }
    }

    override fun initViews() {
        setStatusBarColor2(R.color.primaryColor)

        // Only READY starts an export. Because a viewModels() instance survives configuration
        // changes, recreating the activity during EXPORTING or after SUCCESS skips this block, and
        // the observers redraw the existing state.
        if (viewModel.state.value == ExportState.READY) {
            // A missing bundle returns without finishing, whereas a bundle without a usable
            // DataVideoCut reaches finish() below.
            val bundle = intent.getBundleExtra("key_bundle") ?: return
            // API 33 and above use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null.
            val videoCut = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("extra_video", DataVideoCut::class.java)
            } else {
                bundle.getParcelable<Parcelable>("extra_video") as? DataVideoCut
            }

            if (videoCut != null) {
                viewModel.apply {
                    val parent = outputFile
                    // Creates outputFile as a directory, along with any missing parents, before
                    // the task writes into it.
                    if (!parent.exists()) parent.mkdirs()

                    val videoInputPath = videoCut.videoItem.path
                    // For example, startTime 5000 and endTime 20000 give 15000, which the duration
                    // observer shows as the total time and uses as the seek bar maximum.
                    val estimatedTotalTime = videoCut.endTime - videoCut.startTime
                    durationMs.value = estimatedTotalTime
                    // Set before launching, so onReady already offers the cancel dialog and a
                    // recreated activity does not start a second export.
                    state.value = ExportState.EXPORTING

                    // Kept in exportJob so the export can be cancelled. Running on viewModelScope
                    // ties its lifetime to the view model rather than to this activity instance.
                    exportJob = viewModelScope.launch(
                        Dispatchers.IO,
                        block = ExportAudioTask(videoInputPath, videoCut, viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            } else {
                finish()
            }
        }

        var isUserSeeking = false
        binding.seekBarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // No-op
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = false
            }
        })
    }

    /**
     * Each flow gets its own coroutine under repeatOnLifecycle(STARTED). Collection stops when the
     * screen stops and starts again on the next start, so the views are refilled from the view
     * model.
     */
    override fun observer() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    // Shows the value as a whole percentage, for example 42 becomes "42%".
                    binding.tvProgress.setText("$it%")
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        ExportState.READY, ExportState.EXPORTING -> Unit
                        ExportState.SUCCESS -> {
                            // isPlaying acts as a once-only flag here. The first SUCCESS sets it,
                            // so the toast and the interstitial appear once even when collection
                            // restarts, while the views below are shown on every emission.
                            if (!viewModel.isPlaying) {
                                viewModel.isPlaying = true
                                showToastRes(R.string.save_audio_success, 1)
                                // Skips the interstitial while an app-open ad is already on
                                // screen, so the two ads never stack.
                                if (!AppOpenAdManager.SingletonHolder.INSTANCE.showing) {
                                    InterstitialAd.SingletonHolder.INSTANCE.show(this@ExportAudioActivity) {}
                                }
                            }
                            binding.tvShareTo.show()
                            binding.groupShare.show()
                            binding.groupSeekbarControl.show()
                            binding.groupProgress.gone()
                            binding.btnSetRingtone.show()

                            // Shows where the file was saved. isSelected lets a marquee-ellipsized
                            // TextView scroll a long path.
                            val localFilePath = viewModel.outputPath
                            binding.tvGuide.apply {
                                text = localFilePath
                                isSelected = true
                            }
                        }
                        // Unlike SUCCESS, this also hides tvProgress and leaves the ringtone
                        // button untouched.
                        ExportState.ERROR -> {
                            binding.tvProgress.gone()
                            binding.tvShareTo.gone()
                            binding.groupShare.gone()
                            binding.groupSeekbarControl.gone()
                            binding.groupProgress.gone()

                            binding.tvGuide.text = getString(R.string.txt_error_export_audio)
                            Snackbar.make(
                                binding.root,
                                getString(R.string.txt_error_generate_video_failed),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.durationMs.collect {
                    binding.tvTotalTime.text = formatDuration(it)
                    // The seek bar max and the progress set from positionMs use the same Int
                    // conversion, so both stay on the same scale.
                    binding.seekBarVideo.max = it.toInt()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.positionMs.collect {
                    binding.tvCurrentTime.text = formatDuration(it)
                    binding.seekBarVideo.progress = it.toInt()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.playing.collect {
                    if (it) {
                        binding.btnPlayPause.setImageResource(R.drawable.ic_pause_white)
                    } else {
                        binding.btnPlayPause.setImageResource(R.drawable.ic_play_white)
                    }
                }
            }
        }
    }

    // Shares the exported file with the given app, or opens its store page when it is not installed
    fun shareToPackage(packageName: String) {
        // Returns null when the app is not installed or has no launcher entry, and that case falls
        // through to the store page.
        if (packageManager.getLaunchIntentForPackage(packageName) != null) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.setPackage(packageName)
                intent.type = "audio/*"
                val file = File(viewModel.outputPath)
                // The authority must match a FileProvider declared for this app. Otherwise
                // getUriForFile throws, and the catch below shows the message in a Snackbar.
                var uri = FileProvider.getUriForFile(
                    this,
                    "com.dorvetor.videomaker.fileprovider",
                    file
                )
                // Below Android N a plain file Uri is sent instead. From N on, the content Uri
                // needs a read grant for the receiving app.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(File(viewModel.outputPath))
                } else {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Because setPackage is set, the chooser lists only that app's matching share
                // targets.
                startActivity(Intent.createChooser(intent, getString(R.string.txt_title_share_video)))
            } catch (e: Exception) {
                Snackbar.make(
                    binding.root,
                    e.localizedMessage ?: e.toString(),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } else {
            // Opens the Play Store web listing for the package so the user can install it.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Premium users skip native ads. If an ad is loaded and not yet showing, it is rendered
        // into nativeAds now; otherwise a callback is left on the helper to show it later.
        if (!configApp.isPremium()) {
            val nativeAdHelper = NativeAdHelper.instance
            if (nativeAdHelper.ad != null && !nativeAdHelper.showing) {
                _binding?.nativeAds?.let {
                    nativeAdHelper.show(it, null)
                }
            } else {
                nativeAdHelper.pendingCallback = {
                    binding.nativeAds.show()
                    DeferredValueProvider(this, 0).invoke()
                }
            }
        }

        // The flag is cleared before the permission check, so a denied permission does not retry
        // on every later resume.
        if (pendingSave) {
            pendingSave = false
            if (canWriteSettings()) {
                addToLibrary()
            }
        }
    }

    /**
     * Builds a MediaItem from the export. For example, "/dir/song.mp3" gives the name "song" and
     * its absolute path, with the trimmed duration taken from durationMs.
     */
    fun addToLibrary() {
        val outputFile = viewModel.outputPath
        val file = File(outputFile)
        val name = file.nameWithoutExtension
        val path = file.absolutePath
        val duration = viewModel.durationMs.value

        val ringtoneAdItem =
            // Defaults mask 24 keeps the duration, name and path and zeroes the date.
            MediaItem(24, duration, 0L, name, path)

        setAsRingtone(ringtoneAdItem)
    }

    override fun onReady() {
        // Cancelling is offered only while exporting. In every other state the back/home popup
        // opens.
        if (viewModel.state.value == ExportState.EXPORTING) {
            ConfirmDialog(
                this@ExportAudioActivity,
                getString(R.string.tv_confirm),
                getString(R.string.mes_cancel_export_video),
                ExportCancelAction(this@ExportAudioActivity) as () -> Unit,
                null
            ).show()
        } else {
            val anchor: View = binding.ivBack
            val popupWindow = PopupWindow()
            val popupBinding = BackPressPopupBinding.inflate(layoutInflater)
            popupBinding.backToEdit.setDebouncedClickListener(ExportAudioDoneCallback(popupWindow, this))
            popupBinding.backToHome.setDebouncedClickListener {
                popupWindow.dismiss()
                ExportAudioHomeClickListener(this).onClick(it)
            }
            popupWindow.contentView = popupBinding.root
            // Converts dp to px with rounding; for example, 210 at density 2.75 gives 577.5 + 0.5,
            // which is 578 px.
            popupWindow.width = (210f * resources.displayMetrics.density + 0.5f).toInt()
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A focusable, outside-touchable popup closes on outside taps and on back, and that
            // dismissal restores the overlay and status bar below.
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(null)

            val overlayView = binding.viewOverlay
            // Dims the screen and the status bar while the popup is open; the dismiss listener
            // undoes both.
            overlayView.show()
            setStatusBarColor2(R.color.catalina_blue)
            popupWindow.setOnDismissListener {
                overlayView.gone()
                setStatusBarColor2(R.color.primaryColor)
            }

            // Drop down below the anchor when there is room, otherwise open above it
            var location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // For example, with a screen 2400 px tall, a 350 dp popup at density 2.75 is 963 px.
            // An anchor at y 100 gives 2400 > 1063, so the popup drops down; otherwise it is
            // placed 192 dp above the anchor's top.
            val popupHeight = (350f * resources.displayMetrics.density + 0.5f).toInt()
            val anchorY = location[1]
            if (screenHeight > popupHeight + anchorY) {
                location = intArrayOf(0, 0)
            } else {
                location[1] = anchorY - (192f * resources.displayMetrics.density + 0.5f).toInt()
            }
            val x = location[0]
            // The value (0, 0) marks the drop-down case. A computed position that happens to be
            // exactly (0, 0) also takes the drop-down path.
            if (x == 0 && location[1] == 0) {
                popupWindow.showAsDropDown(anchor)
            } else {
                popupWindow.showAtLocation(anchor, Gravity.TOP, x, location[1])
            }
        }
    }

    /**
     * Stops playback whenever the screen leaves the foreground. It also clears the pending ad
     * callback so it cannot act on this screen after it has paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopAudio()
        NativeAdHelper.instance.pendingCallback = null
    }

    companion object {
        const val INITIAL_STATE = 0

        /** The share handlers (ShareToPinterestHandler) reach the screen's shareToPackage through this. */
        @JvmStatic
        fun shareToPackage(activity: ExportAudioActivity, packageName: String) = activity.shareToPackage(packageName)
    }
}
