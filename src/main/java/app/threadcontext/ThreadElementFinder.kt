/*
 * Works as a fold step over coroutine context elements that returns the first ThreadContextElement
 * it meets, or null if there is none.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override operator fun invoke(acc: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        // Once an element is found, every later element is passed over, so the first match wins.
        if (acc != null) return acc
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            return element as ThreadContextElement<Any?>
        }
        return null
    }
}
