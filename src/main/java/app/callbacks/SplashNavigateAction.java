package app.callbacks;

import com.dorvetor.videomaker.activity.SplashActivity;

import kg.Unit;
import xg.Function0;
import yg.Intrinsics;

/**
 * Runs only the navigation step; unlike ScopedClickHandler kind 0, it does not initialize mobile
 * ads.
 */
public final class SplashNavigateAction implements Function0 {

    public final SplashActivity activity;

    public SplashNavigateAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int defaultDisplayedImage = SplashActivity.DEFAULT_DISPLAYED_IMAGE;
        SplashActivity activity = this.activity;
        Intrinsics.f(activity, "this$0");
        SplashActivity.navigateWhenReady(activity);
        return Unit.a;
    }
}
