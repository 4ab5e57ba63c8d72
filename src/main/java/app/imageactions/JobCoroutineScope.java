/*
 * Supplies a coroutine context of the main dispatcher plus a Job set from outside; ScopedViewModel
 * sets it in its constructor, and reading the context before then throws.
 */
package app.imageactions;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class JobCoroutineScope implements CoroutineScope {
    public Job job;

    @Override
    public final CoroutineContext getCoroutineContext() {
        Job job = this.job;
        if (job == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }

        return Dispatchers.getMain()
                .plus(job);
    }
}
