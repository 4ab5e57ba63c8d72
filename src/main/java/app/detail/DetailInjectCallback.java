package app.detail;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

/**
 * Runs injection for the detail activity; the injected flag makes every later call do nothing.
 */
public final class DetailInjectCallback implements c.b_2 {
    public final HiltDetailActivity activity;

    public DetailInjectCallback(HiltDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        HiltDetailActivity activity = this.activity;
        if (!activity.injected) {
            // Set before injecting, so a call that re-enters during injection is skipped.
            activity.injected = true;
            DetailInjector injector = (DetailInjector) activity.g();
            DetailActivity detailActivity = (DetailActivity) activity;
            injector.injectDetail();
        }
    }
}
