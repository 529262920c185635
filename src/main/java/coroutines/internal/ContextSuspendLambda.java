/*
 * Base for suspend lambdas that run in a coroutine context, adding the lambda's arity and a
 * readable toString.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ContextSuspendLambda extends ContextContinuationImpl implements FunctionBase<Object> {
    /**
     * Parameter count set at construction and reported by getArity.
     */
    public final int arity;

    @Override // kotlin.jvm.internal.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion the text comes from Reflection's lambda rendering; otherwise the
        // continuation's own text is used.
        if (completion == null) {
            String renderLambdaToString = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
            return renderLambdaToString;
        }
        return super.toString();
    }

    public ContextSuspendLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }
}
