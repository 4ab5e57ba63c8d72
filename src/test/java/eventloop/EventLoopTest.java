/*
 * Tests EventLoop through Loop, a subclass that enqueues every dispatched task and records
 * shutdown. One test launches two coroutines on a scope whose dispatcher is the loop. It shows
 * that processNextTask runs exactly one queued task per call, in enqueue order, and returns false
 * once the queue is empty. The other test shows that unconfined uses never cause a shutdown, and
 * that shutdown runs only when the last non-unconfined use is released.
 */
package eventloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedTask;

import org.junit.Test;

public class EventLoopTest {

    /** A dispatcher that queues what it is given on the event loop. */
    static final class Loop extends EventLoop {
        boolean shutdown;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // launch hands its coroutine to the dispatcher as a DispatchedTask, so this cast holds
            // for the coroutines these tests launch.
            enqueue((DispatchedTask<?>) block);
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }
    }

    @Test
    public void runsQueuedTasksOnePerCall() {
        Loop loop = new Loop();
        // A new loop has nothing queued, so the first call returns false.
        assertFalse(loop.processNextTask());
        List<String> ran = new ArrayList<>();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(loop);
        for (String name : Arrays.asList("first", "second")) {
            // CoroutineStart.DEFAULT goes through dispatch instead of running the body inline, so
            // both bodies wait in the queue.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (receiver, continuation) -> {
                ran.add(name);
                return Unit.INSTANCE;
            });
        }
        assertTrue(ran.isEmpty());
        assertTrue(loop.processNextTask());
        assertEquals(Collections.singletonList("first"), ran);
        assertTrue(loop.processNextTask());
        assertEquals(Arrays.asList("first", "second"), ran);
        assertFalse(loop.processNextTask());
    }

    @Test
    public void shutsDownOnlyAfterANonUnconfinedUse() {
        Loop loop = new Loop();
        loop.incrementUseCount(true);
        // Taking and releasing only an unconfined use leaves shutdown unset.
        loop.decrementUseCount(true);
        assertFalse(loop.shutdown);
        loop.incrementUseCount(false);
        loop.incrementUseCount(false);
        loop.decrementUseCount(false);
        // one of the two uses still holds the loop
        assertFalse(loop.shutdown);
        // Releasing the second of the two non-unconfined uses brings the count to zero and
        // triggers shutdown.
        loop.decrementUseCount(false);
        assertTrue(loop.shutdown);
    }
}
