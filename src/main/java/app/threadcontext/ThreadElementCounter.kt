package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadElementCounter : (Any?, CoroutineContext.Element) -> Any? {
    override operator fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A single element is kept itself; from the second one on, the elements are counted
            val count = acc as? Int ?: 1
            // With three elements the accumulator goes 0, element, 2, 3.
            return if (count == 0) element else count + 1
        }
        return acc
    }
}
