/*
 * Checks how ThreadContextKt updates and restores the ThreadContextElements of a context. With
 * several elements the state is a ThreadState and restores run in reverse order. With one element,
 * that element's own old value is the state, and with none the shared marker comes back and no
 * element is called.
 */
package app.threadcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElement;

import org.junit.Test;

public class ThreadContextTest {

    /** Records each update and restore; the old state it hands back is "old " + name. */
    static final class Recorder extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
        final String name;
        final List<String> log;

        Recorder(String name, List<String> log) {
            // Each recorder gets its own anonymous key, so several can sit in one context without
            // replacing each other.
            super(new CoroutineContext.Key<Recorder>() {});
            this.name = name;
            this.log = log;
        }

        @Override
        public String updateThreadContext(CoroutineContext context) {
            log.add("update " + name);
            return "old " + name;
        }

        @Override
        public void restoreThreadContext(CoroutineContext context, String oldState) {
            log.add("restore " + oldState);
        }
    }

    @Test
    public void elementsAreUpdatedInOrderAndRestoredInReverse() {
        List<String> log = new ArrayList<>();
        // The unconfined dispatcher sits among the recorders and is not a thread element, so it
        // must be skipped.
        CoroutineContext context = new Recorder("a", log).plus(Dispatchers.getUnconfined())
                .plus(new Recorder("b", log)).plus(new Recorder("c", log));
        Object state = ThreadContextKt.updateThreadContext(context, null);
        assertTrue(state instanceof ThreadState);
        ThreadContextKt.restoreThreadContext(context, state);
        // Restores run last in, first out, so each element undoes its change on top of the state
        // it saw.
        assertEquals(Arrays.asList("update a", "update b", "update c", "restore old c", "restore old b", "restore old a"), log);
    }

    @Test
    public void oneElementIsItsOwnStateAndNoneIsTheMarker() {
        List<String> log = new ArrayList<>();
        CoroutineContext single = new Recorder("a", log).plus(Dispatchers.getUnconfined());
        assertEquals("old a", ThreadContextKt.updateThreadContext(single, null));
        ThreadContextKt.restoreThreadContext(single, "old a");
        assertEquals(Arrays.asList("update a", "restore old a"), log);

        Object none = ThreadContextKt.updateThreadContext(Dispatchers.getUnconfined(), null);
        // assertSame: the result is the one shared marker object, not a new empty state.
        assertSame(ThreadContextKt.getNoThreadElements(), none);
        ThreadContextKt.restoreThreadContext(Dispatchers.getUnconfined(), none);
        // The log still holds only the two entries from the single-element case, so restoring the
        // marker called nothing.
        assertEquals(2, log.size());
    }
}
