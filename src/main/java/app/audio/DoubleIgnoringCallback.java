/*
 * Accepts a Double, unboxes it and discards it; a null argument throws when unboxed.
 */
package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleIgnoringCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Double) obj).doubleValue();
        return Unit.INSTANCE;
    }
}
