/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores later elements, giving
 * null when the context holds none.
 */
package coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

public object ElementFinder : Function2<Any?, CoroutineContext.Element, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(previousElement: Any?, currentElement: CoroutineContext.Element): Any? =
        (previousElement as ThreadContextElement<Any?>?) ?: (currentElement as? ThreadContextElement<Any?>)
}
