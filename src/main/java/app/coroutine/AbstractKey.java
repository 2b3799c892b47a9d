/*
 * Links a key to a base key for typed element lookup. When the base is itself an AbstractKey, its
 * topKey is copied rather than the key itself, so keys built on one another share the same root.
 */
package app.coroutine;

import functions.Function1;
import runtime.Intrinsics;

public abstract class AbstractKey<B extends CoroutineContext.Element2, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> topKey;
    public final Function1<CoroutineContext.Element2, E> safeCast;
    public AbstractKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element2, ? extends E> securityFilter) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        this.safeCast = (Function1<CoroutineContext.Element2, E>) (Function1) securityFilter;
        this.topKey = key instanceof AbstractKey ? ((AbstractKey) key).topKey : key;
    }
}
