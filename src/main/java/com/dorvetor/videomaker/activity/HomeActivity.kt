package com.dorvetor.videomaker.activity

import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dorvetor.videomaker.R
// [not in the build yet] import com.dorvetor.videomaker.billing.InAppPurchasedViewModel
import com.dorvetor.videomaker.fragment.home.HomeFragment
import ads.AppOpenAdManager
import ads.DefaultInterstitialAd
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

// [not in the build yet]     private val inAppViewModel by viewModels<InAppPurchasedViewModel>()

    companion object {
        const val initialIndex = 0
    }

    override fun createBinding(): ActivityHomeBinding {
        // Inflated with no parent; the cast below throws if the layout root is not a
        // FragmentContainerView.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
            ?: throw NullPointerException("rootView")
        val root = view as FragmentContainerView
        // The layout root is itself the nav host, so it fills both binding slots.
        return ActivityHomeBinding(root, root)
    }

    override fun initListeners() {

    }

    override fun initViews() {
        setTransparentStatusBar()
        copyAssetsIfNeeded()
        // repeatOnLifecycle suspends until the activity is destroyed, so each loop needs its own
        // launch. Purchases are refreshed on every start and the refresh is cancelled on stop.
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 inAppViewModel.refreshPurchases()
// [not in the build yet]             }
// [not in the build yet]         }
    }

    override fun initFeatures() {
// [not in the build yet]         // Both collectors apply the same ad update, so an emission from either flow re-applies the
// [not in the build yet]         // flags. Loaded ads are dropped only when disabling; a false value keeps them.
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 inAppViewModel.proState.collect {
// [not in the build yet]                     // Ad state follows the stored config, not the emitted value
// [not in the build yet]                     val disableAds = configApp.disableAds
// [not in the build yet]                     DefaultInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
// [not in the build yet]                     NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
// [not in the build yet]                     val appOpenAdManager = AppOpenAdManager.SingletonHolder.INSTANCE
// [not in the build yet]                     appOpenAdManager.premium = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         appOpenAdManager.ad = null
// [not in the build yet]                     }
// [not in the build yet]                     val nativeAdHelper = NativeAdHelper.SingletonHolder.INSTANCE
// [not in the build yet]                     nativeAdHelper.premium = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         nativeAdHelper.nativeAdExit = null
// [not in the build yet]                     }
// [not in the build yet]                     val rewardedAdManager = RewardedAdManager.SingletonHolder.INSTANCE
// [not in the build yet]                     rewardedAdManager.disabled = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         rewardedAdManager.ad = null
// [not in the build yet]                     }
// [not in the build yet]                 }
// [not in the build yet]             }
// [not in the build yet]         }
// [not in the build yet]         // Kept in its own launch because the collector above never returns while started.
// [not in the build yet]         lifecycleScope.launch {
// [not in the build yet]             repeatOnLifecycle(Lifecycle.State.STARTED) {
// [not in the build yet]                 inAppViewModel.yearlyProState.collect {
// [not in the build yet]                     // Ad state follows the stored config, not the emitted value
// [not in the build yet]                     val disableAds = configApp.disableAds
// [not in the build yet]                     DefaultInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
// [not in the build yet]                     NoVideoInterstitialAd.SingletonHolder.INSTANCE.setPremium(disableAds)
// [not in the build yet]                     val appOpenAdManager = AppOpenAdManager.SingletonHolder.INSTANCE
// [not in the build yet]                     appOpenAdManager.premium = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         appOpenAdManager.ad = null
// [not in the build yet]                     }
// [not in the build yet]                     val nativeAdHelper = NativeAdHelper.SingletonHolder.INSTANCE
// [not in the build yet]                     nativeAdHelper.premium = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         nativeAdHelper.nativeAdExit = null
// [not in the build yet]                     }
// [not in the build yet]                     val rewardedAdManager = RewardedAdManager.SingletonHolder.INSTANCE
// [not in the build yet]                     rewardedAdManager.disabled = disableAds
// [not in the build yet]                     if (disableAds) {
// [not in the build yet]                         rewardedAdManager.ad = null
// [not in the build yet]                     }
// [not in the build yet]                 }
// [not in the build yet]             }
// [not in the build yet]         }
    }

    override fun onReady() {
        // Handles back presses: the home screen, or no screen, leaves the app, and any other
        // screen pops one destination.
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
            // 86,400,000 ms is 24 × 60 × 60 × 1000, one day. Setting LATER and stamping the time
            // means the next back press within a day skips the prompt and reaches the exit path.
            if (canShowAppRate) {
                // Both callbacks passed to the dialog finish the activity.
                RateAppDialog(this, { finish() }, { finish() })
                    .show()
                configApp.rateState = RateState.LATER.ordinal
                configApp.lastRateTime = System.currentTimeMillis()
                // Returns so the exit dialog is not shown over the rate prompt.
                return
            }

            val nativeAdExit = NativeAdHelper.SingletonHolder.INSTANCE.nativeAdExit
            if (nativeAdExit != null) {
                ExitAppDialog(this, nativeAdExit).show()
            } else {
                finish()
            }
        } else {
            findNavController(binding.navHostFragment.id).popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens.
        MediaFiles.deleteUnusedSplits(null)
    }
}
