/*
 * Wraps a no-argument callback so it runs as a Function0 that always returns Unit, discarding the
 * wrapped callback's own result.
 */
package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardSuccessCallback implements Function0 {
    public final Function0 $successCallback;

    public ForwardSuccessCallback(Function0 function0) {
        this.$successCallback = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$successCallback;
        // Throws a Kotlin null-check error if no callback was captured.
        Intrinsics.checkNotNullParameter(function0, "$successCallback");
        function0.invoke();
        return Unit.INSTANCE;
    }
}
