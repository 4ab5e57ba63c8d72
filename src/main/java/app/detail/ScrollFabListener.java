/*
 * Scroll listener for the main image grid. It reports the fragment's loading and last-page flags
 * to its base class. When asked for more items, it advances the fragment's page and posts a
 * page-load task to the list.
 */
package app.detail;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.imageactions.FabScrollListener;
import app.ui.binding.ListScreenBinding;

import com.zalmeza.unsplashapp.MyApp;
import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tasks.WallhavenPageLoadTask;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollFabListener extends FabScrollListener {
    public final MainFragment fragment;
    public final ListScreenBinding binding;

    public ScrollFabListener(MainFragment fragment, ListScreenBinding binding, StaggeredGridLayoutManager manager, FloatingActionButton button) {
        super(manager, button);
        this.fragment = fragment;
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(button, "fabMain");
    }

    @Override
    public boolean isLoading() {
        return this.fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return this.fragment.isLastPage;
    }

    @Override
    public void loadMoreItems() {
        MainFragment fragment = this.fragment;
        // The flag and the page change come first, so isLoading() reports true as soon as this
        // returns; for example, currentPage 1 becomes 2 before the task is queued.
        fragment.isLoading = true;
        fragment.currentPage++;
        // API source 20 gets a WallhavenPageLoadTask; every other source gets a DelayedActionRunnable.
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            // View.post queues the task on the main thread, so it runs after the current scroll
            // callback has finished.
            this.binding.recyclerView.post(new WallhavenPageLoadTask(this.fragment));
        } else {
            this.binding.recyclerView.post(new DelayedActionRunnable(0, this.fragment));
        }
    }
}
