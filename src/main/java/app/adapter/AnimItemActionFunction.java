/*
 * Kotlin one-argument callback bound to one effect row. It ignores its argument and passes the
 * stored position and AnimItem to the owning EffectAdapter's selection callback.
 */
package app.adapter;

import com.dorvetor.videomaker.model.AnimItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimItemActionFunction implements Function1 {
    public final EffectAdapter owner;
    public final int position;
    public final AnimItem item;

    public AnimItemActionFunction(EffectAdapter effectAdapter, int i, AnimItem animItem) {
        this.owner = effectAdapter;
        this.position = i;
        this.item = animItem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.getOnItemSelected().invoke(this.position, this.item);
        // A Kotlin Function1 must return a value, so Unit.INSTANCE stands in for "no result".
        return Unit.INSTANCE;
    }
}
