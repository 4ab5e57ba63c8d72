/*
 * Menu provider that empties the host's menu when the menu is created and handles no items.
 * onMenuItemSelected returns false for every item, so a selection is not consumed here.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.MenuProvider;

public final class SettingsMenuProvider implements MenuProvider {
   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
      // Removes the host activity's menu items while the settings are shown
      menu.clear();
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      Intrinsics.checkNotNullParameter(menuItem, "menuItem");
      // Returning false leaves the item unhandled for any other provider or the activity.
      return false;
   }

   @Override
   public final void onMenuClosed(Menu menu) {
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
   }
}
