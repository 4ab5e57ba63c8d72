package app.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.view.MenuProvider;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the main toolbar menu, opens the search screen from the search item and the image source
 * popup from the filter item.
 */
public final class MainMenuProvider implements MenuProvider {
    public final MainFragment fragment;

    @Override // androidx.core.view.MenuProvider
    public final void onMenuClosed(Menu menu) {
    }

    @Override // androidx.core.view.MenuProvider
    public final void onPrepareMenu(Menu menu) {
    }

    public MainMenuProvider(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.core.view.MenuProvider
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == R.id.itemSearch) {
            // The search item is the only way into SearchActivity.
            Activity host = this.fragment.getActivity();
            if (host != null) {
                host.startActivity(new Intent().setClassName(host, "com.zalmeza.unsplashapp.ui.view.SearchActivity"));
            }
            return true;
        }
        if (menuItem.getItemId() != R.id.itemFilter) {
            // Returning false leaves every other item to other providers or the host.
            return false;
        }
        MainFragment fragment = this.fragment;
        // anchor the origin popup to the filter item of the toolbar
        Activity activity = fragment.getActivity();
        // The anchor is null when there is no activity or no view with that id.
        View anchor = activity != null ? activity.findViewById(R.id.itemFilter) : null;
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.origin_of_images_menu, popupMenu.getMenu());
        // Picking an item in the popup stores the source and reloads through
        // MainOriginMenuListener.
        popupMenu.setOnMenuItemClickListener(new MainOriginMenuListener(fragment));
        popupMenu.show();
        return true;
    }

    @Override // androidx.core.view.MenuProvider
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.main_menu, menu);
    }
}
