/*
 * Base for continuations that keep a fixed coroutine context and cache an intercepted
 * continuation. releaseIntercepted hands any cached wrapper other than this object back to the
 * context's ContinuationInterceptor, then stores the CompletedContinuation marker.
 */
package app.coroutine.internal;

import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.CoroutineContext;
import app.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released when no wrapper was cached or when the cached one is this object
        // itself; the marker below is stored either way.
        if (continuation != null && continuation != this) {
            CoroutineContext context = getContext();
            CoroutineContext.Element2 element = context.get(ContinuationInterceptor.Key.INSTANCE);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * Takes the completion's context, so a null completion leaves the context null and getContext
     * then fails its non-null check.
     */
    public ContinuationImpl(Continuation<Object> continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
