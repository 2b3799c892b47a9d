/*
 * Zero-argument callback that passes its SplashActivity to the static navigateWhenReady and
 * returns Unit.INSTANCE, so code expecting a Function0 can trigger the splash navigation step.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity, so each invocation asks for navigation again.
 */
public final class SplashNavigateAction implements Function0 {

    public final SplashActivity activity;

    public SplashNavigateAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SplashActivity.navigateWhenReady(activity);
        return Unit.INSTANCE;
    }
}
