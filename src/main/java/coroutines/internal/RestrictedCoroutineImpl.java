/*
 * Continuation base for coroutines with restricted suspension, which always run in
 * EmptyCoroutineContext.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutineImpl extends BaseContinuationImpl {
    public RestrictedCoroutineImpl(Continuation<Object> continuation) {
        super(continuation);
        // A null completion passes, but a completion with any other context is rejected at
        // construction.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        // Fixed regardless of the completion, which the constructor has already checked.
        return EmptyCoroutineContext.INSTANCE;
    }
}
