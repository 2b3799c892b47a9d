/*
 * Animation listener that runs the onFinished callback when the animation ends. One second later,
 * on the main thread, it makes the view clickable again through ViewClickableRunner. Start and
 * repeat only null-check the animation.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.callbacks.SupplierDispatch;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final View view;
    public final Function0<Unit> onFinished;

    public AnimationEndListener(View view, SupplierDispatch supplierDispatch) {
        this.onFinished = supplierDispatch;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        onFinished.invoke();
        // Posted to the main looper, so setClickable runs on the main thread 1000 ms after
        // onFinished returns.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewClickableRunner(view), 1000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
