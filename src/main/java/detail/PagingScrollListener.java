/*
 * Scroll listener for the search grid that answers FabScrollListener's paging questions from
 * SearchActivity's fields. When asked for more, it advances the page and requests that page from
 * the source named by the activity's dataSourceOrigin. isLoading and isLastPage report the
 * activity's own flags.
 */
package detail;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.gallery.ui.MainImageAdapter;
import app.imageactions.FabScrollListener;
import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The search twin of ScrollFabListener: feeds the activity's paging state to the base scroll
 * listener and queues the next page of the current query.
 */
public final class PagingScrollListener extends FabScrollListener {
    public final SearchActivity activity;

    public PagingScrollListener(SearchActivity activity, StaggeredGridLayoutManager manager, FloatingActionButton button) {
        super(manager, button);
        this.activity = activity;
    }

    @Override
    public boolean isLoading() {
        // Set true by loadMoreItems below, before the next page is posted.
        return this.activity.isSearching;
    }

    /**
     * Set by the result observers.
     */
    @Override
    public boolean isLastPage() {
        return this.activity.isLastPage;
    }

    @Override
    public void loadMoreItems() {
        SearchActivity activity = this.activity;
        // Flag and page counter change at once; the fetch itself runs later through the list
        // view's message queue, where the observers remove the placeholder added here.
        activity.isSearching = true;
        // Incremented before the post, so a counter at 1 becomes 2 and the posted request asks for
        // page 2.
        activity.page++;
        MainViewBinding binding = activity.binding;
        MainImageAdapter adapter = activity.adapter;
        ViewModelSearch viewModel = activity.getViewModel();
        // Copied into locals so the posted lambda uses this query and page even if the activity's
        // fields change before it runs.
        String query = activity.query;
        int page = activity.page;
        // 20 picks WallHaven with its own loading item; any other value goes to Unsplash search.
        if (((Number) activity.dataSourceOrigin.getValue()).intValue() == 20) {
            binding.recyclerView.post(() -> {
                adapter.addWallhavenLoadingItem();
                viewModel.searchLatest(query, page);
            });
        } else {
            binding.recyclerView.post(() -> {
                adapter.addLoadingItem();
                viewModel.search(query, page);
            });
        }
    }
}
