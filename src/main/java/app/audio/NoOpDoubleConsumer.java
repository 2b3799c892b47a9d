package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts a Double and ignores it; unboxing throws on null or non-Double input.
 */
public final class NoOpDoubleConsumer implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Double) value).doubleValue();
        return Unit.INSTANCE;
    }
}
