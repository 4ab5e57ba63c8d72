/*
 * Exercises the settings tab of MainActivity through its bottom navigation. Each test starts from
 * a freshly built activity whose first grid page has loaded, switches tabs with settings() and
 * clicks preferences by key with click(). Views are looked up again on every use because a tab
 * switch replaces the main fragment's views. The checks cover the options menu and menu providers,
 * the share, clear-cache and about preferences, the dark theme switch across the recreation it
 * causes, and the download switch, which shows a button on each card that queues a DownloadManager
 * request.
 */
package com.zalmeza.unsplashapp;

import static com.zalmeza.unsplashapp.AppRun.cards;
import static com.zalmeza.unsplashapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.MainMenuProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.Dexter;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;
import com.zalmeza.unsplashapp.ui.view.SettingsMenuProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The settings tab of MainActivity, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Kept so the dark theme test can fetch the recreated activity, which replaces the instance
     * built in start().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        AppRun.server();
        // Dexter's static instance is cleared, so no permission request left by an earlier test is
        // still pending here.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // Storage permissions are granted to the application up front, so the permission checks on
        // the download path find them already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> cards(activity.findViewById(R.id.rvMain)) > 0);
    }

    /**
     * Fetched on each call because the old RecyclerView goes away after a tab switch; until the
     * main fragment is back, this may return null.
     */
    private RecyclerView grid() {
        return activity.findViewById(R.id.rvMain);
    }

    private BottomNavigationView bottomNav() {
        return activity.findViewById(R.id.bottomNavMenu);
    }

    private SettingsFragment settings() throws Exception {
        // Selecting the item switches the fragment, and the wait lets that transaction finish
        // before the fragment is cast.
        bottomNav().setSelectedItemId(R.id.settingsFragment);
        waitFor(() -> AppRun.currentFragment(activity) instanceof SettingsFragment);
        return (SettingsFragment) AppRun.currentFragment(activity);
    }

    private static void click(SettingsFragment fragment, String key) throws Exception {
        // findPreference gives null for an unknown key, and the test would then fail here with a
        // NullPointerException.
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        waitFor(() -> true);
    }

    @Test
    public void settingsHideTheMenuShareClearCacheAndAbout() throws Exception {
        SettingsFragment fragment = settings();
        assertEquals("Settings", activity.getTitle().toString());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.itemFilter));

        click(fragment, "prefShare");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        // An empty file is placed in the external cache so the clear can be seen to delete it.
        File file = new File(activity.getExternalCacheDir(), "old.jpg");
        new FileOutputStream(file).close();
        click(fragment, "clearCache");
        assertFalse(file.exists());
        assertEquals(activity.getString(R.string.clearCacheSuccess), ShadowToast.getTextOfLatestToast());

        click(fragment, "aboutThis");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView version = dialog.findViewById(R.id.tvVersionAndDev);
        // The about dialog's text ends with a blank line followed by the version name.
        assertTrue(version.getText().toString().endsWith("\n\n1.2.3"));
        dialog.dismiss();

        // back on the main tab the source menu is there again
        bottomNav().setSelectedItemId(R.id.mainFragment);
        // The grid is checked for null first because the main fragment's view is rebuilt on the
        // way back from settings.
        waitFor(() -> grid() != null && cards(grid()) == 24);
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.itemFilter));
        // the settings screen took its menu provider with it, and the main screen holds one
        List<?> providers = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mMenuHostHelper"), "mMenuProviders");
        assertFalse(providers.stream().anyMatch(provider -> provider instanceof SettingsMenuProvider));
        assertEquals(1, providers.stream().filter(provider -> provider instanceof MainMenuProvider).count());
    }

    @Test
    public void darkThemeSwitchSetsNightModeBothWays() throws Exception {
        click(settings(), "darkTheme");
        // Turning the switch on sets the process-wide default night mode, and that change
        // recreates the activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the change recreates the activity; the switch of the new screen turns it off
        activity = controller.get();
        waitFor(() -> AppRun.currentFragment(activity) instanceof SettingsFragment);
        click((SettingsFragment) AppRun.currentFragment(activity), "darkTheme");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void downloadSwitchShowsTheCardButtonWhichDownloads() throws Exception {
        waitFor(() -> grid().findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownloadCard).getVisibility());

        click(settings(), "downloadKey");
        bottomNav().setSelectedItemId(R.id.mainFragment);
        waitFor(() -> grid() != null && grid().findViewHolderForAdapterPosition(0) != null);
        View button = grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownloadCard);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        DownloadManager.Request request = null;
        // The request's id isn't known, so ids are probed upward from 0; a count of 1 means some
        // id holds it and the loop ends.
        for (long id = 0; request == null; id++) {
            request = shadowOf(manager).getRequest(id);
        }
        // The download address points at the loopback host, not at a public one.
        assertTrue(shadowOf(request).getUri().toString().startsWith("http://127.0.0.1:"));
        // Marked successful so whatever watches this download sees it end.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }
}
