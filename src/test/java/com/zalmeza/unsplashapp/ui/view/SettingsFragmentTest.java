package com.zalmeza.unsplashapp.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.zalmeza.unsplashapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen, hosted in a plain activity (MainActivity is not on this branch yet). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private AppCompatActivity activity;

    private SettingsFragment open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.Theme_UnsplashApp);
        controller.setup();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void click(SettingsFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareStartsChooserWithStoreText() {
        click(open(), "prefShare");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void darkThemeSwitchSetsNightModeBothWays() {
        click(open(), "darkTheme");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the first change recreates the activity; the switch of the new fragment turns it off
        click(open(), "darkTheme");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void clearCacheDeletesExternalCacheAndToasts() throws Exception {
        SettingsFragment fragment = open();
        File file = new File(activity.getExternalCacheDir(), "old.jpg");
        new FileOutputStream(file).close();
        click(fragment, "clearCache");
        assertFalse(file.exists());
        assertEquals(activity.getString(R.string.clearCacheSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsDialogWithVersion() {
        click(open(), "aboutThis");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView version = dialog.findViewById(R.id.tvVersionAndDev);
        assertTrue(version.getText().toString().endsWith("\n\n1.2.3"));
    }
}
