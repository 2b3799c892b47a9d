/*
 * Hosts the home navigation container and ties purchase state to ad behaviour. While started, it
 * refreshes purchases, and each emission from either pro flow pushes the stored disableAds flag
 * into every ad singleton, dropping their cached ads when ads are off. onReady pops the navigation
 * stack unless the home screen is current; there it may show the rate dialog, then an exit dialog
 * built on a cached native ad, or finish. Each resume clears unused split media.
 */
package com.dorvetor.videomaker.activity

import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import com.dorvetor.videomaker.fragment.home.HomeFragment
import ads.AppOpenAdManager
import ads.InterstitialAd
import ads.NativeAdHelper
import ads.NoVideoInterstitialAd
import ads.RewardedAdManager
import app.callbacks.InjectableActivity
import databinding.ActivityHomeBinding
import app.rename.ExitAppDialog
import app.extensions.setTransparentStatusBar
import kotlinx.coroutines.launch
import app.media.MediaFiles
import model.RateState
import app.dialog.RateAppDialog

class HomeActivity : InjectableActivity<ActivityHomeBinding>() {

    private val inAppViewModel by viewModels<InAppPurchasedViewModel>()

    companion object {
        const val initialIndex = 0
    }

    override fun createBinding(): ActivityHomeBinding {
        // The root view is passed as both binding arguments, so the layout root must be a
        // FragmentContainerView or the cast below throws.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
            ?: throw NullPointerException("rootView")
        val root = view as FragmentContainerView
        return ActivityHomeBinding(root, root)
    }

    override fun initListeners() {

    }

    override fun initViews() {
        setTransparentStatusBar()
        copyAssetsIfNeeded()
        // repeatOnLifecycle reruns the block each time the activity reaches STARTED and cancels it
        // on stop, so purchases are refreshed on every return to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                inAppViewModel.refreshPurchases()
            }
        }
    }

    override fun initFeatures() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                inAppViewModel.proState.collect {
                    // Ad state follows the stored config, not the emitted value
                    val disableAds = configApp.disableAds
                    InterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
                    NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
                    val appOpenAdManager = AppOpenAdManager.SingletonHolder.INSTANCE
                    appOpenAdManager.isPremium = disableAds
                    // Setting the field to null drops the ad the singleton holds; when disableAds
                    // is false, any loaded ad is kept.
                    if (disableAds) {
                        appOpenAdManager.appOpenAd = null
                    }
                    val nativeAdHelper = NativeAdHelper.instance
                    nativeAdHelper.isPremium = disableAds
                    if (disableAds) {
                        nativeAdHelper.nativeAdExit = null
                    }
                    val rewardedAdManager = RewardedAdManager.SingletonHolder.INSTANCE
                    rewardedAdManager.isDisabled = disableAds
                    if (disableAds) {
                        rewardedAdManager.rewardedAd = null
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This second collector runs the same update for the yearly plan concurrently with
                // the first, so an emission from either flow reapplies the config.
                inAppViewModel.yearlyProState.collect {
                    // Ad state follows the stored config, not the emitted value
                    val disableAds = configApp.disableAds
                    InterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
                    NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
                    val appOpenAdManager = AppOpenAdManager.SingletonHolder.INSTANCE
                    appOpenAdManager.isPremium = disableAds
                    if (disableAds) {
                        appOpenAdManager.appOpenAd = null
                    }
                    val nativeAdHelper = NativeAdHelper.instance
                    nativeAdHelper.isPremium = disableAds
                    if (disableAds) {
                        nativeAdHelper.nativeAdExit = null
                    }
                    val rewardedAdManager = RewardedAdManager.SingletonHolder.INSTANCE
                    rewardedAdManager.isDisabled = disableAds
                    if (disableAds) {
                        rewardedAdManager.rewardedAd = null
                    }
                }
            }
        }
    }

    override fun onReady() {
        val fragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)

        if (currentFragment == null || currentFragment is HomeFragment) {
            val config = configApp
            // Rate prompt: never when declined for good, only after two creations,
            // and at most once a day unless it has not been shown yet
            val canShowAppRate = config.rateState != RateState.NEVER_SHOW.ordinal &&
                config.fileCreation >= 2 &&
                (config.rateState == RateState.NOT_SHOW.ordinal ||
                    System.currentTimeMillis() - config.lastRateTime >= 86_400_000L)
            // Example: rateState LATER, fileCreation 3, last shown 20 hours ago gives 72,000,000
            // ms, below 86,400,000, so no prompt is shown and the exit path runs instead.
            if (canShowAppRate) {
                // Both dialog callbacks finish the activity.
                RateAppDialog(this, { finish() }, { finish() })
                    .show()
                // Storing LATER and the current time starts the one-day wait; returning here skips
                // the exit dialog for this call.
                configApp.rateState = RateState.LATER.ordinal
                configApp.lastRateTime = System.currentTimeMillis()
                return
            }

            // The exit dialog needs a cached native ad; initFeatures nulls it when ads are
            // disabled, so in that case the activity simply finishes.
            val nativeAdExit = NativeAdHelper.instance.nativeAdExit
            if (nativeAdExit != null) {
                ExitAppDialog(this, nativeAdExit).show()
            } else {
                finish()
            }
        } else {
            // Away from home, this steps the firstContainer's navigation back by one destination.
            findNavController(binding.firstContainer.id).popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after creation.
        MediaFiles.deleteUnusedSplits(null)
    }
}
