/*
 * Kotlin callback that ignores its argument and calls the owning MusicAdapter2's no-argument
 * onItemEditClick, then returns Unit as Function1 requires.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelClickFunction implements Function1 {
    public final MusicAdapter2 owner;

    public CancelClickFunction(MusicAdapter2 musicAdapter2) {
        this.owner = musicAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.onItemEditClick.invoke();
        return Unit.INSTANCE;
    }
}
