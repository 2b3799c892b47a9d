/*
 * Base for continuations limited to EmptyCoroutineContext: construction rejects a completion with
 * any other context, and getContext reports the empty context regardless.
 */
package app.coroutine.internal;

import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
   public RestrictedContinuationImpl(Continuation<Object> continuation) {
      super(continuation);
      boolean isEmptyContext;
      // A null completion counts as empty and is accepted; only a non-null completion with another
      // context throws.
      if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
         isEmptyContext = false;
      } else {
         isEmptyContext = true;
      }

      if (!isEmptyContext) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
