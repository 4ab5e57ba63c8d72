/*
 * Retrofit callback that retries by enqueuing a clone of the stored call, with itself as callback,
 * after a network failure or a non-successful response. Failures and bad responses share one
 * counter. The final outcome, including a first-time success, goes to hooks that subclasses
 * override.
 */
package app.imageactions;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetryCallback<T> implements Callback<T> {
    public Call<T> retryCall;
    public int retryCount = 0;
    public final int maxRetries = 10;

    public RetryCallback(Call<T> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.retryCall = call;
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Post-increment: counts 0 to 9 retry, so ten retries; the eleventh failure sees 10 and
        // the hook receives 11.
        if (retryCount++ < maxRetries) {
            // A Retrofit call runs only once, so each retry clones the original; with a null
            // retryCall no retry and no hook happen.
            Call<T> clonedCall = retryCall != null ? retryCall.clone() : null;
            if (clonedCall != null) {
                clonedCall.enqueue(this);
            }
        } else {
            onRetriesExhausted(call, t, retryCount);
        }
    }

    public void onRetriesExhausted(Call<T> call, Throwable t, int retryCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        boolean isSuccessful = response.isSuccessful();

        // A successful response short-circuits, leaves the count unchanged and goes straight to
        // the hook.
        if (!isSuccessful && retryCount++ < maxRetries) {
            Call<T> clonedCall = retryCall != null ? retryCall.clone() : null;
            if (clonedCall != null) {
                clonedCall.enqueue(this);
            }
        } else {
            onRetriesExhaustedResponse(call, response, retryCount);
        }
    }

    public void onRetriesExhaustedResponse(Call<T> call, Response<T> response, int retryCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
