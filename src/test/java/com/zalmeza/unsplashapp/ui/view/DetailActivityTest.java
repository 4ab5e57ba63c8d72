/*
 * Tests DetailActivity as the grid opens it, against one PhotoApiServer taken from AppRun.server()
 * for the whole class. Before each test, the static state kept by Dexter, FavoriteFragment,
 * FileProvider and WallpaperShadow is reset. After each test, every controller recorded in opened
 * is destroyed, so no test sees another's leftovers. Activities are built with start(), or with
 * open() when the load must be finished first. The local waitFor idles the main looper while
 * server and coroutine work run elsewhere. favorites() reads the dao rows directly, and choose()
 * drives one SetWallpaperSheet at a time.
 */
package com.zalmeza.unsplashapp.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.wallpaper.SetWallpaperSheet;

import com.zalmeza.unsplashapp.R;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import database.Image;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.Dexter;

import com.zalmeza.unsplashapp.AppRun;
import photoapi.PhotoApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public class DetailActivityTest {
    /**
     * Ids the server answers for: PHOTO is opened with origin 10, which fills unsplashResult, and
     * WALLPAPER with origin 20, which fills wallHavenDetail. The names, sizes and counts expected
     * below are that server's data.
     */
    private static final String PHOTO = "3YVb9aAmLyj";
    private static final String WALLPAPER = "6uff3l";
    private static PhotoApiServer server;
    /**
     * Every controller built in a test, in build order. close() destroys them all, and
     * setWallpaperCropsThenOpensTheSheet relies on index 0 being the detail screen.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.server();
    }

    @Before
    public void grant() {
        // Dexter keeps its request state in a static; each test starts with none.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // and the favorites screen its view model, which an earlier test's app left behind
        FavoriteFragment.viewModel = null;
        // FileProvider keeps the cache root of the first test's files dir.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The shadow's fields are cleared so each test sees only the wallpapers its own sheet
        // sets. failure stays null, so setting succeeds unless a test assigns it.
        WallpaperShadow.home = null;
        WallpaperShadow.lock = null;
        WallpaperShadow.failure = null;
        // Granted before any activity exists, so the download and share paths find storage
        // permissions already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Every activity a test opened is closed, so none is recreated by a later test's night-mode switch. */
    @After
    public void close() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Each activity is paused, stopped and destroyed in that order, as a finishing
            // activity would be.
            controller.pause().stop().destroy();
        }
    }

    /** As the grid starts it: an Image with the photo's id and source under "imageFavExtra". */
    private DetailActivity start(String id, int origin) {
        Image image = new Image(0);
        image.idImage = id;
        image.idOrigin = origin;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("imageFavExtra", image);
        // setup() takes the activity to resumed, which starts the detail request. start() does not
        // wait for that request, so serverErrorShowsNoPhoto can watch the failure itself.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private DetailActivity open(String id, int origin) {
        DetailActivity activity = start(id, origin);
        // The progress bar going to GONE marks the end of the load, so callers can read the filled
        // views at once.
        waitFor(() -> activity.binding.pbLoadingDetail.getVisibility() == View.GONE);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds. Each round idles the main looper and sleeps 20 ms, which
        // gives roughly 500 rounds before the timeout assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle after success lets work posted in that same pass run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Image> favorites(DetailActivity activity) {
        try {
            // runBlocking calls the suspending getAll from Java with the continuation it is
            // handed. It reaches, through the activity's view model, the same dao that the
            // favorite button writes to.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    activity.viewModelLazy.getValue().repository.dataSource.dao.getAll(continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View view) {
        return String.valueOf(((android.widget.TextView) view).getText());
    }

    @Test
    public void photoAndWallpaperShowTheirInfo() {
        DetailActivity photo = open(PHOTO, 10);
        assertEquals(PHOTO, photo.unsplashResult.id);
        assertEquals("Marco Vitale", text(photo.binding.detailLayout.chipNameUser));
        assertEquals("1974", text(photo.binding.detailLayout.chipLikes));
        assertEquals("3000 x 3000", text(photo.binding.detailLayout.chipSizeImage));
        assertEquals(View.VISIBLE, photo.binding.detailLayout.btnColor.getVisibility());
        assertNotNull(photo.binding.photoView.getDrawable());

        DetailActivity wallpaper = open(WALLPAPER, 20);
        assertEquals(WALLPAPER, wallpaper.wallHavenDetail.imageId);
        assertEquals("marco_v", text(wallpaper.binding.detailLayout.chipNameUser));
        assertEquals("3648x5472", text(wallpaper.binding.detailLayout.chipSizeImage));
        assertEquals(View.VISIBLE, wallpaper.binding.detailLayout.btnColorTwo.getVisibility());
        assertEquals(View.GONE, wallpaper.binding.detailLayout.btnColorThird.getVisibility());
        // the uploader's avatar comes from the user detail (CallWHUserDetailCoroutine)
        waitFor(() -> wallpaper.binding.detailLayout.ivUser.getDrawable() != null);
    }

    @Test
    public void serverErrorShowsNoPhoto() {
        // The failure flag is reset in finally, so the later tests that share this server get good
        // answers even if an assertion here fails.
        server.setFailing(true);
        try {
            DetailActivity activity = start(PHOTO, 10);
            // The screen stays empty on failure, so the test waits on the view model's LiveData
            // and checks its errorCatch flag instead.
            androidx.lifecycle.LiveData<app.model.UnsplashResult> photo =
                    activity.searchViewModelLazy.getValue().repository.dataSource.detail.getPhoto();
            waitFor(() -> photo.getValue() != null);
            assertEquals(1, photo.getValue().errorCatch);
            assertNull(activity.unsplashResult);
            assertEquals("", text(activity.binding.detailLayout.chipNameUser));
        } finally {
            server.setFailing(false);
        }
    }

    @Test
    public void favoriteSavesThenRemovesTheRow() {
        DetailActivity activity = open(PHOTO, 10);
        assertFalse(activity.isFavorite);
        activity.binding.btnFavorite.performClick();
        // The toast appears on the click itself, while the row is written asynchronously and has
        // to be waited for.
        assertEquals("Saved to favorites", ShadowToast.getTextOfLatestToast());
        waitFor(() -> favorites(activity).size() == 1);
        assertEquals(PHOTO, favorites(activity).get(0).idImage);
        assertEquals(10, favorites(activity).get(0).idOrigin);
        // a second tap on the same screen removes it; a third saves it again for the next visit
        activity.binding.btnFavorite.performClick();
        assertFalse(activity.isFavorite);
        waitFor(() -> favorites(activity).isEmpty());
        activity.binding.btnFavorite.performClick();
        waitFor(() -> favorites(activity).size() == 1);

        // A new screen learns that it is a favorite only after its own lookup, hence the wait on
        // isFavorite.
        DetailActivity again = open(PHOTO, 10);
        waitFor(() -> again.isFavorite);
        again.binding.btnFavorite.performClick();
        assertFalse(again.isFavorite);
        waitFor(() -> favorites(again).isEmpty());
    }

    @Test
    public void expandButtonOpensAndClosesTheSheetWithTheArrow() {
        DetailActivity activity = open(PHOTO, 10);
        activity.binding.detailLayout.btnExpand.performClick();
        // The sheet settles through the looper, so its state is awaited before the expanded flag
        // and the down-arrow icon are checked.
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(activity.sheetExpanded);
        assertEquals(R.drawable.ic_down, shadowOf(activity.binding.detailLayout.btnExpand.getIcon()).getCreatedFromResId());
        activity.binding.detailLayout.btnExpand.performClick();
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertFalse(activity.sheetExpanded);
        assertEquals(R.drawable.ic_up, shadowOf(activity.binding.detailLayout.btnExpand.getIcon()).getCreatedFromResId());
    }

    @Test
    public void zoomTogglesStateAndIcon() {
        DetailActivity activity = open(PHOTO, 10);
        // Zoom toggles synchronously, so no wait is needed between the click and the assertions.
        activity.binding.btnZoom.performClick();
        assertTrue(activity.isZoomed);
        assertEquals(R.drawable.ic_contract, shadowOf(activity.binding.btnZoom.getIcon()).getCreatedFromResId());
        activity.binding.btnZoom.performClick();
        assertFalse(activity.isZoomed);
        assertEquals(R.drawable.ic_expand, shadowOf(activity.binding.btnZoom.getIcon()).getCreatedFromResId());
    }

    @Test
    public void shareDownloadAndAuthorPage() {
        DetailActivity activity = open(PHOTO, 10);
        ShadowActivity shadow = shadowOf(activity);

        activity.binding.detailLayout.btnShare.performClick();
        // peekNextStartedActivity leaves the chooser queued, so the wait does not consume it
        // before getNextStartedActivity takes it.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared image is the photo's file, offered as a content URI through the app's
        // FileProvider authority.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.example.unsplashapp.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(PHOTO + ".jpg"));

        activity.binding.detailLayout.btnDownload.performClick();
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(manager);
        waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // The request id is unknown, so ids are tried from 0 upward; the count of 1 awaited above
        // guarantees that the loop ends.
        for (long id = 0; request == null; id++) {
            request = downloads.getRequest(id);
        }
        assertEquals(activity.unsplashResult.links.download, shadowOf(request).getUri().toString());
        // ends the status poller
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        activity.binding.detailLayout.chipNameUser.performClick();
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The name chip opens the user's page under the server's Unsplash address, by username
        // rather than by the displayed name.
        assertEquals(server.unsplashUrl() + "users/marco_v", view.getDataString());
    }

    @Test
    public void setWallpaperCropsThenOpensTheSheet() {
        DetailActivity activity = open(PHOTO, 10);
        ShadowActivity shadow = shadowOf(activity);
        activity.binding.detailLayout.btnSetWallpaper.performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // The crop screen is started for a result, with the downloaded photo file as its source
        // and a fixed aspect ratio.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Bundle bundle = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        assertTrue(source.getPath().endsWith(PHOTO + ".jpg"));
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertTrue(options.fixAspectRatio);
        assertTrue(options.aspectRatioX > 0 && options.aspectRatioY > 0);

        // The cropper is built from the same intent. Its crop menu item produces the result
        // intent, which is handed back to the detail screen as RESULT_OK.
        ActivityController<CropImageActivity> cropController = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        opened.add(cropController);
        Activity cropper = cropController.get();
        shadowOf(cropper).clickMenuItem(CropImageActivity.CROP_MENU_ID);
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SetWallpaperSheet") != null);

        // rebuilt with the activity (a rotation), the sheet has no bitmap left and closes
        DetailActivity rebuilt = (DetailActivity) opened.get(0).recreate().get();
        waitFor(() -> rebuilt.getSupportFragmentManager().findFragmentByTag("SetWallpaperSheet") == null);
    }

    /** Clicks a button of a new sheet over the detail screen and gives back the toast it ends with. */
    private static String choose(DetailActivity activity, Bitmap bitmap, int buttonId) {
        SetWallpaperSheet sheet = new SetWallpaperSheet(bitmap);
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        // Toasts are reset after the sheet is shown, so the wait below sees only the toast
        // produced by this button's action.
        ShadowToast.reset();
        ((DialogFragment) sheet).requireDialog().findViewById(buttonId).performClick();
        // Cancel ends with no toast, so the sheet's removal is checked instead and null is
        // returned.
        if (buttonId == R.id.btnCancel) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isAdded());
            return null;
        }
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachOptionSetsItsScreensOnly() {
        DetailActivity activity = open(PHOTO, 10);
        choose(activity, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), R.id.btnCancel);
        assertNull(WallpaperShadow.home);
        assertNull(WallpaperShadow.lock);

        // Bitmap widths tell the calls apart: home gets the 10-pixel bitmap and lock stays
        // untouched.
        assertEquals("Wallpaper set", choose(activity, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), R.id.btnOptionPrincipal));
        assertEquals(10, WallpaperShadow.home.getWidth());
        assertNull(WallpaperShadow.lock);

        assertEquals("Wallpaper set", choose(activity, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), R.id.btnOptionLockScreen));
        // Home still holds 10 after the lock option, so that option set the lock screen only.
        assertEquals(10, WallpaperShadow.home.getWidth());
        assertEquals(20, WallpaperShadow.lock.getWidth());

        assertEquals("Wallpaper set", choose(activity, Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888), R.id.btnOptionBoth));
        // Both screens get the 30-pixel bitmap.
        assertEquals(30, WallpaperShadow.home.getWidth());
        assertEquals(30, WallpaperShadow.lock.getWidth());

        // a set that fails (storage full) hides the progress and says so
        WallpaperShadow.failure = new IOException("storage full");
        assertEquals("Could not set the wallpaper", choose(activity, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), R.id.btnOptionPrincipal));
        assertFalse(activity.getProgressController().isShowing());
        // The failed set leaves home at 30, the bitmap of the last successful call.
        assertEquals(30, WallpaperShadow.home.getWidth());
    }
}
