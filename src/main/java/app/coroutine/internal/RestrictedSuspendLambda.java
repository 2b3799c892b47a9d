/*
 * Restricted-suspension lambda base whose arity is always 2 and whose toString depends on whether
 * it is bound to a completion.
 */
package app.coroutine.internal;

import app.coroutine.Continuation;
import app.jvm.internal.Function;
import app.jvm.internal.Intrinsics;
import app.jvm.internal.LambdaRendererKt;
import app.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements Function<Object> {
    public final int arity;

    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Once bound to a completion, the inherited continuation rendering is used; an unbound
        // lambda is rendered through LambdaRendererKt, and a null rendering is rejected.
        if (this.completion != null) {
            return super.toString();
        }

        Reflection.factory.getClass();
        String renderLambdaToString = LambdaRendererKt.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
