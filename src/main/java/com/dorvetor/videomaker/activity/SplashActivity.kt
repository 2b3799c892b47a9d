/*
 * Runs the launch screen, where a Lottie animation plays while consent, ad SDK setup and
 * navigation proceed. initViews clears a filter folder when a stored version is old, attaches the
 * animation end listener, resets a preference and starts the consent flow. initializeMobileAds
 * starts MobileAds on a background thread and sets the shared ReadyState flag when it completes.
 * navigateWhenReady waits for the animation to end, loads ads only if that flag is set and the
 * user is not premium, then opens the next screen and finishes. onPause and onResume keep the
 * animation position across interruptions.
 */
package com.dorvetor.videomaker.activity

import ads.AppOpenAdManager
import ads.InterstitialAd
import ads.NativeAdHelper
import ads.NoVideoInterstitialAd
import ads.RewardedAdManager
import android.animation.Animator
import android.content.Context
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.callbacks.BaseFragmentWithComponent
import app.callbacks.SplashConsentCallback
import app.ui.binding.LottieOverlayBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import com.dorvetor.videomaker.R
import com.dorvetor.videomaker.app.MyApp
import consent.ConsentManager
import app.di.ActivityTracker
import app.di.AppOpenLifecycleObserver
import app.extensions.hasMediaPermissions
import app.extensions.setTransparentStatusBar
import app.extensions.startActivityWithAnim
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.MediaFiles
import readystate.ReadyState
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseFragmentWithComponent<LottieOverlayBinding>() {

    /**
     * Lottie progress saved in onPause, from 0 to 1.
     */
    var savedProgress = 0f
    /**
     * Set by AnimationEndListener and polled by navigateWhenReady every 100 ms.
     */
    var animationEnded = false
    /**
     * getAndSet does the check and the marking in one atomic step, so two callers racing each
     * other cannot both get past the guard.
     */
    val adsInitialized = AtomicBoolean(false)
    var consentHelper: ConsentManager? = null

    companion object {
        /** Read by the consent callback (SplashConsentCallback). */
        const val SPLASH_DEFAULT_INDEX = 0

        /** Index of the image the splash shows first: it has one, its animation. */
        const val DEFAULT_DISPLAYED_IMAGE = 0

        @JvmStatic
        fun initializeMobileAds(activity: SplashActivity) {
            // Runs only once per activity instance.
            if (activity.adsInitialized.getAndSet(true)) {
                return
            }
            Log.d("appdev", "SplashActivity_initializeMobileAdsSdk_106: ")
            val app = MyApp.instance!!
            val applicationContext = app.applicationContext
            val readyState = ReadyState.Holder.instance
            // ready is reset before initialization starts, so navigateWhenReady sees false until
            // the SDK's completion listener sets it to true.
            readyState.ready = false
            try {
                // Initialization runs on a new thread so the caller does not wait; only the
                // completion listener marks the SDK ready.
                Thread {
                    MobileAds.initialize(applicationContext) { readyState.ready = true }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Registered on the application and the process lifecycle, so they outlive this
            // activity.
            app.registerActivityLifecycleCallbacks(ActivityTracker(app))
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenLifecycleObserver(app))
        }

        @JvmStatic
        fun navigateWhenReady(activity: SplashActivity) {
            // The coroutine belongs to the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before the animation ends.
            activity.lifecycleScope.launch {
                // Waits for the splash animation to finish.
                while (!activity.animationEnded) {
                    delay(100)
                }
                // Premium users skip all ad loading but are still sent on to the next screen.
                if (!activity.configApp.isPremium()) {
                    val applicationContext = activity.applicationContext
                    val readyState = ReadyState.Holder.instance
                    // Ads load only if SDK initialization finished before the animation ended;
                    // otherwise nothing is loaded here and navigation goes ahead anyway.
                    if (readyState.ready) {
                        InterstitialAd.SingletonHolder.INSTANCE.load(applicationContext)
                        NoVideoInterstitialAd.SingletonHolder.INSTANCE.load(applicationContext)
                        AppOpenAdManager.SingletonHolder.INSTANCE.load(applicationContext)
                        NativeAdHelper.Holder.instance.load(applicationContext)
                        RewardedAdManager.SingletonHolder.INSTANCE.load(applicationContext)
                    }
                }
                // Users with media permission go to HomeActivity, others to PermissionActivity;
                // the splash then finishes.
                activity.startActivityWithAnim(
                    if (activity.hasMediaPermissions()) HomeActivity() else PermissionActivity()
                )
                activity.finish()
            }
        }

    }

    override fun onBindingCreated() {
        installSplashScreen()
    }

    /**
     * Only onAnimationEnd acts, and it is what releases the wait in navigateWhenReady; a cancel
     * leaves the flag unchanged.
     */
    private class AnimationEndListener(private val activity: SplashActivity) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            this.activity.animationEnded = true
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The only view bound is animSplash; if it is missing, the exception names its id.
     */
    override fun createBinding(): LottieOverlayBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val animSplash = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animSplash)
        if (animSplash == null) {
            val resourceName = view.resources.getResourceName(R.id.animSplash)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as ConstraintLayout
        return LottieOverlayBinding(root, animSplash)
    }

    override fun initViews() {
        setTransparentStatusBar()
        lifecycleScope.launch {
            val appConfig = configApp
            // Below the stored threshold, the Filter folder under the app's external files
            // directory is created if absent and passed to MediaFiles.deleteRecursively. The
            // stored version is then raised past the threshold, so later launches skip this step.
            if (appConfig.filterDirVersion < 32) {
                val fun_dir = "${MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null)}/Filter"
                val file = File(fun_dir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                MediaFiles.deleteRecursively(File(file.absolutePath))
                configApp.filterDirVersion = 53
            }
        }
        lifecycleScope.launch {
            // Attaches the listener whose end callback sets animationEnded.
            binding!!.animSplash.addAnimatorListener(
                SplashActivity.AnimationEndListener(this@SplashActivity)
            )
        }
        // CHECK_GDPR is reset to false on every launch, before the consent flow starts.
        getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("CHECK_GDPR", false).apply()

        // Consent runs first; its callbacks call initializeMobileAds and navigateWhenReady, and the
        // first one ignores repeated calls.
        SplashConsentCallback(this).invoke()
    }

    override fun onPause() {
        super.onPause()
        // Pausing first means the saved progress matches the point where the animation stopped.
        binding!!.animSplash.pauseAnimation()
        savedProgress = binding!!.animSplash.progress
    }

    override fun onResume() {
        super.onResume()
        // An animation that had already reached progress 1 is not resumed.
        if (savedProgress < 1f) {
            binding!!.animSplash.resumeAnimation()
        }
    }
}
