package app.di;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.s_2;

import ads.AppOpenAdManager;
import ads.AppOpenFullScreenCallback;
import ads.InterstitialAd;
import ads.NoVideoInterstitialAd;
import com.dorvetor.videomaker.ads.listener.OnAdDismissedListener;
import com.dorvetor.videomaker.activity.SplashActivity;
import com.dorvetor.videomaker.app.MyApp;
import app.extensions.ContextExKt;
import com.dorvetor.videomaker.config.AppConfig;
import yg.j_2;

public final class AppOpenLifecycleObserver implements androidx.lifecycle.e_2 {
	public final MyApp app;

	@Override
	public void e(s_2 owner) {}

	/**
	 * Shows the app open ad only for non-premium users, and only when no interstitial is showing.
	 */
	@Override
	public void onStart(s_2 owner) {
		MyApp app = this.app;

		AppConfig configApp = app.configApp;
		// If configApp is null, j_2.l is called with the field name. The throw null still ends the
		// method if that call returns.
		if (configApp == null) {
			j_2.l("configApp");
			throw null;
		} else if (!configApp.isPremium() && !InterstitialAd.SingletonHolder.INSTANCE.showing && !NoVideoInterstitialAd.SingletonHolder.INSTANCE.showing) {
			Activity activity = app.activity;
			if (activity != null) {
				// No ad over the splash screen, and none until media permissions are granted.
				if (activity instanceof SplashActivity) {
					return;
				}

				if (ContextExKt.hasMediaPermissions(app)) {
					AppOpenAdManager manager = AppOpenAdManager.SingletonHolder.INSTANCE;
					OnAdDismissedListener listener = new OnAdDismissedListener() {
						@Override
						public void onDismissed() {}
					};
					Log.d("AdsDebug", "OpenAds_showAdIfAvailable_67: ");
					if (manager.showing) {
						Log.d("AdsDebug", "The app open ad is already showing.");
					} else {
						String message;
						// If showing is invalid or no ad is ready, this only logs and starts
						// loading one for a later start.
						if (manager.totalShowInvalid) {
							message = "OpenAds_showAdIfAvailable_69: total show invalid";
						} else {
							if (manager.isAdAvailable()) {
								f8.a_2 appOpenAd = manager.appOpenAd;
								if (appOpenAd != null) {
									appOpenAd.c(new AppOpenFullScreenCallback(activity, listener));
								}
								// Set before d(activity) is called. ActivityTracker stops updating
								// app.activity while this is true, so activities started during
								// the ad are not recorded.
								manager.showing = true;
								// The ad is read again after the callback has been set
								f8.a_2 adToShow = manager.appOpenAd;
								if (adToShow != null) {
									adToShow.d(activity);
								}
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
	public void a(s_2 owner) {

	}

	@Override
	public void onStop(s_2 owner) {}

	@Override
	public void onDestroy(s_2 owner) {}

	@Override
	public void b(s_2 owner) {}

	public AppOpenLifecycleObserver(MyApp app) {
		this.app = app;
	}
}
