/*
 * Kotlin Function0 that does nothing and returns Unit, for places that need a callback but no
 * action.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public Object invoke() {
        int i = TextToolFragment.DEFAULT_INDEX;
        return Unit.INSTANCE;
    }
}
