package app.detail;

import com.zalmeza.unsplashapp.ui.view.MainActivity;

/**
 * Runs MainActivity injection once per instance; the flag is set first, so a call that re-enters
 * during injection is skipped.
 */
public final class MainActivityInjectCallback implements c.b_2 {
    public final HiltActivity activity;

    public MainActivityInjectCallback(HiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        HiltActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ViewInjector injector = (ViewInjector) activity.g();
            MainActivity mainActivity = (MainActivity) activity;
            injector.injectView();
        }
    }
}
