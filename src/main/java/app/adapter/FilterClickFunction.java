/*
 * Kotlin one-argument callback for one FilterAdapter2 row. It ignores its argument, passes the
 * captured position and FilterItem to the adapter's onItemClick, and returns Unit as Function1
 * requires.
 */
package app.adapter;

import com.dorvetor.videomaker.model.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterClickFunction implements Function1 {
    public final FilterAdapter2 owner;
    public final int position;
    public final FilterItem item;

    public FilterClickFunction(FilterAdapter2 filterAdapter2, int i, FilterItem filterItem) {
        this.owner = filterAdapter2;
        this.position = i;
        this.item = filterItem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.onItemClick.invoke(this.position, this.item);
        return Unit.INSTANCE;
    }
}
