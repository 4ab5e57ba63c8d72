/*
 * When run, adds a loading row to the fragment's adapter and then asks its view model for
 * WallHaven images at the fragment's current sort option and page.
 */
package tasks;

import app.gallery.ui.MainImageAdapter;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the next WallHaven page of the main grid, the twin of DelayedActionRunnable kind 0.
 */
public final class WallhavenPageLoadTask implements Runnable {
    public final MainFragment fragment;

    public WallhavenPageLoadTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainImageAdapter adapter = fragment.adapter;
        // The adapter is a late-initialized property, so reading it before the fragment sets it
        // throws Kotlin's uninitialized-property error.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.addWallhavenLoadingItem();
        fragment.getViewModel().loadWallhavenImages(fragment.sortingOption, fragment.currentPage);
    }
}
