/*
 * Drives the search screen under Robolectric against a local photo server that is started once for
 * the whole class. Each test stores a data source, 10 for Unsplash or 20 for WallHaven, in shared
 * preferences and then builds the activity. It types a query and sends it with the keyboard's
 * search action or the end icon. It then polls the main looper until the adapter count or a
 * layout's visibility reaches the expected state. The server and its failing flag are static state
 * shared by every test, so the flag is reset after each one. The expected counts (17, 12, 16, 70,
 * 67 and 60) are the numbers this local server gives for those queries.
 */
package com.zalmeza.unsplashapp.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalmeza.unsplashapp.R;

import database.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.zalmeza.unsplashapp.AppRun;
import photoapi.PhotoApiServer;

/** The search screen against the local photo-API server, on both sources. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Started once in startServer and shared by every test; nothing here stops it.
     */
    private static PhotoApiServer server;
    private SearchActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.server();
    }

    @After
    public void serverAnswersAgain() {
        // Without this, a test that turns failure on and then fails an assertion would leave every
        // later test talking to a failing server.
        server.setFailing(false);
    }

    /** Opens the screen as the main menu's search item does, with the given source (10 / 20). */
    private SearchActivity open(int source) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() stores the source before the activity is built, so the screen opens on the
        // source named by the argument.
        context.getSharedPreferences("globalPreferences", Context.MODE_PRIVATE).edit().putInt("dataSourceOrigin", source).commit();
        // setup() takes the activity through create, start and resume, so the binding and adapter
        // exist when this returns.
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class)).setup().get();
        return activity;
    }

    private void type(String query) {
        // This only changes the text; nothing is sent until sendByKeyboard or clickEndIcon fires
        // the search.
        activity.binding.searchInput.setText(query);
    }

    private void sendByKeyboard(String query) {
        type(query);
        // Calls the editor action directly with IME_ACTION_SEARCH, as the soft keyboard's search
        // key would.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Results posted to the main looper run only when it is idled, so each round idles the looper,
     * checks the condition, then sleeps 20 ms. The 10-second deadline is checked after the
     * condition, so a condition that is met exactly at the deadline still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private int cards() {
        return activity.adapter.getItemCount();
    }

    private void waitForPage() throws InterruptedException {
        // Both must hold: the activity's searching flag cleared and the loading layout hidden, so
        // the next scroll is not swallowed by a page still in flight.
        waitFor(() -> !activity.isSearching && activity.binding.loadingLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void keyboardSearchShowsUnsplashResultsAndOpensDetail() throws Exception {
        open(10);
        sendByKeyboard("ocean");
        // Waits for any card, then requires the whole first page of 17 to be there at once.
        waitFor(() -> cards() > 0);
        assertEquals(17, cards());
        assertEquals(View.GONE, activity.binding.beginMessageLayout.getVisibility());

        // Robolectric records the started intent instead of launching DetailActivity, and
        // getNextStartedActivity reads it back.
        activity.onUnsplashImageClick(activity.adapter.imagesList.get(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets an Image tagged with source 10, whose idImage is the clicked
        // photo's id.
        Image image = detail.getParcelableExtra("imageFavExtra");
        assertEquals(10, image.idOrigin);
        assertEquals(activity.adapter.imagesList.get(0).id, image.idImage);
    }

    private void clickEndIcon(String query) {
        type(query);
        // Finds the end icon of the material text field by the library's own view id and clicks
        // it, which must start a search just as the keyboard does.
        activity.binding.searchLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void keyboardAndEndIconSearchWallHaven() throws Exception {
        open(20);
        sendByKeyboard("desert");
        waitFor(() -> cards() == 12);
        clickEndIcon("snow");
        // Waiting for exactly 16 rather than 28 shows that the second search replaces the desert
        // cards instead of adding to them.
        waitFor(() -> cards() == 16);
        assertEquals("snow", activity.query);
    }

    @Test
    public void emptyBoxToastsAndSendsNothing() throws Exception {
        open(10);
        // Taken before the empty send, so any request made by the empty query would show up as a
        // difference.
        int before = server.requestCount();
        sendByKeyboard("");
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any stray request time to reach the server before the count is compared.
        Thread.sleep(200);
        assertEquals(activity.getString(R.string.msgSearchBoxEmpty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requestCount());
        assertEquals(0, cards());
    }

    /** Scrolls a search through its third page; no scroll after it asks for more. */
    private void pagesToTheLast(int source, String query, int total) throws Exception {
        open(source);
        sendByKeyboard(query);
        waitFor(() -> cards() > 0);
        waitForPage();
        // Each scroll of 100,000 px reaches the end of the grid. Waiting first for the page number
        // and then for the page to finish ensures that one scroll loads exactly one page.
        for (int page = 2; page <= 3; page++) {
            activity.binding.recyclerView.scrollBy(0, 100_000);
            final int expected = page;
            waitFor(() -> activity.page == expected);
            waitForPage();
        }
        assertEquals(total, cards());
        assertTrue(activity.isLastPage);
        // Once isLastPage is set, one more scroll to the end must send no request and add no
        // cards.
        int before = server.requestCount();
        activity.binding.recyclerView.scrollBy(0, 100_000);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requestCount());
        assertEquals(total, cards());

        // The fab takes the grid back to the top. idleFor advances the paused looper clock by 5
        // seconds so that the scroll can finish. findFirstVisibleItemPositions returns one
        // position per span, and span 0 must show item 0.
        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) activity.binding.recyclerView.getLayoutManager();
        assertEquals(0, grid.findFirstVisibleItemPositions(null)[0]);
    }

    @Test
    public void scrollingLoadsNextPagesUntilTheLast() throws Exception {
        // "nature" has three pages on both sources: 30+30+10 on Unsplash, 24+24+19 on WallHaven
        pagesToTheLast(10, "nature", 70);
        // The totals are 30+30+10 = 70 and 24+24+19 = 67.
        pagesToTheLast(20, "nature", 67);
        // "c" finds 60 Unsplash photos: the third page comes back empty, takes its loading item
        // away and ends the paging over the results shown
        pagesToTheLast(10, "c", 60);
        // The empty layout stays hidden because the earlier pages are still on screen.
        assertEquals(View.GONE, ((ConstraintLayout) activity.binding.emptyLayout.windowIndex).getVisibility());
    }

    private void failingSearchShowsError(int source) throws Exception {
        open(source);
        // Failure is turned on after open, so the screen builds normally and only the search
        // itself fails.
        server.setFailing(true);
        sendByKeyboard("nature");
        waitFor(() -> activity.binding.errorLayout.rootView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());
        assertEquals(0, cards());
        server.setFailing(false);
    }

    @Test
    public void noMatchShowsEmptyLayoutAndErrorShowsErrorLayout() throws Exception {
        open(20);
        sendByKeyboard("qwertyuiop");
        // Source 20 finds nothing for this query, so the empty layout must appear and loading must
        // end.
        ConstraintLayout empty = (ConstraintLayout) activity.binding.emptyLayout.windowIndex;
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());

        // Each call opens a fresh activity, which replaces the activity field.
        failingSearchShowsError(20);
        failingSearchShowsError(10);
    }
}
