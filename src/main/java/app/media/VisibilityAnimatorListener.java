/*
 * Animator listener that shows its view when the animation starts and hides it with GONE when it
 * ends, after running an optional end action.
 */
package app.media;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;
    public final View view;

    public VisibilityAnimatorListener(FrameLayout container, Function0 endAction) {
        this.view = container;
        this.endAction = endAction;
    }

    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        // The end action runs while the view is still visible, before GONE is set. Android also
        // reaches this method after a cancel.
        if (this.endAction != null) {
            this.endAction.invoke();
        }
        view.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        // Forces VISIBLE at the start even if the view was hidden, so the animation can be seen.
        view.setVisibility(View.VISIBLE);
    }
}
