/*
 * Sets MainActivity's title to match each destination the navigation controller moves to:
 * favorites, settings, a source-specific title for the main list, and a default title for any
 * other destination.
 */
package app.detail;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.zalmeza.unsplashapp.MyApp;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainTitleUpdater implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainTitleUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "controler");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Example: landing on mainFragment while the stored source is 20 gives the Wallhaven
        // title; with 10 or any other value it gives the Unsplash title.
        int destinationId = navDestination.getId();
        int title;
        if (destinationId != R.id.favoriteFragment) {
            if (destinationId != R.id.mainFragment) {
                title = destinationId != R.id.settingsFragment ? R.string.defaultTitleToolbar : R.string.settings;
            } else {
                // 20 = Wallhaven data source
                title = MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20 ? R.string.wallhavenTitle : R.string.unsplash;
            }
        } else {
            title = R.string.favorites;
        }
        // The string is resolved from the activity's resources under its current configuration
        // each time the destination changes.
        activity.setTitle(activity.getString(title));
    }
}
