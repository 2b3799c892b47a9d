/*
 * Takes no arguments and returns Unit.INSTANCE, with no effect beyond reading DEFAULT_INDEX.
 */
package app.effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitFunction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        int i = CustomAnimEffectFragment.DEFAULT_INDEX;
        return Unit.INSTANCE;
    }
}
