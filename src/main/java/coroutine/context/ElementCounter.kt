/*
 * Fold step that returns 0 when a context has no ThreadContextElement, the single element itself
 * when it has exactly one, and otherwise their count.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

public object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(accumulator: Any?, currentElement: CoroutineContext.Element): Any? {
        if (currentElement is ThreadContextElement<*>) {
            // A non-Int accumulator is the one element already found, so the next element makes
            // the count 2.
            val count = if (accumulator is Int) accumulator else 1
            return if (count == 0) currentElement else count + 1
        }
        return accumulator
    }
}
