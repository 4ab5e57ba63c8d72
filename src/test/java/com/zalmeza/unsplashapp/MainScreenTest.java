/*
 * Drives MainActivity's main screen under Robolectric against the server from AppRun.server(),
 * which each test calls before building the activity. The tests count cards with AppRun.cards,
 * poll with AppRun.waitFor, and check public fields of MainFragment such as currentPage,
 * isLoading, isLastPage, sortingOption and the adapter's lists. They cover paging to the last page
 * and beyond it, the FAB and refresh, opening the detail screen, the sort tabs, the source popup,
 * an empty next page, the search item and a failing first load.
 */
package com.zalmeza.unsplashapp;

import static com.zalmeza.unsplashapp.AppRun.cards;
import static com.zalmeza.unsplashapp.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.DelayedActionRunnable;
import app.detail.MainRefreshListener;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.ui.view.MainFragment;

import database.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * setup() takes the activity through create, start and resume, and the wait for at least one
     * card means the first page has arrived before a test reads the grid or the fragment.
     */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvMain);
        waitFor(() -> cards(grid) > 0);
        return activity;
    }

    @Test
    public void firstPagePagesToTheLastRefreshesAndOpensDetail() throws Exception {
        AppRun.server();
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rvMain);
        MainFragment fragment = (MainFragment) AppRun.currentFragment(activity);
        // WallHaven (20) is the default source: 24 a page; the app asks for sfw only, 94 photos, so 4 pages.
        assertEquals(24, cards(grid));
        assertEquals("WallHaven", activity.getTitle().toString());
        assertEquals(R.id.mainFragment, ((BottomNavigationView) activity.findViewById(R.id.bottomNavMenu)).getSelectedItemId());

        // Each scroll by a huge offset reaches the bottom, so the next page is requested. The wait
        // needs both more cards and isLoading false, so currentPage is never read mid-load. With
        // 24 a page, pages 1 to 3 give 72 cards and page 4 the last 22, making 94.
        for (int page = 2; page <= 4; page++) {
            int before = cards(grid);
            grid.scrollBy(0, 1000000);
            waitFor(() -> cards(grid) > before && !fragment.isLoading);
            assertEquals(page, fragment.currentPage);
        }
        assertEquals(94, cards(grid));
        assertTrue(fragment.isLastPage);
        // Once isLastPage is set, a further scroll must not ask for a fifth page, so the page
        // stays 4 and the count stays 94.
        grid.scrollBy(0, 1000000);
        waitFor(() -> true);
        assertEquals(4, fragment.currentPage);
        assertEquals(94, cards(grid));

        // the FAB scrolls back to the top and brings the hidden bottom navigation back
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNavMenu);
        HideBottomViewOnScrollBehavior<View> behavior = (HideBottomViewOnScrollBehavior<View>)
                ((CoordinatorLayout.LayoutParams) bottomNav.getLayoutParams()).getBehavior();
        // slideDown without animation hides the bar at once, so isScrolledUp can only be true
        // afterwards if the FAB's click slid it back up.
        behavior.slideDown(bottomNav, false);
        activity.findViewById(R.id.fabMain).performClick();
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertTrue(behavior.isScrolledUp());

        // The listener is called directly instead of through a swipe. It must drop the loaded
        // pages and start over, leaving 24 cards and currentPage 1.
        new MainRefreshListener(fragment).onRefresh();
        waitFor(() -> cards(grid) == 24);
        assertEquals(1, fragment.currentPage);

        // findViewHolderForAdapterPosition gives null for items that are not laid out, so the grid
        // is brought to the top and waited on before the first card is tapped.
        grid.scrollToPosition(0);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalmeza.unsplashapp.ui.view.DetailActivity", next.getComponent().getClassName());
        Image image = next.getParcelableExtra("imageFavExtra");
        assertEquals(String.valueOf(fragment.adapter.imagesWallHavenList.get(0).id), image.idImage);
        assertEquals(20, image.idOrigin);
    }

    @Test
    public void sortTabsSourcePopupAndSearchItem() throws Exception {
        AppRun.server();
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rvMain);
        MainFragment fragment = (MainFragment) AppRun.currentFragment(activity);
        // Captured under the first sort tab, so later steps can tell that a reload really changed
        // the order and that the order later came back.
        String firstByDate = fragment.adapter.imagesWallHavenList.get(0).id;

        ((TabLayout) activity.findViewById(R.id.tabMainFragment)).getTabAt(1).select();
        // The count is 24 both before and after the tab change, so the wait also needs a different
        // first id; the count alone would pass before the reload.
        waitFor(() -> cards(grid) == 24 && !fragment.adapter.imagesWallHavenList.get(0).id.equals(firstByDate));
        assertEquals("toplist", fragment.sortingOption);

        shadowOf(activity).clickMenuItem(R.id.itemFilter);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener the activity set on its popup is called with the Unsplash item, as a tap on
        // that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.itemUnsplash));
        popup.dismiss();
        waitFor(() -> cards(grid) == 30);
        assertEquals("Unsplash", activity.getTitle().toString());
        assertEquals("latest", fragment.sortingOption);
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabMainFragment)).getSelectedTabPosition());
        assertNotEquals(0, fragment.adapter.imagesList.size());
        // a next page that comes back empty (past the last of 100 photos) takes its loading item away
        fragment.isLoading = true;
        fragment.currentPage = 5;
        new DelayedActionRunnable(0, fragment).run();
        waitFor(() -> !fragment.isLoading);
        assertEquals(30, cards(grid));

        shadowOf(activity).clickMenuItem(R.id.itemFilter);
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.itemWallHaven));
        popup.dismiss();
        waitFor(() -> cards(grid) == 24);
        assertEquals("WallHaven", activity.getTitle().toString());
        // Back on WallHaven the first id equals the one captured at start, so the source switch
        // also undid the toplist order.
        assertEquals(firstByDate, fragment.adapter.imagesWallHavenList.get(0).id);

        shadowOf(activity).clickMenuItem(R.id.itemSearch);
        assertEquals("com.zalmeza.unsplashapp.ui.view.SearchActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsTheErrorLayout() throws Exception {
        // Failing is switched on before the activity is built, so the very first load fails and no
        // card ever appears.
        AppRun.server().setFailing(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = activity.findViewById(R.id.clErrorInclude);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0, cards(activity.findViewById(R.id.rvMain)));
        AppRun.server();
    }
}
