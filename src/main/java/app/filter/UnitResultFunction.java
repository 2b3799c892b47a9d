/*
 * No-op callback that does nothing and returns Unit.INSTANCE.
 */
package app.filter;

import core.Unit;
import functions.Function0;

public final class UnitResultFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
