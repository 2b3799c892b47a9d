/*
 * Wraps a no-argument callback: invoking the wrapper fails at once on a null callback, otherwise
 * runs it and returns Unit whatever the callback returned.
 */
package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WrapSuccessCallback implements Function0 {
    public final Function0 successCallback;

    public WrapSuccessCallback(Function0 successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.successCallback;
        Intrinsics.checkNotNullParameter(callback, "$successCallback");
        callback.invoke();
        return Unit.INSTANCE;
    }
}
