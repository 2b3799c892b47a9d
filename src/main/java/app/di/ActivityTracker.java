/*
 * Keeps MyApp.activity pointing at the most recently started activity, which
 * AppOpenLifecycleObserver later reads to choose the activity an app-open ad is shown over.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.AppOpenAdManager;
import com.dorvetor.videomaker.app.MyApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onActivityStarted changes state. The other callbacks just pass their arguments to Intrinsics.checkNotNullParameter.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	public final MyApp app;

	@Override
	public void onActivityResumed(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityPaused(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	@Override
	public void onActivityStarted(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		// While AppOpenAdManager reports an ad on screen, starts are ignored. app.activity
		// therefore keeps the activity that was current when the ad began, not one started during
		// it.
		if (!AppOpenAdManager.SingletonHolder.INSTANCE.showing) {
			app.activity = activity;
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle p1) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		// The saved-state bundle is checked as well, so a null bundle throws here just as a null
		// activity does.
		Intrinsics.checkNotNullParameter(p1, "p1");
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
	}

	public ActivityTracker(MyApp app) {
		this.app = app;
	}
}
