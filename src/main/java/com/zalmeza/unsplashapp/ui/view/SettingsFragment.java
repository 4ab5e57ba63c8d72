/*
 * Settings screen whose preference tree is inflated from the root_preferences resource, with
 * listeners attached to four preferences looked up by key. onCreate registers a
 * SettingsMenuProvider tied to this fragment's lifecycle, and onCreatePreferences inflates the
 * tree and then wires each key. A key the XML lacks is skipped, not treated as an error.
 * deleteRecursively is a static helper for removing a file or a whole directory tree.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.zalmeza.unsplashapp.R;

import app.detail.AboutDialogListener;
import app.detail.ClearCacheListener;
import app.detail.ShareAppListener;

import java.io.File;

import theme.ThemeHelper;

public final class SettingsFragment extends PreferenceFragmentCompat {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Deletes a file, or a directory once everything under it is gone, working depth first. It
    * returns false for null, for a path that is neither a file nor a directory, or as soon as one
    * child fails, which leaves the remaining entries in place. For example, a directory holding
    * one file deletes the file and then itself.
    */
   public static boolean deleteRecursively(File file) {
      if (file != null && file.isDirectory()) {
         String[] children = file.list();
         for (int index = 0; index < children.length; index++) {
            if (!deleteRecursively(new File(file, children[index]))) {
               return false;
            }
         }
         // A directory delete only succeeds once the directory is empty, which is why its children
         // are removed first.
         return file.delete();
      }
      if (file != null && file.isFile()) {
         return file.delete();
      }
      return false;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         // Clears the host's menu while settings are shown; the provider goes with the fragment.
         // This step is skipped when the fragment has no activity.
         activity.addMenuProvider(new SettingsMenuProvider(), this);
      }
   }

   @Override
   public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Must run before the findPreference calls, which only find keys present in the inflated
      // tree.
      setPreferencesFromResource(R.xml.root_preferences, rootKey);

      Preference sharePreference = this.findPreference("prefShare");
      if (sharePreference != null) {
         sharePreference.setOnPreferenceClickListener(new ShareAppListener(this));
      }

      // The cast throws ClassCastException if darkTheme is defined as a preference of another
      // type.
      Preference themePreference = (SwitchPreferenceCompat)this.findPreference("darkTheme");
      if (themePreference != null) {
         themePreference.setOnPreferenceChangeListener(new ThemeHelper());
      }

      Preference cachePreference = this.findPreference("clearCache");
      if (cachePreference != null) {
         cachePreference.setOnPreferenceClickListener(new ClearCacheListener(this));
      }

      Preference aboutPreference = this.findPreference("aboutThis");
      if (aboutPreference != null) {
         aboutPreference.setOnPreferenceClickListener(new AboutDialogListener(this));
      }

   }
}
