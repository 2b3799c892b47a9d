/*
 * Interpolates floats through a FloatEvaluator and snaps any result below 0.1 to zero.
 */
package nornetor;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    /**
     * Must be assigned before the first evaluate call, since nothing in this class creates it.
     */
    public FloatEvaluator floatEvaluator;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float v = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // For example, 0.05 becomes 0.0, 0.1 stays 0.1, and a negative value such as -2 also
        // becomes 0.0.
        return v < 1e-1f ? 0.0f : v;
    }

}
