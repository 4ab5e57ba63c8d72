package app.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import app.badge.CountBadge;
import app.badge.CountBadgeState;
import app.navigation.NavItemView;
import app.navigation.NavMenuView;
import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public final class BadgeObserver implements Observer {
	public final MainActivity activity;

	@Override
	public final void onChanged(Object obj) {
		MainActivity mainActivity = this.activity;
		// obj must be a non-null ArrayList. A positive size shows the count and zero removes the
		// badge.
		ArrayList list = (ArrayList)obj;
		int size = list.size();
		if(size > 0) {
			mainActivity.setupFavoriteBadge();
			CountBadge badge = mainActivity.favoriteBadge;
			if(badge != null) {
				int count = Math.max(0, list.size());
				CountBadgeState state = badge.state;
				CountBadgeState.Values current = state.current;
				// Redraws only on a change. Requested and current numbers are both set so they
				// stay equal.
				if(current.number != count) {
					state.requested.number = count;
					current.number = count;
					badge.textDrawer.dirty = true;
					badge.updateBounds();
					badge.invalidateSelf();
				}
			}
		} else {
			ObjectTriple binding = mainActivity.binding;
			NavMenuView menuView = ((BottomNavigationView)((TargetSourcePair)binding.third).source).n;
			CountBadge storedBadge = menuView.badges.get(R.id.favoriteFragment);
			NavItemView[] items = menuView.itemViews;
			NavItemView item;
			if(items != null) {
				int length = items.length;
				int index = 0;

				// Linear search for the favorites item. item stays null when itemViews is null or
				// nothing matches.
				while(true) {
					if(index >= length) {
						item = null;
						break;
					}

					item = items[index];
					if(item.getId() == R.id.favoriteFragment) {
						break;
					}

					++index;
				}
			} else {
				item = null;
			}

			// Detaches the badge from the favorites item.
			if(item != null) {
				View icon = item.iconView;
				if(item.badge != null) {
					// Without an icon view, the badge reference is dropped without being detached
					// from anything.
					if(icon != null) {
						item.setClipChildren(true);
						item.setClipToPadding(true);
						CountBadge itemBadge = item.badge;
						if(itemBadge != null) {
							// A badge with a custom parent lives in that parent's foreground.
							// Otherwise it sits in the icon's overlay.
							if(itemBadge.customParent() != null) {
								itemBadge.customParent().setForeground(null);
							} else {
								icon.getOverlay().remove(itemBadge);
							}
						}
					}

					item.badge = null;
				}
			}

			// Removing the map entry as well means a later lookup by the favorites id finds no
			// badge.
			if(storedBadge != null) {
				menuView.badges.remove(R.id.favoriteFragment);
			}
		}

	}

	public BadgeObserver(MainActivity activity) {
		this.activity = activity;
	}
}
