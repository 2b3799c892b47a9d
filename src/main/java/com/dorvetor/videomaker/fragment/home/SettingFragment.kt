/*
 * Settings screen that shows the app version, flags whether a store update is available, sends
 * each row's click to its handler and shows purchase state from a billing view model shared with
 * the activity. initViews sizes a top spacer to the status bar, starts an asynchronous update
 * check and asks the view model for free-trial data. initObservers collects the view model's flows
 * while the fragment is STARTED, hiding the trial group and relabelling the trial button from
 * configApp. showWarningIcon carries the update result from the check's callback to a RESUMED
 * block that re-applies it to the view.
 */
package com.dorvetor.videomaker.fragment.home

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.ResultDispatcher
import app.callbacks.StickerRefreshAndShareHandler
import app.extensions.SystemBarsHelper.setLightStatusBars
import app.extensions.getStringRes
import app.ui.listeners.BaseSettingFragment
import app.ui.listeners.RateAppClickHandler
import app.ui.listeners.SettingDismissClickHandler
import app.ui.listeners.SettingDispatchHandler
import app.ui.listeners.SettingQANavigationHandler
import app.ui.listeners.SettingSwitchHandler
import app.ui.listeners.SettingToPremiumClickHandler
import app.media.setDebouncedClickListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import com.dorvetor.videomaker.databinding.FragmentSettingsBinding
import config.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import toast.ToastHelper

class SettingFragment : BaseSettingFragment<FragmentSettingsBinding>(
    FragmentSettingsBinding::inflate
) {

    /**
     * Scoped to the host activity, so this fragment shares one instance with any other fragment of
     * that activity that asks for the same class.
     */
    val viewModel: InAppPurchasedViewModel by activityViewModels()

    /**
     * Stays false until the update check succeeds, and is then kept for the life of the fragment
     * instance.
     */
    @JvmField
    var showWarningIcon: Boolean = false
    private lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var configApp: AppConfig

    override fun initViews() {
        // The spacer takes the status bar's top inset as its height, so a 24px status bar gives a
        // 24px spacer. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { _, insets ->
            binding.spaceTop.updateLayoutParams {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        val window = getHostWindow()
        if (window != null) {
            setLightStatusBars(window, false)
        }

        binding.tvVersion.text = "Video Maker 2.1.19"

        val context = requireContext()
        appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Runs asynchronously. It stores the flag and updates the view if a binding exists; the
        // RESUMED block below also applies it.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            showWarningIcon = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            // The safe call skips the view update when the callback arrives while no binding
            // exists, and the stored flag is applied on the next resume.
            _binding?.tvCheckUpdate?.showWarningIcon = showWarningIcon
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // This block runs again on each resume, so a view that was recreated gets the last
                // known flag.
                _binding?.tvCheckUpdate?.showWarningIcon = showWarningIcon
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }

        viewModel.getFreeTrial()
    }

    /**
     * Each handler receives this fragment or an integer argument, and what the integer selects is
     * decided inside the handler.
     */
    override fun initListeners() {
        binding.btnFreeTrial.setDebouncedClickListener(SettingToPremiumClickHandler())
        binding.ivBack.setDebouncedClickListener(SettingDismissClickHandler(this))
        binding.tvRestore.setDebouncedClickListener(SettingSwitchHandler(this, 0))
        binding.tvCheckUpdate.setDebouncedClickListener(SettingDispatchHandler(0, this))
        binding.tvQA.setDebouncedClickListener(SettingQANavigationHandler())
        binding.tvRateApp.setDebouncedClickListener(RateAppClickHandler(this))
        binding.tvPrivacyPolicy.setDebouncedClickListener(ResultDispatcher(1, this))
        binding.tvShare.setDebouncedClickListener(StickerRefreshAndShareHandler(1, this))
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A true value only triggers the check, and the success or failure shown comes
                // from configApp.isPurchased, not from the flow.
                viewModel.loadingState.collect { status ->
                    if (status) {
                        val isPurchased = configApp.isPurchased
                        binding.groupTrial.isGone = isPurchased
                        context?.let {
                            val toast = if (isPurchased) {
                                ToastHelper.successToast(it)
                            } else {
                                ToastHelper.customToast(
                                    it,
                                    it.getString(R.string.text_purchase_failed),
                                    AppCompatResources.getDrawable(it, 2131231082),
                                    ContextCompat.getColor(it, R.color.errorColor),
                                    ContextCompat.getColor(it, R.color.defaultTextColor)
                                )
                            }
                            toast.show()
                            // Resetting to false stops the same toast from showing again when
                            // collection restarts on the next STARTED. The reset only happens when
                            // a context is attached.
                            viewModel.loadingState.value = false
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored, and each emission just reads the purchase flag
                // again, as does the yearly collector below.
                viewModel.proState.collect {
                    binding.groupTrial.isGone = configApp.isPurchased
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.yearlyProState.collect {
                    binding.groupTrial.isGone = configApp.isPurchased
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailsState.collect { (price, _, headline) ->
                    val trialPrice = if (!configApp.hideTrialPrice) price else ""
                    binding.apply {
                        // With price "4.99", not purchased and not hidden, the label is the
                        // free-trial text, the "for" text and "4.99" joined by spaces. An empty
                        // price or a completed purchase shows the headline instead.
                        btnFreeTrial.text = if (trialPrice.isEmpty() || configApp.isPurchased) headline else
                            "${btnFreeTrial.getStringRes(R.string.text_free_trial)} ${btnFreeTrial.getStringRes(R.string.text_for)} $trialPrice"
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
