/*
 * Fold step that calls updateThreadContext on each ThreadContextElement, then stores the element
 * and the old value it returns in the next free slot of a ContextElementStack, advancing its
 * index.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

public object ElementCollector : Function2<Any?, CoroutineContext.Element, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(stack: Any?, currentElement: CoroutineContext.Element): Any? {
        stack as ContextElementStack
        if (currentElement is ThreadContextElement<*>) {
            val elementValue = currentElement as ThreadContextElement<Any?>
            // The old value is saved with its element so restoreThreadContext can later put it
            // back.
            stack.values[stack.index] = currentElement.updateThreadContext(stack.context)
            stack.elements[stack.index++] = elementValue
        }
        return stack
    }
}
