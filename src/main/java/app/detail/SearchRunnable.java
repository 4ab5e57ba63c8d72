/*
 * Deferred task that runs a regular search for one query. It uses the activity's page number as it
 * stands when the task runs, not when it was posted.
 */
package app.detail;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

public final class SearchRunnable implements Runnable {
    public final SearchActivity activity;
    public final String query;

    public SearchRunnable(SearchActivity activity, String query) {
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
        // A null query throws a null-pointer exception here, and no search is made.
        Intrinsics.checkNotNullExpressionValue(query, "value");
        viewModel.search(query, page);
    }
}
