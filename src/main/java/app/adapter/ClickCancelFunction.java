/*
 * Kotlin callback that ignores its argument and calls the owning MusicAdapter2's no-argument
 * onPopularTabClick, then returns Unit as Function1 requires.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCancelFunction implements Function1 {
    public final MusicAdapter2 owner;

    public ClickCancelFunction(MusicAdapter2 musicAdapter2) {
        this.owner = musicAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.onPopularTabClick.invoke();
        return Unit.INSTANCE;
    }
}
