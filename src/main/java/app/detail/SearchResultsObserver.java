package app.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.gallery.ui.MainImageAdapter;
import app.model.UnsplashSearchResult;
import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a search result to the screen. The first result's catchError field is the status: 1 or
 * more means error, 0 a normal page, and a negative value leaves everything unchanged.
 */
public final class SearchResultsObserver implements Observer {
    public final SearchActivity activity;

    public SearchResultsObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        SearchActivity activity = this.activity;
        UnsplashSearchResult result = (UnsplashSearchResult) obj;
        activity.getClass();
        // A null result is ignored, and the refresh indicator keeps its state.
        if (result != null) {
            MainViewBinding binding;
            if (result.results.size() > 0) {
                // Only the first item's flag is read; the other items are not consulted.
                int count = result.results.get(0).errorCatch;
                if (count >= 1) {
                    MainImageAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // On error the list is emptied and the error layout made visible.
                    adapter.clearImages();
                    MainViewBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    binding1.errorLayout.rootView.setVisibility(View.VISIBLE);
                    activity.isSearching = false;
                    activity.setProgressVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else if (count == 0) {
                    activity.setProgressVisibility(View.GONE);
                    MainViewBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    binding3.beginMessageLayout.setVisibility(View.GONE);
                    // The trailing loading item is removed only while a search was marked in
                    // progress.
                    if (activity.isSearching && result.results.size() > 0) {
                        MainImageAdapter adapter2 = activity.adapter;
                        if (adapter2 != null) {
                            adapter2.removeLoadingItem();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    activity.isSearching = false;
                    // A page shorter than pageSize sets isLoadingMore; e.g. 7 results with a
                    // pageSize of 10 gives true, 10 results gives false.
                    activity.isLoadingMore = result.results.size() < activity.pageSize;
                    MainImageAdapter adapter3 = activity.adapter;
                    if (adapter3 != null) {
                        adapter3.addImages(result.results);
                        MainViewBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding = binding4;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    return;
                }
            } else if (result.results.size() == 0 && activity.isSearching) {
                // A next page that comes back empty (the one after a full last page) takes its
                // loading item away and ends the paging; the results shown stay.
                activity.adapter.removeLoadingItem();
                activity.isSearching = false;
                activity.isLoadingMore = true;
                binding = activity.binding;
            } else if (result.results.size() == 0) {
                activity.isSearching = false;
                MainViewBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                binding5.beginMessageLayout.setVisibility(View.GONE);
                MainViewBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ((ConstraintLayout) binding6.emptyLayout.windowIndex).setVisibility(View.VISIBLE);
                activity.setProgressVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                return;
            }
            // Every handled branch ends the swipe refresh; the negative-status path returns before
            // reaching it.
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
