/*
 * Runs the home screen: it shows or loads a native ad, wires the home buttons to click handlers,
 * and hides the ad group for premium users. initViews applies insets and light status bars. Each
 * time the view reaches STARTED, it checks the ad slot, and if the config reports premium it
 * pushes that flag into every ad singleton and drops their cached ads. initObservers re-checks ad
 * visibility whenever either pro state emits. configApp is lateinit and must be assigned before
 * initViews or initObservers runs, or access throws.
 */
package com.dorvetor.videomaker.fragment.home

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.AppOpenAdManager
import ads.InterstitialAd
import ads.NativeAdHelper
import ads.NoVideoInterstitialAd
import ads.RewardedAdManager
import app.callbacks.ActivityLambdaHandler
import app.callbacks.SlideshowCallbacks
import app.callbacks.AlbumLoadCallback
import app.config.AppConfig
import app.extensions.SystemBarsHelper
import app.extensions.hideRoot
import app.insets.HomeWindowInsetsListener
import app.media.setDebouncedClickListener
import app.callbacks.PickVideoOrHomeHandler
import app.ui.listeners.BaseHomeFragment
import app.ui.listeners.CheckNativeAdsAction
import app.ui.listeners.HomeOrExportHandler
import app.ui.listeners.HomePickVideoClickHandler
import app.ui.listeners.HomeVideoClickListener
import app.ui.listeners.NavigateToSettingsListener
import app.ui.listeners.PickVideoClickListener
import app.ui.listeners.PremiumClickListener
import app.ui.listeners.loadNativeAds
import app.ui.listeners.showNativeAdsOnline
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import com.dorvetor.videomaker.databinding.FragmentHomeBinding
import kotlinx.coroutines.launch

class HomeFragment : BaseHomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Scoped to the hosting activity, so both pro state flows are shared with other fragments of
     * that activity.
     */
    private val viewModel: InAppPurchasedViewModel by activityViewModels()

    lateinit var configApp: AppConfig

    override fun initViews() {
        // Apply window insets to the root layout
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, HomeWindowInsetsListener(this))

        activity?.window?.let { window ->
            SystemBarsHelper.setLightStatusBars(window, true)
        }

        // The block restarts each time the lifecycle reaches STARTED, so the ad slot is re-checked
        // after returning from the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // childCount is never negative, so this holds only when the container is empty
                // (DEFAULT_INT is 0); a container that already holds an ad is left as it is.
                if (binding.adContainerView.childCount <= DEFAULT_INT) {
                    binding.adsLocal.hideRoot()

                    val nativeAdHelper = NativeAdHelper.SingletonHolder.INSTANCE
                    // A cached ad is shown directly only while ads are not disabled; a null ad or
                    // a disabled helper leads to a fresh load instead.
                    if (nativeAdHelper.ad != null && !nativeAdHelper.disabled) {
                        lifecycleScope.launch { showNativeAdsOnline() }
                    } else {
                        // If the fragment is detached, only this pass of the block ends; it runs
                        // again on the next STARTED.
                        val applicationContext = context?.applicationContext ?: return@repeatOnLifecycle
                        binding.adContainerView.removeAllViews()
                        nativeAdHelper.load(applicationContext)
                        nativeAdHelper.pendingCallback = CheckNativeAdsAction(this@HomeFragment)
                        // Launched as a separate coroutine, so this lifecycle block does not wait
                        // for the ad to load.
                        lifecycleScope.launch { loadNativeAds() }
                    }
                }
            }
        }

        if (configApp.isPremium()) {
            // Inside this branch premium is true, so every inner if below passes and each cached
            // ad is cleared; when not premium, nothing here changes the ad singletons.
            val premium = configApp.isPremium()
            InterstitialAd.SingletonHolder.INSTANCE.setPremium(premium)
            NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(premium)

            AppOpenAdManager.SingletonHolder.INSTANCE.premium = premium
            if (premium) {
                AppOpenAdManager.SingletonHolder.INSTANCE.ad = null
            }
            NativeAdHelper.SingletonHolder.INSTANCE.disabled = premium
            if (premium) {
                NativeAdHelper.SingletonHolder.INSTANCE.ad = null
            }
            RewardedAdManager.SingletonHolder.INSTANCE.disabled = premium
            if (premium) {
                RewardedAdManager.SingletonHolder.INSTANCE.ad = null
            }
        }
    }

    override fun initListeners() {
        /** Simple click listeners */
        binding.imgSetting.setDebouncedClickListener(NavigateToSettingsListener())
        binding.imgPremium.setDebouncedClickListener(PremiumClickListener(this))
        binding.groupCreateNew.setDebouncedClickListener(ActivityLambdaHandler(2, this))
        binding.btnMyVideo.setDebouncedClickListener(AlbumLoadCallback(1, this))

        /** -------------------------- Video editing features -------------------------- */
        binding.btnEditVideo.setDebouncedClickListener(PickVideoClickListener(this))
        binding.btnMusic.setDebouncedClickListener(PickVideoOrHomeHandler(1, this))
        binding.btnSpeed.setDebouncedClickListener(HomeOrExportHandler(0, this))
        binding.btnCut.setDebouncedClickListener(HomeVideoClickListener(0, this))
        binding.btnExtractAudio.setDebouncedClickListener(HomePickVideoClickHandler(this))

        /** ---------------------------- Ad interactions ------------------------------- */
        binding.adsLocal.label.setDebouncedClickListener(SlideshowCallbacks(1, this))
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is not used; visibility comes from configApp.isPremium(), so
                // the flow only triggers the re-check.
                viewModel.proState.collect {
                    binding.groupAds.visibility = if (!configApp.isPremium()) View.VISIBLE else View.GONE
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same re-check as above, triggered by the yearly plan state, so either purchase
                // type updates the ad group.
                viewModel.yearlyProState.collect {
                    binding.groupAds.visibility = if (!configApp.isPremium()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Compared against the ad container's child count to detect an empty slot.
         */
        const val DEFAULT_INT = 0
    }
}
