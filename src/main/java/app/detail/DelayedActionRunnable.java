/*
 * Runs one of two deferred UI actions on a host fragment, chosen by the int type fixed at
 * construction. Type 0 treats the host as a MainFragment: it appends a loading placeholder to the
 * image adapter, then asks the view model for the fragment's current page with its sorting option.
 * Any other type treats the host as a SetWallpaperSheet: it hides the detail screen's progress
 * indicator when the sheet's activity is a DetailActivity, then shows a success toast.
 */
package app.detail;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmeza.unsplashapp.R;
import app.gallery.ui.MainImageAdapter;
import app.wallpaper.SetWallpaperSheet;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Type 0 needs a MainFragment host and any other value a SetWallpaperSheet host; a mismatch
     * makes run throw ClassCastException at the cast.
     */
    public final int type;
    public final Fragment host;

    public DelayedActionRunnable(int type, Fragment host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        int type = this.type;
        DetailActivity detailActivity = null;
        switch (type) {
            case 0:
                MainFragment fragment = (MainFragment) this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainImageAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    // Throws UninitializedPropertyAccessException when the fragment's adapter has
                    // not been assigned, before anything is added or requested.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                // The placeholder is added before the request. The page observer removes it when the
                // page arrives while loading, an empty one too.
                adapter.addLoadingItem();
                fragment.getViewModel().loadUnsplashImages(fragment.sortingOption, fragment.currentPage);
                return;
            default:
                SetWallpaperSheet setWallpaperSheet = (SetWallpaperSheet) this.host;
                Activity activity = setWallpaperSheet.activity;
                if (activity instanceof DetailActivity) {
                    detailActivity = (DetailActivity) activity;
                }
                if (detailActivity != null) {
                    detailActivity.getProgressController().hide();
                }
                Toast.makeText(setWallpaperSheet.activity, R.string.setWallpapersSuccess, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
