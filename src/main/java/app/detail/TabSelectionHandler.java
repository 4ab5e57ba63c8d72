/*
 * Turns a tab selection into a sort change on the main fragment. The tab position picks which of
 * the fragment's sort-option fields is passed to changeSorting, after initSortOptions has run. A
 * null tab is ignored.
 */
package app.detail;

import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Maps the selected tab's position to one of the fragment's five sort options and applies it;
 * unselect and reselect do nothing.
 */
public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final MainFragment fragment;

    public TabSelectionHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            MainFragment fragment = this.fragment;
            int position = tab.getPosition();
            fragment.getClass();
            String sortOption;
            // Position 0 is matched before the fragment's tab-index fields are compared, so if one
            // of those fields also equals 0 the first option still wins. The index fields are then
            // tried in order: popular, random, views, favorites.
            if (position == 0) {
                fragment.initSortOptions();
                sortOption = fragment.firstSortOption;
            } else if (position == fragment.popularTabIndex) {
                fragment.initSortOptions();
                sortOption = fragment.secondSortOption;
            } else if (position == fragment.randomTabIndex) {
                fragment.initSortOptions();
                sortOption = fragment.thirdSortOption;
            } else if (position == fragment.viewsTabIndex) {
                fragment.initSortOptions();
                sortOption = fragment.fourthSortOption;
            } else {
                // A position matching none of the indexes returns before initSortOptions or
                // changeSorting is called, so the sorting stays unchanged.
                if (position != fragment.favoritesTabIndex) {
                    return;
                }
                fragment.initSortOptions();
                sortOption = fragment.fifthSortOption;
            }
            fragment.changeSorting(sortOption);
        }
    }
}
