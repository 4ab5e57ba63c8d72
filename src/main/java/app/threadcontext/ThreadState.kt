/*
 * Parallel arrays: values[i] holds the old value saved for elements[i], and index is the next slot
 * to fill.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** The old values of [size] updated thread-context elements, kept in update order for restoring. */
class ThreadState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val values = arrayOfNulls<Any>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    @JvmField var index = 0
}
