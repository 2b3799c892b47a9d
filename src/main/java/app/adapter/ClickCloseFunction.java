/*
 * Kotlin callback that ignores its argument and calls the owning MusicAdapter2's no-argument
 * onMySongsTabClick, then returns Unit as Function1 requires.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCloseFunction implements Function1 {
    public ClickCloseFunction(MusicAdapter2 musicAdapter2) {
        this.owner = musicAdapter2;
    }

    public final MusicAdapter2 owner;

    @Override
    public final Object invoke(Object p0) {
        this.owner.onMySongsTabClick.invoke();
        return Unit.INSTANCE;
    }
}
