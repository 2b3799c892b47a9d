/*
 * Floating action button implementation that leaves shadows to platform elevation and sets
 * elevation and translationZ according to view state. On API 21, i() applies the values directly
 * each time a state set is passed in. On other versions, j() installs a StateListAnimator whose
 * entries set elevation instantly and animate translationZ over 100 ms. Padding from f() is zero
 * unless the shadow delegate's owner has Q set, or b is set together with a negative size
 * dimension. The stored animator lets j() tell whether the view still carries the animator it last
 * installed.
 */
package nornetor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

public final class LollipopNorneTor extends FloatingActionButtonImpl {
    /**
     * Starts as null, so the first j() builds an animator only if the view has none. An animator
     * set on the view from elsewhere afterwards is left alone.
     */
    public StateListAnimator stateListAnimator;

    public LollipopNorneTor(FloatingActionButton view, FloatingActionButton.ShadowDelegateImpl shadowDelegate) {
        super(view, shadowDelegate);
    }

    /**
     * Parsed as Q || (b && size < 0), the same two tests that steer f() away from its all-zero
     * branch.
     */
    public final boolean isCompatPaddingRequired() {
        return ((FloatingActionButton.ShadowDelegateImpl) r).this$0.Q || b && q.getSizeDimension() < 0;
    }

    @Override
    public final float e() {
        // Reads the elevation currently on the view rather than a stored value.
        return q.getElevation();
    }

    @Override
    public final void f(Rect rect) {
        if (((FloatingActionButton.ShadowDelegateImpl) r).this$0.Q) {
            super.f(rect);
        } else if (!b || q.getSizeDimension() >= 0) {
            rect.set(0, 0, 0, 0);
        } else {
            // For example, a size dimension of -41 gives (0 + 41) / 2 = 20 by integer division, so
            // 20 is applied on every side.
            final int horizontalPadding = (0 - q.getSizeDimension()) / 2;
            rect.set(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        }
    }

    @Override
    public final void g() {
        // No operation.
    }

    @Override
    public final void h() {
        n();
        throw null;
    }

    @Override
    public final void i(int[] stateSet) {
        // Only API 21 sets values here. Other versions get their elevation from the
        // StateListAnimator built in j().
        if (Build.VERSION.SDK_INT != 21) {
            return;
        }
        if (q.isEnabled()) {
            q.setElevation(d);
            // Pressed is tested before focus or hover, so pressing takes priority over both.
            if (q.isPressed()) {
                q.setTranslationZ(f);
            } else if (q.isFocused() || q.isHovered()) {
                q.setTranslationZ(e);
            } else {
                q.setTranslationZ(0f);
            }
        } else {
            // A disabled button is flattened: elevation and translationZ are both zero, whatever
            // the press or focus state.
            q.setElevation(0f);
            q.setTranslationZ(0f);
        }
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            // On API 21 no animator is built; the view is asked to recompute its drawable state
            // instead.
            q.refreshDrawableState();
        } else if (q.getStateListAnimator() == stateListAnimator) {
            // Create an animator that handles the elevation and translationZ for each state,
            // and set it on the FAB
            StateListAnimator animator = new StateListAnimator();

            AnimatorSet set = createElevationAnimator(elevation, pressedTranslationZ);
            // StateListAnimator uses the first entry whose state set matches, so insertion order
            // decides priority. C gets the pressed translation, then D, E and F get the
            // hovered/focused one, then G, then H.
            animator.addState(FloatingActionButtonImpl.C, set);

            set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            animator.addState(FloatingActionButtonImpl.D, set);

            set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            animator.addState(FloatingActionButtonImpl.E, set);

            set = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            animator.addState(FloatingActionButtonImpl.F, set);

            set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            ObjectAnimator elevationAnimator =
                    ObjectAnimator.ofFloat(q, "elevation", elevation).setDuration(0);
            animators.add(elevationAnimator);
            // Only on API 22 to 24, an extra 100 ms step animates translationZ to the value it has
            // when j() runs, before the final 100 ms drop to 0. That entry therefore takes 200 ms
            // there instead of 100.
            if (sdkInt >= 22 && sdkInt <= 24) {
                ObjectAnimator translationZAnimator =
                        ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, q.getTranslationZ()).setDuration(100);
                animators.add(translationZAnimator);
            }

            ObjectAnimator translationZAnimator =
                    ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, 0f).setDuration(100);
            animators.add(translationZAnimator);
            // Played in sequence, unlike createElevationAnimator, which runs its two animators
            // together.
            set.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.x);
            animator.addState(FloatingActionButtonImpl.G, set);

            // The last entry animates both elevation and translationZ to 0.
            set = createElevationAnimator(0f, 0f);
            animator.addState(FloatingActionButtonImpl.H, set);

            // Stored before installing, so the next j() recognises this animator and rebuilds it
            // with the new values.
            this.stateListAnimator = animator;
            q.setStateListAnimator(animator);
        }
        if (isCompatPaddingRequired()) {
            n();
            throw null;
        }
    }

    @Override
    public final void l() {
        // No Op.
    }

    @Override
    public final void m() {
        // Nothing to do.
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ moves over 100 ms; both start together and
     * share interpolator x.
     */
    public final AnimatorSet createElevationAnimator(
            final float elevation, final float translationZ) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator elevationAnimator =
                ObjectAnimator.ofFloat(q, "elevation", elevation).setDuration(0);
        ObjectAnimator translationZAnimator =
                ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, translationZ).setDuration(100);
        set.play(elevationAnimator).with(translationZAnimator);
        set.setInterpolator(FloatingActionButtonImpl.x);
        return set;
    }
}
