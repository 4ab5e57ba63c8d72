package tasks;

import app.gallery.ui.MainImageAdapter;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the next WallHaven page of the main grid (kind 1), the twin of DelayedActionRunnable kind 0.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final MainFragment fragment;

    public FragmentTask(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainImageAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.addWallhavenLoadingItem();
        fragment.getViewModel().loadWallhavenImages(fragment.sortingOption, fragment.currentPage);
    }
}
