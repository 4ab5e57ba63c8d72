/*
 * Robolectric tests of the image-action helpers. They cover RetryCallback's retry limit and hooks,
 * the cancellation of a ScopedViewModel's coroutines, one-time delivery by SingleLiveEvent,
 * DownloadStatusPoller ending on a removed download, and PermissionRequester answering for a
 * granted permission. FlakyCall scripts the network outcomes, and the main looper is idled
 * wherever work may be posted to it.
 */
package app.imageactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import okhttp3.Request;
import okio.Timeout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageActionsTest {

    /** A call that fails a set number of times before it answers; its clones share that count. */
    static final class FlakyCall implements Call<String> {
        /**
         * One-element arrays, so clones made for retries count down and count up the same numbers.
         */
        final int[] failuresLeft;
        final int[] attempts;

        FlakyCall(int[] failuresLeft, int[] attempts) {
            this.failuresLeft = failuresLeft;
            this.attempts = attempts;
        }

        @Override public void enqueue(Callback<String> callback) {
            attempts[0]++;
            // Post-decrement: with failuresLeft at 3, the first three calls fail and the fourth
            // answers.
            if (failuresLeft[0]-- > 0) {
                callback.onFailure(this, new IOException("timeout"));
            } else {
                callback.onResponse(this, Response.success("photos"));
            }
        }
        /**
         * Clones share both counters, so a retried clone continues where the last call stopped.
         */
        @Override public Call<String> clone() { return new FlakyCall(failuresLeft, attempts); }
        @Override public Response<String> execute() { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    /** Calls the given number of failures in, and gives back what reached the hooks. */
    private static List<String> retry(int failures, int[] attempts) {
        List<String> hooks = new ArrayList<>();
        Call<String> call = new FlakyCall(new int[] {failures}, attempts);
        // Each hook adds one line holding the outcome and the retry count it was given, so the
        // returned list shows which hook fired and how often.
        call.enqueue(new RetryCallback<String>(call) {
            @Override public void onRetriesExhausted(Call<String> c, Throwable t, int retryCount) {
                hooks.add("failed " + t.getMessage() + " " + retryCount);
            }
            @Override public void onRetriesExhaustedResponse(Call<String> c, Response<String> response, int retryCount) {
                hooks.add(response.body() + " " + retryCount);
            }
        });
        return hooks;
    }

    @Test
    public void callIsRetriedUpToTenTimesThenHandedToTheHook() {
        int[] attempts = {0};
        // With 3 failures the call is retried three times and then succeeds, so the response hook
        // gets count 3 after 4 enqueues in all.
        assertEquals(Collections.singletonList("photos 3"), retry(3, attempts));
        assertEquals(4, attempts[0]);

        attempts[0] = 0;
        // With 100 failures the callback stops after 11 attempts and reports the last failure with
        // count 11, leaving 89 failures unused.
        assertEquals(Collections.singletonList("failed timeout 11"), retry(100, attempts));
        assertEquals(11, attempts[0]);
    }

    @Test
    public void clearingTheModelCancelsItsCoroutines() {
        // ScopedViewModel is itself a coroutine scope, so an empty subclass can be passed to
        // launch as the receiver.
        ScopedViewModel model = new ScopedViewModel() { };
        // The block returns COROUTINE_SUSPENDED and is never resumed, so the job stays active
        // until something cancels it.
        Job job = BuildersKt.launch(model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> IntrinsicsKt.getCOROUTINE_SUSPENDED());
        // Runs whatever the launch posted to the main looper before the job is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(job.isActive());
        // onCleared must cancel both the launched child and the scope's own job.
        model.onCleared();
        assertTrue(job.isCancelled());
        assertFalse(model.scope.job.isActive());
    }

    @Test
    public void eventReachesItsObserverOnce() {
        // The owner is already RESUMED, so an observer is active as soon as it is added.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> later = new ArrayList<>();
        event.observe(owner, first::add);
        event.setValue("saved");
        // The second observer is added after the value was delivered, and it must receive nothing.
        event.observe(owner, later::add);
        assertEquals(Collections.singletonList("saved"), first);
        assertTrue(later.isEmpty());
    }

    @Test
    public void statusPollerEndsWhenTheDownloadIsGone() {
        // The download is enqueued and then removed, so the poller's query by that id finds no
        // row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/a.jpg")));
        manager.remove(id);
        Ref.ObjectRef<String> title = new Ref.ObjectRef<>();
        title.element = "a.jpg";
        // run is called on the test thread; the test passes when it returns instead of polling
        // forever.
        new DownloadStatusPoller(manager, new DownloadManager.Query().setFilterById(id), activity, title).run();
    }

    @Test
    public void grantedPermissionCallsBackTrue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The permission is granted up front, so the request is expected to answer true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Boolean> answers = new ArrayList<>();
        new PermissionRequester(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).requestPermission(granted -> {
            answers.add(granted);
            return Unit.INSTANCE;
        });
        // Idling the main looper delivers any answer posted to it before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), answers);
    }
}
