/*
 * Slides a view group into place by animating translationY from an offset to zero, making it
 * visible at the start and running an optional action at the end.
 */
package app.media;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class AnimationUtilsKt {
    /**
     * The bits of i pick defaults: 1 starts from the view's height, 2 sets 200 ms and 4 drops the
     * end action. With i = 3, both f and j are replaced.
     */
    public static void animateTranslateY(ViewGroup viewGroup, float f, long j, Function0 function0, int i) {
        if ((i & 1) != 0) {
            f = viewGroup.getHeight();
        }
        if ((i & 2) != 0) {
            j = 200L;
        }
        if ((i & 4) != 0) {
            function0 = null;
        }
        animateTranslateY(viewGroup, f, j, function0);
    }

    public static void animateTranslateY(ViewGroup viewGroup, float f, long j, Function0 function0) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, f, 0.0F);
        animator.setDuration(j);
        animator.addListener(new ShowOnStartAnimatorListener(viewGroup, function0));
        animator.start();
    }
}
