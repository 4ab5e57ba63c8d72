/*
 * Pull-to-refresh handler for the search screen. It empties the adapter, resets the page to 1 and
 * requests that first page again for the current query. It asks for latest results for data source
 * 20 and runs a regular search otherwise.
 */
package app.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.ui.MainImageAdapter;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Typed as Object and cast to SearchActivity on each refresh, so any other object makes
     * onRefresh throw ClassCastException.
     */
    public final Object activity;

    public SearchRefreshListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SearchActivity activity = (SearchActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainImageAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.clearImages();
        // The page is reset before it is read, so the request is always for page 1.
        activity.page = 1;
        if (((Number) activity.dataSourceOrigin.getValue()).intValue() == 20) {
            ViewModelSearch viewModel = activity.getViewModel();
            int page = activity.page;
            viewModel.searchLatest(activity.query, page);
        } else {
            ViewModelSearch viewModel = activity.getViewModel();
            int page = activity.page;
            viewModel.search(activity.query, page);
        }
    }
}
