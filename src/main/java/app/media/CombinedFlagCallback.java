/*
 * Records a boolean result into a shared flag and fires the wrapped callback with true when both
 * shared flags are set.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CombinedFlagCallback implements Function1 {
    public final Function1 callback;
    public final Ref.BooleanRef firstFlag;
    public final Ref.BooleanRef secondFlag;

    public CombinedFlagCallback(Ref.BooleanRef firstFlag, Ref.BooleanRef secondFlag, Function1 function1) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean. False only updates firstFlag, and each true while
        // secondFlag is set invokes the callback again.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.firstFlag.element = booleanValue;
        if (booleanValue && this.secondFlag.element) {
            this.callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }


}
