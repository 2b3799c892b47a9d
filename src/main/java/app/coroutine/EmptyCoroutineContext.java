/*
 * Singleton context with no elements: get finds nothing, fold returns the initial value untouched
 * and minusKey returns itself. plus returns its argument, so adding anything to it yields that
 * context unchanged. The merge code recognises emptiness by comparing with INSTANCE by reference.
 */
package app.coroutine;

import java.io.Serializable;

import functions.Function2;
import runtime.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element2, ? extends R> function2) {
        return r;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
