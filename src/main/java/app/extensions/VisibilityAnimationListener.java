/*
 * Animation listener that hides its view with GONE when the animation ends and then, if a callback
 * was given, calls it with true; start and repeat do nothing.
 */
package app.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;


public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final Function1<Boolean, Unit> onComplete;
    public final View view;

    public VisibilityAnimationListener(FrameLayout frameLayout, Function1<Boolean, Unit> editImageBooleanCallback) {
        this.view = frameLayout;
        this.onComplete = editImageBooleanCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, so it takes up no space after the animation.
        view.setVisibility(View.GONE);
        Function1<Boolean, Unit> function = onComplete;
        // The callback is optional; a null one just skips the notification.
        if (function != null) {
            function.invoke(Boolean.valueOf(true));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
