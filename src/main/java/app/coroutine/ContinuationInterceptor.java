/*
 * Declares the context element that wraps continuations. interceptContinuation produces an
 * InterceptedContinuation, and releaseContinuation takes a continuation back. Key.INSTANCE is the
 * key used to look the element up.
 */
package app.coroutine;

import app.continuations.SuspendContinuation;
import app.coroutines.InterceptedContinuation;

public interface ContinuationInterceptor extends CoroutineContext.Element2 {
    int DEFAULT = 0;

    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    InterceptedContinuation interceptContinuation(SuspendContinuation continuation);

    void releaseContinuation(Continuation<?> continuation);
}
