/*
 * Runs main-activity injection when the activity's context becomes available and skips it once the
 * activity's injected flag is set. The flag is set before the injector runs.
 */
package app.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectCallback implements OnContextAvailableListener {
    public final HiltActivity activity;

    public MainActivityInjectCallback(HiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            injector.injectMainActivity();
        }
    }
}
