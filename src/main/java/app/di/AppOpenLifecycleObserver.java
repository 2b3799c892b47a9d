/*
 * On each lifecycle start, decides whether to show an app-open ad over the activity that
 * ActivityTracker last stored on MyApp, or else asks the ad manager to load one. It skips premium
 * users, moments when either interstitial type is on screen, a null activity, the splash screen,
 * and a missing media permission. State is shared through MyApp's appConfig and activity fields
 * and through the showing, disabled and ad fields of the AppOpenAdManager singleton. Only onStart
 * has a body.
 */
package app.di;

import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import ads.AppOpenAdManager;
import ads.AppOpenFullScreenCallback;
import ads.InterstitialAd;
import ads.NoVideoInterstitialAd;
import com.dorvetor.videomaker.ads.listener.OnAdDismissedListener;
import com.dorvetor.videomaker.activity.SplashActivity;
import com.dorvetor.videomaker.app.MyApp;
import app.extensions.ContextExKt;
import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLifecycleObserver implements DefaultLifecycleObserver {
	public final MyApp app;

	@Override
	public void onPause(LifecycleOwner owner) {}

	@Override
	public void onStart(LifecycleOwner owner) {
		MyApp app = this.app;

		AppConfig configApp = app.appConfig;
		// If configApp is null, Intrinsics.throwUninitializedPropertyAccessException is called with the field name. The throw null still ends the
		// method if that call returns.
		if (configApp == null) {
			Intrinsics.throwUninitializedPropertyAccessException("configApp");
			throw null;
		} else if (!configApp.isPremium() && !InterstitialAd.SingletonHolder.INSTANCE.showing && !NoVideoInterstitialAd.SingletonHolder.INSTANCE.showing) {
			Activity activity = app.activity;
			if (activity != null) {
				if (activity instanceof SplashActivity) {
					return;
				}

				if (ContextExKt.hasMediaPermissions(app)) {
					AppOpenAdManager manager = AppOpenAdManager.SingletonHolder.INSTANCE;
					// Does nothing on dismissal; it exists only to be handed to the full-screen
					// callback.
					OnAdDismissedListener listener = new OnAdDismissedListener() {
						@Override
						public void onDismissed() {}
					};
					Log.d("AdsDebug", "OpenAds_showAdIfAvailable_67: ");
					// A second start while the ad is still up neither shows nor loads another ad.
					if (manager.showing) {
						Log.d("AdsDebug", "The app open ad is already showing.");
					} else {
						String message;
						// When the manager is disabled, or no ad is available, control falls
						// through to log the reason and then request a load for the current
						// activity.
						if (manager.disabled) {
							message = "OpenAds_showAdIfAvailable_69: total show invalid";
						} else {
							if (manager.isAdAvailable()) {
								AppOpenAd appOpenAd = manager.ad;
								// The callback is attached before show, so events from this
								// showing reach a callback built with this activity.
								if (appOpenAd != null) {
									appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(activity, listener));
								}
								// Set before show(activity) is called. ActivityTracker stops updating
								// app.activity while this is true, so activities started during
								// the ad are not recorded.
								manager.showing = true;
								// The ad is read again after the callback has been set
								AppOpenAd adToShow = manager.ad;
								if (adToShow != null) {
									adToShow.show(activity);
								}
								// Returning here skips loadAd, so a new ad is not requested on the
								// show path.
								return;
							}
							message = "The app open ad is not ready yet.";
						}
						Log.d("AdsDebug", message);
						manager.loadAd(activity);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(LifecycleOwner owner) {

	}

	@Override
	public void onStop(LifecycleOwner owner) {}

	@Override
	public void onDestroy(LifecycleOwner owner) {}

	@Override
	public void onResume(LifecycleOwner owner) {}

	public AppOpenLifecycleObserver(MyApp app) {
		this.app = app;
	}
}
