/*
 * Kotlin one-argument callback for one row of an EffectLottieAdapter. It ignores its argument and
 * passes the captured position, then the AnimItem, to the adapter's onItemClick.
 */
package app.adapter;

import com.dorvetor.videomaker.model.AnimItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimItemActionFunction2 implements Function1 {
    public final EffectLottieAdapter owner;
    public final int position;
    public final AnimItem item;

    public AnimItemActionFunction2(EffectLottieAdapter effectLottieAdapter, int i, AnimItem animItem) {
        this.owner = effectLottieAdapter;
        this.position = i;
        this.item = animItem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.onItemClick.invoke(this.position, this.item);
        // Unit.INSTANCE is returned because a Kotlin Function1 must produce a value.
        return Unit.INSTANCE;
    }
}
