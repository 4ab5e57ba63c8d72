/*
 * Handles the image-source popup: the chosen source code is stored in shared preferences, then the
 * fragment switches to that source's default sorting, reloads images and updates its title.
 */
package app.detail;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zalmeza.unsplashapp.MyApp;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainOriginMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainFragment fragment;

    public MainOriginMenuListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String sorting;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.itemUnsplash) {
            // 10 = Unsplash data source
            ((SharedPreferences) MyApp.PrefsProvider.getPrefs().preferences).edit().putInt("dataSourceOrigin", 10).apply();
            sorting = "latest";
        } else if (itemId == R.id.itemWallHaven) {
            // 20 = Wallhaven data source
            ((SharedPreferences) MyApp.PrefsProvider.getPrefs().preferences).edit().putInt("dataSourceOrigin", 20).apply();
            sorting = "date_added";
        } else {
            // Any other item is consumed without changing the source or reloading.
            return true;
        }
        // The source is saved before the reload and title update; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        fragment.changeSortingOption(sorting);
        fragment.loadImages(sorting);
        fragment.updateTitle();
        return true;
    }
}
