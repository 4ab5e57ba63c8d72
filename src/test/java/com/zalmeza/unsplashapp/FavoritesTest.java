/*
 * End-to-end Robolectric tests of the favorites tab. Rows are inserted straight into the app's
 * "image-db" Room database, and the real MainActivity is started and driven by taps and long-press
 * dialogs. Deletions and reloads finish asynchronously, so each step waits until the list, the
 * table's row count and the bottom-navigation badge agree before it asserts.
 */
package com.zalmeza.unsplashapp;

import static com.zalmeza.unsplashapp.AppRun.cards;
import static com.zalmeza.unsplashapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmeza.unsplashapp.model.database.ImageDatabase;
import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import com.zalmeza.unsplashapp.ui.view.MainActivity;

import database.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private SupportSQLiteDatabase db;
    private ActivityController<MainActivity> controller;

    /** Two favorites in "image-db", then the favorites tab of a started app. */
    private MainActivity startOnFavorites() throws Exception {
        // Points the app's API base at the local server before the activity starts.
        AppRun.server();
        // Opens the app's own database name, so the rows seeded here are the ones the app reads.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ImageDatabase.class, "image-db").build()
                .getOpenHelper().getWritableDatabase();
        // fav-a and fav-b differ in origin and dimensions, so the detail test can tell which one
        // was opened.
        db.execSQL("INSERT INTO Image (idImage, idOrigin, imageUrl, dimenX, dimenY) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"fav-a", 10, "http://127.0.0.1/none-a.jpg", 3, 2});
        db.execSQL("INSERT INTO Image (idImage, idOrigin, imageUrl, dimenX, dimenY) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"fav-b", 20, "http://127.0.0.1/none-b.jpg", 2, 3});
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        bottomNav(activity).setSelectedItemId(R.id.favoriteFragment);
        // Waits until the list exists and shows both seeded rows before the title and badge are
        // checked.
        waitFor(() -> activity.findViewById(R.id.rvFavorite) != null && cards(activity.findViewById(R.id.rvFavorite)) == 2);
        assertEquals("Favorites", activity.getTitle().toString());
        // The badge on the favorites item must show the number of stored rows.
        waitFor(() -> bottomNav(activity).getBadge(R.id.favoriteFragment) != null
                && bottomNav(activity).getBadge(R.id.favoriteFragment).getNumber() == 2);
        return activity;
    }

    private static BottomNavigationView bottomNav(MainActivity activity) {
        return activity.findViewById(R.id.bottomNavMenu);
    }

    private static void longPress(RecyclerView list, int position) throws Exception {
        // A view holder exists only once its row is laid out, so the wait comes before the click.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The long press must open a dialog; callers then press one of its buttons.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private int rows() {
        // Counts straight from the table, independent of what the adapter shows.
        try (android.database.Cursor c = db.query("SELECT COUNT(*) FROM Image")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void removeAcceptCancelAndLastOne() throws Exception {
        MainActivity activity = startOnFavorites();
        RecyclerView list = activity.findViewById(R.id.rvFavorite);

        longPress(list, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A wait that is met at once just idles the looper for one round, so any posted work runs
        // before the counts are read.
        waitFor(() -> true);
        assertEquals(2, cards(list));
        assertEquals(2, rows());

        longPress(list, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows() == 1 && bottomNav(activity).getBadge(R.id.favoriteFragment).getNumber() == 1);
        assertEquals(1, cards(list));

        longPress(list, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last favorite removes the badge entirely instead of showing 0.
        waitFor(() -> rows() == 0 && bottomNav(activity).getBadge(R.id.favoriteFragment) == null);
        assertEquals(0, cards(list));
    }

    @Test
    public void tapOpensDetailWithTheFavorite() throws Exception {
        MainActivity activity = startOnFavorites();
        RecyclerView list = activity.findViewById(R.id.rvFavorite);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 holds fav-b, the second seeded row.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalmeza.unsplashapp.ui.view.DetailActivity", next.getComponent().getClassName());
        // The favorite arrives as a parcelable Image extra under "imageFavExtra".
        Image image = next.getParcelableExtra("imageFavExtra");
        assertEquals("fav-b", image.idImage);
        assertEquals(20, image.idOrigin);

        // the detail screen removes fav-b (through the list's view model) and saves fav-c; back on the list both show
        controller.pause().stop();
        // The deletion goes through the fragment's static view model with the adapter's second
        // item, fav-b.
        FavoriteFragment.viewModel.deleteFavorite(((FavoriteFragment) AppRun.currentFragment(activity)).adapter.images.get(1));
        db.execSQL("INSERT INTO Image (idImage, idOrigin, imageUrl, dimenX, dimenY) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"fav-c", 10, "http://127.0.0.1/none-c.jpg", 1, 1});
        // Removing fav-b and adding fav-c leaves two rows.
        waitFor(() -> rows() == 2);
        controller.start().resume();
        FavoriteFragment favorites = (FavoriteFragment) AppRun.currentFragment(activity);
        // After resuming, the list reloads with fav-c second, behind fav-a, and the badge shows 2
        // again.
        waitFor(() -> favorites.adapter.images.size() == 2 && favorites.adapter.images.get(1).idImage.equals("fav-c"));
        assertEquals(2, bottomNav(activity).getBadge(R.id.favoriteFragment).getNumber());
    }
}
