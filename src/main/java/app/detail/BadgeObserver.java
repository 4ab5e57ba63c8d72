/*
 * Keeps the favorites badge on the main bottom navigation in step with an observed list. A
 * non-empty list shows its size, and an empty list removes the badge.
 */
package app.detail;

import androidx.lifecycle.Observer;

import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public final class BadgeObserver implements Observer {
	public final MainActivity activity;

	@Override
	public final void onChanged(Object value) {
		MainActivity mainActivity = this.activity;
		// value must be a non-null ArrayList. A positive size shows the count and zero removes the
		// badge.
		ArrayList list = (ArrayList)value;
		int size = list.size();
		if(size > 0) {
			// setupFavoriteBadge runs before favoriteBadge is read so the badge can exist; the
			// null check covers a setup that leaves it unset.
			mainActivity.setupFavoriteBadge();
			BadgeDrawable badge = mainActivity.favoriteBadge;
			if(badge != null) {
				badge.setNumber(list.size());
			}
		} else {
			// The navigation view is reached through the binding's third element, whose source is
			// cast to BottomNavigationView.
			ObjectTriple binding = mainActivity.binding;
			((BottomNavigationView)((TargetSourcePair)binding.third).source).removeBadge(R.id.favoriteFragment);
		}

	}

	public BadgeObserver(MainActivity activity) {
		this.activity = activity;
	}
}
