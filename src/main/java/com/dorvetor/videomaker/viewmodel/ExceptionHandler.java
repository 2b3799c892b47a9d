/*
 * A coroutine exception handler that only logs the failure. getBitmapThumbDuration puts one in its
 * launch context, so exceptions there are logged rather than rethrown.
 */
package com.dorvetor.videomaker.viewmodel;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      Log.d("jdoe", "exception: " + exception);
   }

   public ExceptionHandler(CoroutineContext.Key<?> key) {
      super(key);
   }
}
