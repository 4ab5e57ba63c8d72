/*
 * ViewModel that is a coroutine scope on the main dispatcher, backed by a Job created in the
 * constructor and cancelled in onCleared, so coroutines launched in it are cancelled when the
 * ViewModel is cleared.
 */
package app.imageactions;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class ScopedViewModel extends ViewModel implements CoroutineScope {
    public final JobCoroutineScope scope = new JobCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public ScopedViewModel() {
        // JobKt.Job(null) makes a Job with no parent.
        scope.job = JobKt.Job(null);
    }

    @Override
    public void onCleared() {
        cancelJob();
    }

    public final void cancelJob() {
        Job job = scope.job;
        if (job == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
        job.cancel(null);
    }
}
