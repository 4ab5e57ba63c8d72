/*
 * Calls CoroutineExtensionsKt.suspendAndThrow from Java with a hand-built Continuation. The call
 * must return COROUTINE_SUSPENDED at once. Later, resumeWith must receive a kotlin Result.Failure
 * that holds the same IOException, and it must run on a Dispatchers.Default worker thread. A
 * CompletableFuture carries the resumed value back to the test thread.
 */
package coroutine.ext;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the Robolectric sandbox: the coroutine dispatchers touch android classes, which fail outside it. */
@RunWith(RobolectricTestRunner.class)
public class CoroutineExtensionsTest {

    @Test
    public void exceptionIsResumedThroughTheDispatcher() throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // A one-element array, so that the anonymous continuation can write the thread name it ran
        // on.
        String[] thread = new String[1];
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // An empty context gives no dispatcher, so the thread checked below comes from
                // suspendAndThrow's own dispatch.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                thread[0] = Thread.currentThread().getName();
                result.complete(value);
            }
        };
        IOException failure = new IOException("no network");
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutineExtensionsKt.suspendAndThrow(failure, caller));
        // Blocks for up to 10 seconds; if resumeWith is never called, TimeoutException fails the
        // test.
        Object value = result.get(10, TimeUnit.SECONDS);
        // Seen from Java, a failed kotlin Result arrives as a Result.Failure object, and its
        // exception is compared by identity.
        assertSame(failure, ((Result.Failure) value).exception);
        assertTrue(thread[0], thread[0].startsWith("DefaultDispatcher-worker"));
    }
}
