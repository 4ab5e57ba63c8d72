/*
 * Applies one page of wallhaven search results to the search screen. A result with items is
 * handled by its catchError status: 1 or more clears the list and shows the error layout, 0 adds
 * the page's items and works out whether it was the last page, and a negative status returns
 * without any change. A result with no items shows the empty layout whatever its status. Each
 * handled case clears the searching flag, hides the progress indicator and stops the
 * pull-to-refresh spinner, while a null result does nothing.
 */
package app.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.gallery.ui.MainImageAdapter;
import app.model.WallHavenResult;
import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.ui.view.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPageObserver implements Observer {
    public final SearchActivity activity;

    public SearchPageObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SearchActivity activity = this.activity;
        WallHavenResult result = (WallHavenResult) value;
        activity.getClass();
        if (result != null) {
            // Set by whichever branch runs, then used once at the end to stop the refresh spinner.
            MainViewBinding binding;
            if (result.items.size() > 0) {
                int status = result.catchError;
                if (status >= 1) {
                    MainImageAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.clearImages();
                    MainViewBinding errorBinding = activity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    // On error the list is cleared and the error layout made visible.
                    errorBinding.errorLayout.rootView.setVisibility(View.VISIBLE);
                    activity.isSearching = false;
                    activity.setProgressVisibility(View.GONE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else if (status == 0) {
                    // Status 0 also hides the begin message, which the error path leaves as it is.
                    activity.setProgressVisibility(View.GONE);
                    MainViewBinding messageBinding = activity.binding;
                    if (messageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                    messageBinding.beginMessageLayout.setVisibility(View.GONE);
                    // The wallhaven loading item is removed only while isSearching is still true,
                    // and the flag is cleared right after.
                    if (activity.isSearching && result.items.size() > 0) {
                        MainImageAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            adapter.removeWallhavenLoadingItem();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    activity.isSearching = false;
                    // True when the requested page is the last one; e.g. page 3 against
                    // meta.lastPage 3 gives true, 3 against 5 gives false.
                    activity.isLastPage = activity.page == result.meta.lastPage;
                    MainImageAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        // This branch does not clear the adapter before adding the new items.
                        adapter.addWallhavenImages(result.items);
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
            } else if (result.items.size() == 0) {
                // An empty page counts as no results at all, and catchError is not read here. The
                // begin message is hidden and the empty layout shown even when a search was in
                // progress.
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
            // Reached only by the error, normal and empty branches; the negative-status return
            // skips it and leaves any spinner running.
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
