/*
 * Applies one page of search results to the search screen, updating the adapter, the searching and
 * last-page flags, and the visible layouts. Results with items are dispatched on their status. An
 * empty result either ends paging, when a search is in progress, or shows the empty layout. Each
 * handled case stops the pull-to-refresh spinner at the end, and a null result does nothing.
 */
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
 * Applies a search result to the screen. The first result's errorCatch field is the status: 1 or
 * more means error, 0 a normal page, and a negative value leaves everything unchanged.
 */
public final class SearchResultsObserver implements Observer {
    public final SearchActivity activity;

    public SearchResultsObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SearchActivity activity = this.activity;
        UnsplashSearchResult result = (UnsplashSearchResult) value;
        activity.getClass();
        if (result != null) {
            // Assigned by each branch that falls through, then used once at the end to stop the
            // refresh spinner.
            MainViewBinding binding;
            if (result.results.size() > 0) {
                // Only the first result's status is read, so a page whose first entry has status 0
                // is treated as normal whatever the others hold.
                int status = result.results.get(0).errorCatch;
                if (status >= 1) {
                    MainImageAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // On error the list is emptied and the error layout made visible.
                    adapter.clearImages();
                    MainViewBinding errorBinding = activity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    errorBinding.errorLayout.rootView.setVisibility(View.VISIBLE);
                    // The error path clears isSearching but leaves isLastPage as it was.
                    activity.isSearching = false;
                    activity.setProgressVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else if (status == 0) {
                    activity.setProgressVisibility(View.GONE);
                    MainViewBinding messageBinding = activity.binding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // The begin message is hidden only on the normal path and the no-matches path.
                    messageBinding.beginMessageLayout.setVisibility(View.GONE);
                    // The loading item is removed only while isSearching is still true, and the
                    // flag is cleared on the next line.
                    if (activity.isSearching && result.results.size() > 0) {
                        MainImageAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            adapter.removeLoadingItem();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    activity.isSearching = false;
                    // A page shorter than pageSize sets isLastPage; e.g. 7 results with a
                    // pageSize of 10 gives true, 10 results gives false.
                    activity.isLastPage = result.results.size() < activity.pageSize;
                    MainImageAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        // Unlike the error path, this one does not clear the adapter before adding
                        // the results.
                        adapter.addImages(result.results);
                        MainViewBinding refreshBinding = activity.binding;
                        if (refreshBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                        binding = refreshBinding;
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
                activity.isLastPage = true;
                binding = activity.binding;
            } else if (result.results.size() == 0) {
                // Reached only when no search is in progress, because the branch above takes an
                // empty result otherwise. The result counts as no matches: the begin message is
                // hidden and the empty layout shown.
                activity.isSearching = false;
                MainViewBinding messageBinding = activity.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                messageBinding.beginMessageLayout.setVisibility(View.GONE);
                // The empty layout's root is cast to ConstraintLayout below; any other type in
                // that field throws ClassCastException.
                MainViewBinding emptyBinding = activity.binding;
                if (emptyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                ((ConstraintLayout) emptyBinding.emptyLayout.windowIndex).setVisibility(View.VISIBLE);
                activity.setProgressVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                return;
            }
            // Skipped by the negative-status return, which leaves the spinner as it was.
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
