/*
 * Sets up thread-local state for a coroutine context's thread elements and undoes it afterwards.
 * updateThreadContext returns a token that must be passed unchanged to restoreThreadContext. The
 * token is noThreadElements when the context has none, the old value when exactly one element was
 * updated, or a ThreadState when there are several.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val noThreadElements = Symbol("NO_THREAD_ELEMENTS")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return // very fast path
    if (oldState is ThreadState) {
        // Reverse of collection order, so the last element updated goes first.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Otherwise one element alone was updated; the finder locates it again.
        @Suppress("UNCHECKED_CAST")
        (context.fold(null,
            ThreadElementFinder
        ) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips the counting fold, so an earlier count or element can be reused.
    var state = oldState
    // Starting at 0, this fold never returns null.
    if (state == null) state = context.fold(0,
        ThreadElementCounter
    )!!
    return when {
        // For example, a context with no thread elements folds to 0 and gets the shared marker,
        // which restoreThreadContext then returns on at once.
        state == 0 -> noThreadElements
        state is Int -> context.fold(ThreadState(context, state),
            ThreadStateCollector
        )
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
