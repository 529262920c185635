package app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CoroutineUtils;
import app.analytics.ResolverContext;
import app.analytics.ResultHelper;
import app.analytics.SourceHolder;
import app.analytics.SourceResolver;
import app.concurrent.loop.ResumeTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.capture.CaptureController;

import app.intrinsics.PriceFormatter;

import app.kotlin.Unit;

import app.registry.SourceRegistry;

import app.coroutines.Continuation;

/**
 * Holds two separate shared instances; it also serves as the SourceResolver.
 */
public final class RecyclerScrollHelper implements SourceResolver {

    public static final RecyclerScrollHelper instance = new RecyclerScrollHelper();
    public static final RecyclerScrollHelper altInstance = new RecyclerScrollHelper();

    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};
    public static final int[] idNameTagAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    /**
     * Scrolls by handing a CaptureController built with the chosen mode to the layout manager.
     * Only bit 2 of targetPosition is read.
     */
    public static void smoothScrollToPosition(RecyclerView rv, int pos, int mode, int targetPosition) {
        int localMode = mode;
        // Bit 2 of the flags falls back to mode -1
        if ((targetPosition & 2) != 0) localMode = -1;

        Context context = rv.getContext();
        CaptureController scroller = new CaptureController(localMode, context);
        scroller.setTargetPosition(pos);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // With no layout manager attached, the scroller is built but never started, so nothing
        // scrolls.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(scroller);
        }
    }

    /**
     * suspendedResult must be a ResumeTarget, or the cast in the catch block throws instead of
     * passing on the failure.
     */
    public static final void completeWithError(Continuation completedResult, Continuation suspendedResult) {
        try {
            ResultHelper.resume(PriceFormatter.wrap(completedResult), Unit.INSTANCE, null);
        } catch (Throwable t) {
            // Hand the failure to the waiting continuation, then rethrow
            Object failure = CoroutineUtils.failureOf(t);
            ((ResumeTarget) suspendedResult).resumeWith(failure);
            throw t;
        }
    }

    /**
     * Starts fn with context and continuation. If that throws, the same continuation gets the
     * failure and the throwable still reaches the caller.
     */
    public static void invokeAndComplete(Function2 fn, Object context, Continuation continuation, Function1 callback, int expectedState) {
        try {
            ResultHelper.resume(PriceFormatter.wrap(PriceFormatter.start(fn, context, continuation)), Unit.INSTANCE, null);
        } catch (Throwable t) {
            Object failure = CoroutineUtils.failureOf(t);
            continuation.resumeWith(failure);
            throw t;
        }
    }

    @Override
    public Object resolveSource() {
        ResolverContext ctx = SourceHolder.instance;
        return SourceRegistry.DEFAULT.resolve().get();
    }
}
