/*
 * Works as a fold step that calls updateThreadContext on each ThreadContextElement and records the
 * returned old value and the element in matching slots of the shared state.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadStateCollector : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override operator fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val threadElement = element as ThreadContextElement<Any?>
            val oldValue = threadElement.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            // The post-increment moves the index on only after both slots at the same position are
            // filled.
            state.elements[state.index++] = threadElement
        }
        return state
    }
}
