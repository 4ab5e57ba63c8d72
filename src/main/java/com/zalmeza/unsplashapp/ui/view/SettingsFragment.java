package com.zalmeza.unsplashapp.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.zalmeza.unsplashapp.R;

import app.detail.AboutDialogListener;
import app.detail.ClearCacheListener;
import app.detail.ShareAppListener;

import i1.PreferenceInflater;

import java.io.File;

import theme.ThemeHelper;

/**
 * Settings screen inflated from root_preferences. The share, dark theme, cache and about entries
 * are wired by their keys.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Children are deleted before their directory, because a non-empty directory cannot be removed.
    * Deletion stops at the first failure and leaves the rest in place. A null path, or one that is
    * neither a file nor a directory, returns false.
    */
   public static boolean deleteRecursively(File file) {
      if (file != null && file.isDirectory()) {
         String[] children = file.list();
         for (int index = 0; index < children.length; index++) {
            if (!deleteRecursively(new File(file, children[index]))) {
               return false;
            }
         }
         return file.delete();
      }
      if (file != null && file.isFile()) {
         return file.delete();
      }
      return false;
   }

   @Override
   public final void K(Bundle savedInstanceState) {
      super.K(savedInstanceState);
      ComponentActivity activity = this.getActivity();
      if (activity != null) {
         // Clears the host's menu while settings are shown. This step is skipped when the fragment
         // has no activity.
         activity.addMenuProvider(new SettingsMenuProvider());
      }
   }

   /**
    * Shows root_preferences, or the nested screen named by rootKey, and then attaches the entry
    * listeners.
    */
   @Override
   public final void h0(String rootKey) {
      PreferenceManager manager = this.k0;
      if (manager == null) {
         throw new RuntimeException("This should be called after super.onCreate.");
      }
      // Inflate the preference hierarchy and make it (or the sub-screen for rootKey) the shown screen
      Context context = this.c0();
      manager.e = true;
      PreferenceInflater inflater = new PreferenceInflater(context, manager);
      XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
      PreferenceGroup group;
      try {
         group = inflater.c(parser);
      } finally {
         // Closed in finally so the parser is released even when inflation throws.
         parser.close();
      }
      // The XML root must be a PreferenceScreen, or this cast throws.
      PreferenceScreen screen = (PreferenceScreen) group;
      Preference preference = screen;
      preference.n(manager);
      boolean screenChanged = false;
      SharedPreferences.Editor editor = manager.d;
      if (editor != null) {
         editor.apply();
      }
      manager.e = false;
      if (rootKey != null) {
         preference = screen.findPreference(rootKey);
         // Also true when the lookup returns null. An unknown key therefore throws, just like a
         // key that names a preference which is not a screen.
         if (!(preference instanceof PreferenceScreen)) {
            throw new IllegalArgumentException(ThemeHelper.concat("Preference object with key ", rootKey,
                  " is not a PreferenceScreen"));
         }
      }
      PreferenceScreen rootScreen = (PreferenceScreen) preference;
      PreferenceManager currentManager = this.k0;
      PreferenceGroup currentScreen = currentManager.g;
      // Setting the screen that is already shown changes nothing and posts no message.
      if (rootScreen != currentScreen) {
         if (currentScreen != null) {
            currentScreen.q();
         }
         currentManager.g = rootScreen;
         screenChanged = true;
      }
      if (screenChanged && rootScreen != null) {
         this.m0 = true;
         // At most one message with code 1 is queued, however often the screen changes before it
         // is handled.
         if (this.n0 && !this.p0.hasMessages(1)) {
            this.p0.obtainMessage(1).sendToTarget();
         }
      }

      // Each listener is attached only if its key exists in the XML. A missing key leaves that
      // entry without a listener.
      Preference sharePreference = this.findPreference("prefShare");
      if (sharePreference != null) {
         sharePreference.r = new ShareAppListener(this);
      }

      // darkTheme must be a SwitchPreferenceCompat, or this cast throws.
      Preference themePreference = (SwitchPreferenceCompat)this.findPreference("darkTheme");
      if (themePreference != null) {
         themePreference.q = new ThemeHelper();
      }

      Preference cachePreference = this.findPreference("clearCache");
      if (cachePreference != null) {
         cachePreference.r = new ClearCacheListener(this);
      }

      Preference aboutPreference = this.findPreference("aboutThis");
      if (aboutPreference != null) {
         aboutPreference.r = new AboutDialogListener(this);
      }

   }
}
