/*
 * Progress callback that unboxes the Double it receives and discards it; a null or non-Double
 * argument throws.
 */
package editmusic;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IgnoreDoubleFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Double) obj).doubleValue();
        return Unit.INSTANCE;
    }
}
