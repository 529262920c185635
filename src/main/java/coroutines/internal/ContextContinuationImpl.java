/*
 * Continuation base that carries a coroutine context, taken from the completion continuation or
 * given explicitly. When it is released, it hands an intercepted continuation back to the
 * context's ContinuationInterceptor. After release, intercepted holds ReleasedMarker.INSTANCE.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextContinuationImpl extends BaseContinuationImpl {
    public transient Continuation<Object> intercepted;
    public final CoroutineContext _context;

    public ContextContinuationImpl(Continuation<Object> continuation) {
        super(continuation);
        CoroutineContext coroutineContext;
        if (continuation != null) {
            coroutineContext = continuation.getContext();
        } else {
            coroutineContext = null;
        }
        // A null completion leaves the context null, and getContext then fails its non-null check.
        this._context = coroutineContext;
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override // coroutines.internal.BaseContinuationImpl
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released when there is no intercepted continuation or when it is this object
        // itself.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // Any intercepted continuation other than this requires a ContinuationInterceptor in
            // the context, or this check throws.
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            continuationInterceptor.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public ContextContinuationImpl(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
}
