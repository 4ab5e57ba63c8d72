/*
 * Deferred task that asks the search view model for the latest results for one query. It reads the
 * activity's page when it runs, not when it was created.
 */
package app.detail;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

public final class LatestSearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final String query;

    public LatestSearchRunnable(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        SearchActivity activity = this.activity;
        String query = this.query;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewModelSearch viewModel = activity.getViewModel();
        int page = activity.page;
        // A null query fails here with a null-pointer exception before the view model is called.
        Intrinsics.checkNotNullExpressionValue(query, "value");
        viewModel.searchLatest(query, page);
    }
}
