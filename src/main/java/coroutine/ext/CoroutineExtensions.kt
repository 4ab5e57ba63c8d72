/*
 * Suspending helper that throws the receiver exception into the calling coroutine after a pass
 * through Dispatchers.Default, so the throw happens on resumption rather than in the caller's
 * current frame.
 */
package coroutine.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun Exception.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> {
        // The exception is resumed through the intercepted continuation on the dispatcher, never
        // thrown inline.
        val task = Runnable { it.intercepted().resumeWithException(this) }
        Dispatchers.Default.dispatch(it.context, task)
        // Returning COROUTINE_SUSPENDED suspends the caller; the dispatched task resumes it with
        // the exception, so this function never returns normally.
        COROUTINE_SUSPENDED
    }
}
