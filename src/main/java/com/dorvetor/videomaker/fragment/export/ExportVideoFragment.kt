/*
 * Shows the progress and result of a video export, then lets the user play, share or start another
 * project from the finished file. initViews picks the view model from the host activity, and
 * initListeners collects three of its flows: file paths for the preview image, the progress
 * percentage, and the export state. On SUCCESS the state flow reveals the play, share and
 * make-another controls. Every play or share click first passes through checkExportPrerequisites,
 * which shows a snackbar and blocks the action while the export is still running or no output path
 * exists. exportVideoViewModel is lateinit, so initViews must assign it before any flow collection
 * or click reads it.
 */
package com.dorvetor.videomaker.fragment.export

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import config.AppConfig
import app.extensions.gone
import app.extensions.show
import app.extensions.showToastRes
import app.media.setDebouncedClickListener
import app.rename.ConfirmDialog
import app.ui.binding.BackPressPopupBinding
import com.dorvetor.videomaker.databinding.FragmentExportVideoBinding
import app.videoedit.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.activity.ExportSlideshowActivity
import com.dorvetor.videomaker.activity.ExportVideoEffectActivity
import com.dorvetor.videomaker.viewmodel.BaseExportViewModel
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel
import app.state.ExportState
import exportvideo.handlers.BaseExportFragment
import exportvideo.handlers.DismissPopupAction
import exportvideo.handlers.DismissPopupCallbackAction
import exportvideo.handlers.PickMediaClickHandler
import ads.AppOpenAdManager
import ads.InterstitialAd
import ads.NativeAdHelper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExportVideoFragment : BaseExportFragment<FragmentExportVideoBinding>(FragmentExportVideoBinding::inflate) {

    /**
     * Injected config; onResume reads its isPremium flag and skips all native-ad handling when it
     * is true.
     */
    @Inject
    lateinit var configApp: AppConfig

    /**
     * Obtained through ViewModelProvider on the host activity, so this fragment shares the same
     * instance with the activity and that instance outlives the fragment's view.
     */
    lateinit var exportVideoViewModel: BaseExportViewModel
    /**
     * Last image loaded into the preview; the next Glide load uses it as its thumbnail, so the
     * crossfade starts from the previous frame. It is null before the first load, and then the new
     * uri itself is the thumbnail.
     */
    private var thumbnailUri : Uri? = null

    companion object {
        const val defaultValue = 0

        /** The share handlers (ExportActionHandler) reach the screen's shareToPackage through this. */
        @JvmStatic
        fun shareToPackage(fragment: ExportVideoFragment, packageName: String) = fragment.shareToPackage(packageName)
    }

    override fun onPause() {
        super.onPause()
        // Clears the ad callback while paused, because the callback set in onResume touches
        // binding.
        NativeAdHelper.getInstance().setCallback(null)
    }

    override fun onResume() {
        super.onResume()
        if (!configApp.isPremium) {
            // An already loaded ad that is not on screen is shown in the container right away.
            // Otherwise a callback is registered that empties and hides the container when the
            // helper invokes it.
            if (NativeAdHelper.getInstance().ad != null && NativeAdHelper.getInstance().isShowing.not()) {
                // Uses _binding so nothing happens when the view does not exist.
                _binding?.nativeAds?.let { NativeAdHelper.getInstance().show(it, null) }
            } else {
                NativeAdHelper.getInstance().setCallback {
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.visibility = View.GONE
                }
            }
        }
    }

    override fun initObservers() {
        // Each share button passes a fixed package id to shareToPackage, which handles both
        // installed and missing apps.
        binding.groupFacebook.setDebouncedClickListener { shareToPackage("com.facebook.katana") }
        binding.groupInstagram.setDebouncedClickListener { shareToPackage("com.instagram.android") }
        binding.groupTwitter.setDebouncedClickListener { shareToPackage("com.twitter.android") }
        binding.groupPinterest.setDebouncedClickListener { shareToPackage("com.pinterest") }
        binding.groupMore.setDebouncedClickListener {
            // A false result means no snackbar was shown and getOutputPath() returned non-null,
            // which the !! below relies on.
            if (!checkExportPrerequisites()) {
                context?.let { context ->
                    val uri = FileProvider.getUriForFile(context, "com.dorvetor.videomaker.fileprovider", File(getOutputPath()!!))
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "video/*"
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets whichever app the user picks read the content uri.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(share, getString(R.string.txt_title_share_video)))
                }
            }
        }
        binding.ivBack.setDebouncedClickListener { showCancelOrBackDialog() }
        binding.ivPlay.setDebouncedClickListener {
            if (!checkExportPrerequisites()) {
                context?.let { context ->
                    val uri = FileProvider.getUriForFile(context, "com.dorvetor.videomaker.fileprovider", File(getOutputPath()!!))
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "video/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                }
            }
        }
        binding.btnMakeAnother.setDebouncedClickListener(PickMediaClickHandler(this))
    }

    override fun initViews() {
        // The host activity's type decides which view model class is used. Any other host makes
        // error() throw IllegalStateException, so this fragment works only inside these two
        // activities.
        exportVideoViewModel = when (activity) {
            is ExportSlideshowActivity -> {
                ViewModelProvider(activity as ExportSlideshowActivity)[ExportSlideShowViewModel::class.java]
            }

            is ExportVideoEffectActivity -> {
                ViewModelProvider(activity as ExportVideoEffectActivity)[ExportVideoEffectViewModel::class.java]
            }

            else -> {
                error("Parent activity is not recognized")
            }
        }
        // Starts loading the native ad here so that onResume can find it ready.
        NativeAdHelper.getInstance().load(requireContext())
    }

    override fun initListeners() {
        exportVideoViewModel.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Empty strings are skipped. Each non-empty value is treated as a file path
                    // and loaded center-cropped into ivVideoCreate with a 1000 ms crossfade.
                    statusText.collect {
                        if (it.isNotEmpty()) {
                            val options = RequestOptions()
                                .centerCrop()

                            val uri = File(it).toUri()
                            Glide.with(this@ExportVideoFragment)
                                .load(uri)
                                .transition(DrawableTransitionOptions.withCrossFade(1000))
                                .thumbnail(
                                    Glide.with(this@ExportVideoFragment)
                                        .load(thumbnailUri ?: uri)
                                        .apply(options)
                                )
                                .apply(options)
                                .into(binding.ivVideoCreate)
                            // Stored only after the load is issued, so the current load still uses
                            // the previous image as its thumbnail.
                            thumbnailUri = uri
                        }
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The value is shown with a percent sign, so 42 becomes "42%".
                    progress.collect { progress ->
                        binding.tvProgress.text = "$progress%"
                    }
                }
            }

            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    state.collect { state ->
                        when (state) {
                            // No UI change while the export is waiting or running; the progress
                            // flow covers that period.
                            ExportState.READY, ExportState.EXPORTING -> Unit
                            ExportState.SUCCESS -> {
                                activity?.let { activity ->
                                    if (!isExporting) {
                                        isExporting = true
                                        activity.showToastRes(R.string.save_video_success, Toast.LENGTH_LONG)
                                        // The interstitial is skipped while an app-open ad is
                                        // showing, so two full-screen ads never stack.
                                        if (!AppOpenAdManager.SingletonHolder.INSTANCE.showing) {
                                            InterstitialAd.SingletonHolder.INSTANCE
                                                .show(activity) {}
                                        }
                                    }
                                }
                                binding.tvShareTo.show()
                                binding.tvProgress.gone()
                                binding.groupShare.show()
                                binding.ivPlay.show()
                                binding.btnMakeAnother.show()
                                // Hiding overlayThumb also clears the "please wait" condition in
                                // checkExportPrerequisites, which unblocks play and share.
                                binding.overlayThumb.gone()
                                binding.tvGuide.text = getOutputPath()
                                binding.tvGuide.isSelected = true
                            }
                            // On failure the share and play controls are hidden, and the same
                            // error string appears both in tvGuide and in a snackbar.
                            ExportState.ERROR -> {
                                binding.tvProgress.gone()
                                binding.tvShareTo.gone()
                                binding.ivPlay.gone()
                                binding.groupShare.gone()
                                binding.overlayThumb.gone()
                                binding.tvGuide.text = getString(R.string.txt_error_generate_video_failed)

                                val errorMessage = getString(R.string.txt_error_generate_video_failed)
                                Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the view model's finalPath. While it is null, checkExportPrerequisites blocks play
     * and share.
     */
    fun getOutputPath(): String? {
        return exportVideoViewModel.finalPath
    }

    fun showCancelOrBackDialog() {
        context?.let { context ->
            val state = exportVideoViewModel.state.value
            // A running export asks for confirmation before leaving. In any other state a popup
            // offers back-to-edit and back-to-home.
            if (state == ExportState.EXPORTING) {
                ConfirmDialog(context, getString(R.string.tv_confirm), getString(R.string.mes_cancel_export_video),
                    {
                        // The state is checked again because the export may finish while the
                        // dialog is open. Only a running export has its jobs cancelled, but the
                        // activity finishes either way.
                        if (exportVideoViewModel.state.value == ExportState.EXPORTING) {
                            exportVideoViewModel.cancelJobs()
                        }
                        activity?.finish()
                    }, null
                ).show()
            } else {
                activity?.let { activity ->
                    val view = binding.ivBack
                    val popupWindow = PopupWindow()
                    val popupBinding = BackPressPopupBinding.inflate(layoutInflater)
                    popupBinding.backToEdit.setDebouncedClickListener(DismissPopupAction(popupWindow, this@ExportVideoFragment))
                    // "Back to home" dismisses, then opens Home after the interstitial. The dismiss
                    // listener restores the overlay and status bar.
                    popupBinding.backToHome.setDebouncedClickListener(DismissPopupCallbackAction(popupWindow, this@ExportVideoFragment))
                    popupWindow.contentView = popupBinding.root
                    // Converts 210 dp to pixels, rounding to the nearest pixel; at density 2.0
                    // this gives 420.5, which becomes 420.
                    popupWindow.width = (210 * activity.resources.displayMetrics.density + 0.5f).toInt()
                    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.setBackgroundDrawable(null)
                    // The overlay and status-bar color are changed while the popup is open. The
                    // dismiss listener restores both, whichever button or outside touch closes it.
                    binding.viewOverlay.show()
                    (activity as BaseActivity<*>).setStatusBarColor2(R.color.catalina_blue)
                    popupWindow.setOnDismissListener {
                        binding.viewOverlay.gone()
                        activity.setStatusBarColor2(R.color.gray_bg)
                    }

                    var location = intArrayOf(0, 0)
                    // Places the popup by the back button's vertical position on screen.
                    view.getLocationOnScreen(location)
                    // Full display height in pixels from the system resources.
                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    val popupHeight = (350 * activity.resources.displayMetrics.density + 0.5f).toInt()
                    val y = location[1]
                    // If a popup 350 dp tall fits below the button, the location is reset to
                    // (0,0), which selects showAsDropDown below. Otherwise it is lifted 192 dp
                    // above the button. At density 3.0 on a 2400 px screen, a button at y 100
                    // gives 100 + 1050 < 2400, so it drops down. A button at y 2000 fails the test
                    // and the popup is shown at y 2000 − 576 = 1424.
                    if (screenHeight > y + popupHeight) {
                        location = intArrayOf(0, 0)
                    } else {
                        location[1] = y - (192 * activity.resources.displayMetrics.density + 0.5f).toInt()
                    }
                    if (location[0] == 0 && location[1] == 0) {
                        popupWindow.showAsDropDown(view)
                    } else {
                        popupWindow.showAtLocation(view, Gravity.TOP, location[0], location[1])
                    }
                }
            }
        }
    }

    private fun shareToPackage(name: String) {
        // Returns early when the snackbar was shown. Passing the check also means getOutputPath()
        // is non-null for the !! below.
        if (checkExportPrerequisites()) {
            return
        }
        val context = context ?: return
        // A null launch intent means the target app is not installed, so its Play Store page is
        // opened instead. Any exception while building or starting the share is shown in a snackbar.
        requireActivity().packageManager.getLaunchIntentForPackage(name)
            ?.let {
                try {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.setPackage(name)
                    share.type = "video/*"
                    val file = File(getOutputPath()!!)
                    // A content uri is built first. Below API 24 it is replaced with a plain file
                    // uri and no grant flag is added; from API 24 the content uri is kept with a
                    // read grant.
                    var uri: Uri = FileProvider.getUriForFile(context, "com.dorvetor.videomaker.fileprovider", file)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(File(getOutputPath()!!))
                    } else {
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    // setPackage limits the chooser to the target app.
                    startActivity(Intent.createChooser(share, getString(R.string.txt_title_share_video)))
                } catch (e: Exception) {
                    Snackbar.make(binding.root, e.localizedMessage ?: e.toString(), Snackbar.LENGTH_SHORT).show()
                }
            } ?: kotlin.run {
            // Opens the target app's Play Store page, built from the same package id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$name")))
        }
    }

    /**
     * Returns true when the action must be blocked, after showing why. A visible overlayThumb
     * takes priority over a missing output path, so only one message is shown.
     */
    fun checkExportPrerequisites(): Boolean {
        val msgRes = when {
            binding.overlayThumb.isVisible -> R.string.txt_error_please_wait_generate
            getOutputPath() == null -> R.string.txt_error_export_video_before
            else -> null
        }
        return msgRes?.let {
            val errorMessage = getString(it)
            Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
            true
        } ?: false
    }

}
