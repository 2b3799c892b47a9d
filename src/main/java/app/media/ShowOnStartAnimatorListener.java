/*
 * Animator listener that makes its view visible as the animation starts and runs an optional end
 * action when it ends. Cancel and repeat do nothing.
 */
package app.media;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShowOnStartAnimatorListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;
    public final View view;

    public ShowOnStartAnimatorListener(ViewGroup viewGroup, Function0 function0) {
        this.view = viewGroup;
        this.endAction = function0;
    }

    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    /**
     * Android calls onAnimationEnd after a cancel too, so a cancelled animation still runs the end
     * action. A null action is skipped.
     */
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        Function0<Unit> function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        // Set visible at the start, so the view appears already at the animation's first value.
        this.view.setVisibility(View.VISIBLE);
    }
}
