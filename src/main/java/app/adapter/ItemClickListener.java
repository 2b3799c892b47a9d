/*
 * Turns a click on a row view into one call of the adapter's onItemClick callback, passing the row
 * position and list item captured when the listener was built. It returns Unit, as a Kotlin
 * Function1 must.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import effects.ListItem;

public final class ItemClickListener implements Function1 {
    public final ListItem $item;
    public final int $position;
    public final EffectVideoAdapter this$0;

    public ItemClickListener(EffectVideoAdapter adapter, int position, ListItem item) {
        this.this$0 = adapter;
        this.$position = position;
        this.$item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        View view = (View) arg;
        EffectVideoAdapter this$0 = this.this$0;
        // The checks run in this order on every click, so a null adapter, item or clicked view
        // throws before the callback is reached.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ListItem item = this.$item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(view, "it");
        this$0.onItemClick.invoke(Integer.valueOf(this.$position), item);
        return Unit.INSTANCE;
    }
}
