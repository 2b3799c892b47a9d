/*
 * Defines the coroutine context as a keyed set of elements, with shared helpers for single
 * elements and for merging. ElementOps answers get and minusKey for a context holding one element,
 * by key equality. CoroutineContextOps.plusImpl merges two contexts by folding the added context's
 * elements into the current one through PlusAccumulator. Both helpers detect emptiness by
 * comparing with EmptyCoroutineContext.INSTANCE by reference.
 */
package app.coroutine;

import functions.Function2;
import runtime.Intrinsics;
import runtime.LambdaImpl;

public interface CoroutineContext  {

    public interface Element2  extends CoroutineContext {
        Key<?> getKey();

        final class ElementOps {
            public static <E extends CoroutineContext.Element2> E getElement(CoroutineContext.Element2 element, CoroutineContext.Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (!Intrinsics.areEqual(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext minusKeyElement(Element2 element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key yields the empty singleton, which the merge code then
                // recognises by reference.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }
    public interface Key<E extends Element2> {
    }
    <E extends Element2> E get(Key<E> key);

    <R> R fold(R r, Function2<? super R, ? super Element2, ? extends R> function2);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    final class CoroutineContextOps {

        // Adds one element to the accumulated context, keeping the interceptor last
        public static final class PlusAccumulator extends LambdaImpl implements Function2<CoroutineContext, Element2, CoroutineContext> {
            public static final PlusAccumulator INSTANCE = new PlusAccumulator(2);

            public PlusAccumulator(int i) {
                super(i);
            }

            @Override
            public final CoroutineContext invoke(CoroutineContext acc, Element2 element) {
                CoroutineContext combined;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Dropping any element with the same key first makes the new element replace it
                // instead of duplicating the key.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
                ContinuationInterceptor interceptor = minusKey.get(key);
                if (interceptor == null) {
                    combined = new CombinedContext(element, minusKey);
                } else {
                    CoroutineContext minusKey2 = minusKey.minusKey(key);
                    if (minusKey2 == emptyCoroutineContext) {
                        combined = new CombinedContext(interceptor, element);
                    } else {
                        combined = new CombinedContext(interceptor, new CombinedContext(element, minusKey2));
                    }
                }
                return combined;
            }
        }

        public static CoroutineContext plusImpl(CoroutineContext current, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // An empty addition returns current itself. Otherwise each element of context is
            // merged in turn, so its elements win over same-key elements of current.
            return context == EmptyCoroutineContext.INSTANCE ? current : context.fold(current, PlusAccumulator.INSTANCE);
        }
    }
}
