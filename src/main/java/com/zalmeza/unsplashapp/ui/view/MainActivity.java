/*
 * Activity that inflates the main layout by hand and keeps its views in an ObjectTriple. It makes
 * the toolbar the action bar and ties the bottom navigation to the nav host's controller, so tabs
 * switch destinations. MainTitleUpdater follows destination changes. BadgeObserver follows the
 * favorites LiveData of the activity-scoped ViewModelMain, and onResume reloads that list so the
 * badge stays current.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.detail.BadgeObserver;
import app.detail.HiltActivity;
import app.detail.MainTitleUpdater;
import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;

import kotlin.jvm.internal.Reflection;

/**
 * The start screen: toolbar as action bar, the nav host with the main, favorites and settings
 * destinations, and the bottom navigation whose favorites item carries the count badge.
 */
public final class MainActivity extends HiltActivity {
    public ObjectTriple binding;
    /**
     * Built lazily from this activity's store, factory and extras, so getValue() returns the same
     * ViewModelMain on every call, and FavoriteFragment's ViewModelProvider(requireActivity())
     * receives that same instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ViewModelMain.class),
            new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Null until setupFavoriteBadge runs.
     */
    public BadgeDrawable favoriteBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View bottomNavigation = root.findViewById(R.id.bottomNavMenu);
        // The same bottom-navigation view is stored as both target and source; setupFavoriteBadge
        // later reads it back through third.source.
        binding = new ObjectTriple(root, new TargetSourcePair(bottomNavigation, bottomNavigation), root);
        setContentView(root);
        setSupportActionBar((MaterialToolbar) root.findViewById(R.id.toolbar));

        // The host must already be in the fragment manager once the layout is set; otherwise host
        // is null and getNavController throws.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        NavController navController = host.getNavController();
        NavigationUI.setupWithNavController((BottomNavigationView) bottomNavigation, navController);
        navController.addOnDestinationChangedListener(new MainTitleUpdater(this));

        ((ViewModelMain) viewModel.getValue()).favorites.observe(this, new BadgeObserver(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A favorite saved or removed on the detail screen shows in the badge on return.
        ((ViewModelMain) viewModel.getValue()).refreshFavorites();
    }

    /**
     * getOrCreateBadge returns the existing badge on later calls, so repeated calls keep a single
     * badge.
     */
    public final void setupFavoriteBadge() {
        favoriteBadge = ((BottomNavigationView) ((TargetSourcePair) binding.third).source).getOrCreateBadge(R.id.favoriteFragment);
    }
}
