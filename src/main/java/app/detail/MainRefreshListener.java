/*
 * Restarts MainFragment's list on swipe-to-refresh: it resets currentPage, clears the adapter and
 * requests the first page from the view model, from Wallhaven or Unsplash according to the stored
 * source.
 */
package app.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmeza.unsplashapp.MyApp;
import app.gallery.ui.MainImageAdapter;
import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;

import kotlin.jvm.internal.Intrinsics;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainFragment fragment;

    public MainRefreshListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reset before the request so both branches ask for page 1 and later paging continues from
        // there.
        fragment.currentPage = 1;
        MainImageAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.clearImages();
        // 20 = Wallhaven data source
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            ViewModelMain viewModel = fragment.getViewModel();
            int currentPage = fragment.currentPage;
            viewModel.loadWallhavenImages(fragment.sortingOption, currentPage);
        } else {
            fragment.getViewModel().loadUnsplashImages(fragment.sortingOption, fragment.currentPage);
        }
    }
}
