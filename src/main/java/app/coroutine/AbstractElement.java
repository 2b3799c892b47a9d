/*
 * Base class for a context element that also serves as a whole context by itself. get and minusKey
 * compare the given key with the stored key through ElementOps. plus hands both sides to
 * CoroutineContextOps.plusImpl.
 */
package app.coroutine;

import functions.Function2;
import runtime.Intrinsics;

public abstract class AbstractElement implements CoroutineContext.Element2 {
    public final CoroutineContext.Key<?> key;
    public AbstractElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        return ElementOps.getElement(this, key);
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element2, ? extends R> function2) {
        // A lone element folds exactly once, applying the function to the initial value and to
        // itself.
        return function2.invoke(r, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ElementOps.minusKeyElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContextOps.plusImpl(this, context);
    }
}
