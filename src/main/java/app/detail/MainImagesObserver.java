/*
 * Turns each posted page of Unsplash results for MainFragment into either an error screen or new
 * rows in the image adapter. An error, flagged on the first item, clears the adapter, shows the
 * error layout, stops the spinners and resets currentPage to 1. Otherwise it hides the error
 * layout, shows the bottom navigation, removes the placeholder DelayedActionRunnable added if a
 * load was pending, updates isLastPage and isLoading, and appends the items.
 */
package app.detail;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.ui.MainImageAdapter;
import app.model.UnsplashResult;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainImagesObserver implements Observer {
    public final MainFragment fragment;

    public MainImagesObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        MainFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        // A null value is ignored and leaves isLoading and any placeholder as they were.
        if (list == null) {
            return;
        }
        // the first item carries the error code of the request
        if (!list.isEmpty() && ((UnsplashResult) list.get(0)).errorCatch >= 1) {
            MainImageAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // All shown images are removed on error, earlier pages included.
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
            fragment.currentPage = 1;
        } else {
            ListScreenBinding binding = fragment.binding;
            SwipeRefreshLayout swipeRefresh = binding != null ? binding.refreshLayout : null;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // The bottom navigation belongs to MainActivity's binding; it is shown only when the
            // host is a MainActivity, and an unset activity binding throws.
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
            // The loading placeholder is removed whenever a load was pending, an empty page too.
            if (fragment.isLoading) {
                MainImageAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                adapter.removeLoadingItem();
            }
            // A page shorter than pageSize is taken as the last: with a pageSize of 30, 12 items
            // set isLastPage true and 30 items set it false.
            fragment.isLastPage = list.size() < fragment.pageSize;
            // Cleared only after the placeholder step above, which reads it.
            fragment.isLoading = false;
            fragment.setProgressVisibility(View.GONE);
            MainImageAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            // Items are appended, so earlier pages stay until a refresh or an error clears them.
            adapter.addImages(list);
        }
    }
}
