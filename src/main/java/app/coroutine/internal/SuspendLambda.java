/*
 * Suspend lambda base on ContinuationImpl that records the arity its subclass passes in and
 * chooses its text form by whether a completion is bound.
 */
package app.coroutine.internal;

import app.coroutine.Continuation;
import app.jvm.internal.Function;
import app.jvm.internal.Intrinsics;
import app.jvm.internal.LambdaRendererKt;
import app.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements Function<Object> {
    public final int arity;

    public SuspendLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // A bound lambda prints as a continuation; an unbound one is rendered as a lambda, with a
        // null rendering rejected.
        if (this.completion != null) {
            return super.toString();
        }

        Reflection.factory.getClass();
        String renderLambdaToString = LambdaRendererKt.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
