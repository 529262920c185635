/*
 * Installs a coroutine context's ThreadContextElements on the current thread and undoes them.
 * updateThreadContext chooses a path from the ElementCounter result and returns an old state, and
 * restoreThreadContext takes that state to undo the change, so each update call needs a matching
 * restore with the same context.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = ThreadMarker("NO_THREAD_ELEMENTS")

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when no ThreadContextElements
        oldState is ContextElementStack -> {
            // restore in the reverse order of the update
            for (i in oldState.elements.lastIndex downTo 0) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> { // slow path
            // Old state from a single element holds no reference to that element, so the element
            // is found in the context again.
            val element = context.fold(null, ElementFinder) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

public fun countThreadElements(context: CoroutineContext) = context.fold(0, ElementCounter)!!

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as the count-or-element value, and the context is not folded
    // again.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS // very fast path when no ThreadContextElements
        countOrElement is Int -> {
            context.fold(ContextElementStack(context, countOrElement), ElementCollector)
        }

        else -> {
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
