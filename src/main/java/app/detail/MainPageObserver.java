/*
 * Turns each posted Wallhaven result for MainFragment into either an error screen or new rows in
 * the image adapter, mirroring MainImagesObserver for that source. A catchError of 1 or more
 * clears the adapter, shows the error layout, stops both progress indicators and resets
 * currentPage to 1. Otherwise it hides the error layout, shows the bottom navigation, removes the
 * Wallhaven placeholder, sets isLastPage from the result's meta and appends the items.
 */
package app.detail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.ui.MainImageAdapter;
import app.model.WallHavenResult;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainPageObserver implements Observer {
    public final MainFragment fragment;

    public MainPageObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MainFragment fragment = this.fragment;
        WallHavenResult result = (WallHavenResult) value;
        // A null result is skipped entirely, leaving isLoading unchanged.
        if (result == null) {
            return;
        }
        if (result.catchError >= 1) {
            MainImageAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // On error every shown image is dropped, earlier pages included.
            adapter.clearImages();
            ListScreenBinding binding = fragment.binding;
            View errorView = null;
            if (binding != null && binding.errorLayout != null) {
                errorView = binding.errorLayout.rootView;
            }
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            fragment.setProgressVisibility(View.GONE);
            ListScreenBinding currentBinding = fragment.binding;
            SwipeRefreshLayout swipeRefresh = currentBinding != null ? currentBinding.refreshLayout : null;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // Back to page 1 so a later load starts from the first page.
            fragment.currentPage = 1;
        } else {
            ListScreenBinding binding = fragment.binding;
            SwipeRefreshLayout swipeRefresh = binding != null ? binding.refreshLayout : null;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // The bottom navigation is shown only when the host is a MainActivity; an unset
            // activity binding throws.
            FragmentActivity fragmentActivity = fragment.getActivity();
            MainActivity activity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
            if (activity != null) {
                ObjectTriple activityBinding = activity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                }
                ((BottomNavigationView) ((TargetSourcePair) activityBinding.third).source).setVisibility(View.VISIBLE);
            }
            ListScreenBinding currentBinding = fragment.binding;
            View errorView = null;
            if (currentBinding != null && currentBinding.errorLayout != null) {
                errorView = currentBinding.errorLayout.rootView;
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // The placeholder is removed only when a load was pending and the page has items, so
            // an empty page leaves it in the list, unlike MainImagesObserver.
            if (fragment.isLoading && result.items.size() > 0) {
                MainImageAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                adapter.removeWallhavenLoadingItem();
            }
            // Relies on currentPage already holding the page just requested: with meta.lastPage 5,
            // currentPage 5 sets isLastPage true and 4 sets it false.
            fragment.isLastPage = fragment.currentPage == result.meta.lastPage;
            // Cleared only after the placeholder check above, which reads it.
            fragment.isLoading = false;
            fragment.setProgressVisibility(View.GONE);
            MainImageAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Items are appended; only an error or a refresh clears earlier ones.
            adapter.addWallhavenImages(result.items);
        }
    }
}
