/*
 * Injects a HiltDetailActivity's dependencies once its context becomes available, using the
 * activity's injected flag so that later context callbacks skip the injection.
 */
package app.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DetailInjectCallback implements OnContextAvailableListener {
    public final HiltDetailActivity activity;

    public DetailInjectCallback(HiltDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltDetailActivity activity = this.activity;
        // The flag is set before the injector runs, so a second callback for the same activity
        // does nothing.
        if (!activity.injected) {
            activity.injected = true;
            DetailInjector injector = (DetailInjector) activity.generatedComponent();
            injector.injectDetail();
        }
    }
}
