/*
 * Shows images from one of two sources in a two-column staggered grid, with tabs for the sort key,
 * pull-to-refresh, a floating button and taps that open DetailActivity. getDataSourceOrigin()
 * picks the source each time it is read: 20 selects the Wallhaven loader, sort keys and title, and
 * any other value selects the Unsplash ones. onViewCreated requests page 1, observes the view
 * model's page and image LiveData, and gives the adapter, scroll, refresh, tab and menu helpers a
 * reference to this fragment. sortingOption is the shared state: onViewCreated and changeSorting
 * set it and pass it to the loaders, and it survives recreation through the saved state bundle.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ErrorResultBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.SettingsStore;

import com.zalmeza.unsplashapp.MyApp;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import database.Image;

import androidx.viewbinding.ViewBindings;

import app.gallery.ui.MainImageAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.PhotoClickListener;

import app.detail.HiltFragment;
import app.detail.MainImagesObserver;
import app.detail.MainMenuProvider;
import app.detail.MainPageObserver;
import app.detail.MainRefreshListener;
import app.detail.MainScrollToTopClick;
import app.detail.ScrollFabListener;
import app.detail.TabSelectionHandler;

import app.model.UnsplashResult;
import app.model.WallHavenData;

/**
 * The adapter receives this fragment as its PhotoClickListener. Each click builds an Image from
 * the photo id and an origin code, then opens DetailActivity.
 */
public final class MainFragment extends HiltFragment implements PhotoClickListener {

    /**
     * Position of the leftmost tab. FIRST_TAB + 1, which is 1, is also the page number that every
     * first-page load in this class requests.
     */
    public static final int FIRST_TAB = 0;

    /**
     * Page counter. It starts at 1, and changeSorting resets it to 1 when the sort key changes.
     */
    public int currentPage = 1;
    public String sortingOption;

    public ListScreenBinding binding;

    public int pageSize = 30;
    public boolean isLoading = false;
    /**
     * The last clicked image. It is rebuilt on each click and sent to DetailActivity as the
     * "imageFavExtra" extra.
     */
    public Image selectedImage;
    public MainImageAdapter adapter;

    public StaggeredGridLayoutManager layoutManager;

    /**
     * Tab positions used by selectTab. Both sources share them, so "toplist" and "popular" both
     * select position 1.
     */
    public final int popularTabIndex = 1;
    public final int randomTabIndex = 2;
    public final int viewsTabIndex = 3;
    public final int favoritesTabIndex = 4;

    public boolean isLastPage;
    /**
     * Sort keys of the five tabs, in tab order. They stay empty until initSortOptions fills them
     * for the current source.
     */
    public String firstSortOption = "";
    public String secondSortOption = "";
    public String thirdSortOption = "";
    public String fourthSortOption = "";
    public String fifthSortOption = "";

    /**
     * Creates ViewModelMain on the first getViewModel() call and returns that same instance
     * afterwards.
     */
    public final ViewModelLazy viewModelDelegate;

    public MainFragment() {
        // Lazily creates the ViewModelMain scoped to this fragment.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The fragment becomes the ViewModelStoreOwner, so the view model lives in this fragment's
        // store rather than in the activity's store.
        ViewModelStoreOwnerProvider storeOwnerProducer = new ViewModelStoreOwnerProvider(ownerProducer);
        // One lazy owner is shared by the store, extras and factory producers, so the owner is
        // resolved once and all three read the same object. NONE skips synchronization, so the
        // first access is expected on one thread.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ViewModelMain.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerDelegate);
        CreationExtrasProvider extrasProducer = new CreationExtrasProvider(ownerDelegate);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this, ownerDelegate);
        viewModelDelegate = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        // Initial sort key: "date_added" when the source preference is 20, otherwise "latest".
        // onViewCreated sets it again.
        sortingOption = MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20 ? "date_added" : "latest";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        // id always holds the view currently being looked up, so a failed lookup names that view.
        // For example, a missing rvMain leaves id at R.id.rvMain.
        int id = R.id.clErrorInclude;
        View errorInclude = ViewBindings.findChildViewById(root, R.id.clErrorInclude);
        if (errorInclude != null) {
            ErrorResultBinding errorBinding = ErrorResultBinding.bind(errorInclude);
            id = R.id.fabMain;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fabMain);
            if (floatingActionButton != null) {
                id = R.id.mainBanner;
                AdView adView = (AdView) ViewBindings.findChildViewById(root, R.id.mainBanner);
                if (adView != null) {
                    id = R.id.pbLoading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pbLoading);
                    if (progressBar != null) {
                        id = R.id.rvMain;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvMain);
                        if (recyclerView != null) {
                            id = R.id.swpMain;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swpMain);
                            if (swipeRefreshLayout != null) {
                                id = R.id.tabMainFragment;
                                View tabView = ViewBindings.findChildViewById(root, R.id.tabMainFragment);
                                if (tabView != null) {
                                    TabLayout tabLayout = (TabLayout) tabView;
                                    // The TabLayout is wrapped in SettingsStore. Later code reads
                                    // it back through tabs.preferences and casts it to TabLayout.
                                    SettingsStore tabBinding = new SettingsStore(tabLayout, 0, tabLayout);
                                    id = R.id.tvLoading;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tvLoading);
                                    if (textView != null) {
                                        // The binding is built only after every required view is
                                        // found. The root must be a ConstraintLayout or this cast
                                        // throws.
                                        this.binding = new ListScreenBinding((ConstraintLayout) root, errorBinding, floatingActionButton, progressBar, recyclerView, swipeRefreshLayout, tabBinding, textView);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Passing the view lifecycle owner ties the menu provider to the view, so it is
            // removed when the view is destroyed and a recreated view adds it once again.
            activity.addMenuProvider(new MainMenuProvider(this), getViewLifecycleOwner());
        }

        updateTitle();

        // restored acts as a flag: it stays null unless a saved state was found, and in that case
        // the block below runs the fresh-start path.
        Unit restored = null;
        if (savedInstanceState != null) {
            String savedSortingOption = savedInstanceState.getString("sorting_option_key");
            // onSaveInstanceState writes this key on every save. A bundle without it fails here
            // with a NullPointerException.
            Intrinsics.checkNotNull(savedSortingOption);
            sortingOption = savedSortingOption;

            // The saved key's tab is selected before the tab listener is attached further down, so
            // this selection does not reach TabSelectionHandler. Page 1 is then loaded directly.
            selectTab(sortingOption);

            if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
                getViewModel().loadWallhavenImages(sortingOption, FIRST_TAB + 1);
            } else {
                getViewModel().loadUnsplashImages(sortingOption, FIRST_TAB + 1);
            }
            restored = Unit.INSTANCE;

        }

        if (restored == null) {
            // Fresh start: the key is derived again from the current source preference, and page 1
            // is requested with it.
            sortingOption = MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20 ? "date_added" : "latest";

            if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
                getViewModel().loadWallhavenImages(sortingOption, FIRST_TAB + 1);
            } else {
                getViewModel().loadUnsplashImages(sortingOption, FIRST_TAB + 1);
            }

        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and a recreated view registers its own new ones.
        getViewModel().repository.dataSource.results.getPageLiveData().observe(getViewLifecycleOwner(), new MainPageObserver(this));
        getViewModel().repository.dataSource.results.getImagesLiveData().observe(getViewLifecycleOwner(), new MainImagesObserver(this));

        if (binding != null) {
            View fab = binding.fab;
            if (fab != null) {
                fab.setOnClickListener(new MainScrollToTopClick(this));
            }
        }

        // Two columns that scroll vertically; the same instance is shared with the scroll listener
        // below.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        /**
         *  Initieted adapter.
         */

        this.adapter = new MainImageAdapter(requireActivity(), this);

        /**
         * Set the adapter and the layout manager to the recyclerView.
         */

        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {

                StaggeredGridLayoutManager layoutManager = this.layoutManager;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                recyclerView.setLayoutManager(layoutManager);

                // The adapter got the activity as its context and this fragment as its
                // PhotoClickListener, so taps arrive at onWallhavenImageClick or
                // onUnsplashImageClick.
                MainImageAdapter mainImageAdapter = this.adapter;
                if (mainImageAdapter != null) {
                    recyclerView.setAdapter(mainImageAdapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }

        /**
         * Adds a scroll listener to the RecyclerView, given the binding, the layout manager and the fab.
         */

        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            StaggeredGridLayoutManager layoutManager = this.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            }
            // The scroll listener receives the fragment, the binding, the grid's layout manager
            // and the floating button, which also scrolls to the top when clicked.
            recyclerView.addOnScrollListener(new ScrollFabListener(
                this,
                binding,
                layoutManager, binding.fab));
        }

        /**
         * Set the RefreshListener that is called when the SwipeRefreshLayout is pulled to refresh.
         */

        if (binding != null) {
            // Pull-to-refresh is handed to MainRefreshListener, which holds a reference to this
            // fragment.
            binding.refreshLayout.setOnRefreshListener(new MainRefreshListener(this));

        }

        /**
         * Tab listener, action to catch the tab selection.
         */

        if (binding != null) {
            SettingsStore tabBinding = binding.tabs;
            if (tabBinding != null) {
                TabLayout tabLayout = (TabLayout) tabBinding.preferences;
                if (tabLayout != null) {
                    // Added only after any restored tab was selected above, so only later tab
                    // changes reach TabSelectionHandler.
                    tabLayout.addOnTabSelectedListener(new TabSelectionHandler(this));
                }
            }
        }

        // Fills the five tab keys for the current source once the listeners are in place.
        initSortOptions();

        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            // Uses the host MainActivity's own view model, not this fragment's, to report that the
            // view is set up. This step is skipped when another activity hosts the fragment.
            ViewModelMain activityViewModel = (ViewModelMain) mainActivity.viewModel.getValue();
            if (activityViewModel != null) {
                activityViewModel.onFragmentReady();
            }
        }

    }

    @Override
    public final void onWallhavenImageClick(WallHavenData photo) {
        // A new Image is made for each click. The numeric Wallhaven id is stored as a string and
        // marked with origin 20.
        selectedImage = new Image(0);
        selectedImage.idImage = String.valueOf(photo.id);
        Image image = selectedImage;
        if (image != null) {
            image.idOrigin = 20;
        }

        /**
         * Getting the main activity context to being used to start the new intent(detailActivity)
         */

        Context context = getActivity();
        if (context != null) {
            // DetailActivity starts only while the fragment is attached to an activity. The image
            // goes in the "imageFavExtra" extra, so Image must be storable in an Intent.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("imageFavExtra", selectedImage);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onUnsplashImageClick(UnsplashResult photo) {

        /**
         * Building the Image passed in the intent.
         */

        selectedImage = new Image(0);
        Image image = selectedImage;
        String id = photo.id;
        // photo.id must be non-null; a null id throws here before any Intent is built.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        image.idImage = id;
        if (image != null) {
            // Unsplash images get origin 10 and Wallhaven images get 20, so the detail screen
            // receives the source together with the id.
            image.idOrigin = 10;
        }

        /**
         * Getting the main activity context to being used to start the new intent(detailActivity)
         */

        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("imageFavExtra", selectedImage);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the sort key is saved. onViewCreated reads it back under the same key and reloads
        // page 1; the page number and the adapter contents are not kept.
        outState.putString("sorting_option_key", sortingOption);
    }

    public final void selectTab(String sortingOption) {
        ListScreenBinding listScreenBinding = binding;

        // Does nothing until onCreateView has built the binding.
        if (listScreenBinding != null) {
            // Maps both sources' keys onto the same five positions: date_added or latest to 0,
            // toplist or popular to 1, random or downloads to 2, views to 3, favorites or oldest
            // to 4. Any other key selects nothing, and a null key throws from the string switch.
            switch (sortingOption) {
                case "latest":
                    TabLayout.Tab latestTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(FIRST_TAB);
                    if (latestTab != null) {
                        latestTab.select();
                    }
                    break;
                case "toplist":
                    TabLayout.Tab toplistTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(popularTabIndex);
                    if (toplistTab != null) {
                        toplistTab.select();
                    }
                    break;
                case "random":
                    TabLayout.Tab randomTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(randomTabIndex);
                    if (randomTab != null) {
                        randomTab.select();
                    }
                    break;
                case "views":
                    TabLayout.Tab viewsTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(viewsTabIndex);
                    if (viewsTab != null) {
                        viewsTab.select();
                    }
                    break;
                case "favorites":
                    TabLayout.Tab favoritesTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(favoritesTabIndex);
                    if (favoritesTab != null) {
                        favoritesTab.select();
                    }
                    break;
                case "date_added":
                    TabLayout.Tab dateAddedTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(FIRST_TAB);
                    if (dateAddedTab != null) {
                        dateAddedTab.select();
                    }
                    break;
                case "popular":
                    TabLayout.Tab popularTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(popularTabIndex);
                    if (popularTab != null) {
                        popularTab.select();
                    }
                    break;
                case "downloads":
                    TabLayout.Tab downloadsTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(randomTabIndex);
                    if (downloadsTab != null) {
                        downloadsTab.select();
                    }
                    break;
                case "oldest":
                    TabLayout.Tab oldestTab = ((TabLayout) listScreenBinding.tabs.preferences).getTabAt(favoritesTabIndex);
                    if (oldestTab != null) {
                        oldestTab.select();
                    }
                    break;
            }
        }
    }

    public final ViewModelMain getViewModel() {
        // The first call builds the view model through the store, factory and extras producers set
        // up in the constructor. Later calls return the same instance.
        return (ViewModelMain) this.viewModelDelegate.getValue();
    }

    /**
     * Switches the sorting option, clears the adapter, shows the loading state and loads the first page.
     */
    public final void changeSorting(String sortingOption) {
        // Rejects a null key with a NullPointerException before any field changes.
        Intrinsics.checkNotNull(sortingOption);
        this.sortingOption = sortingOption;

        this.isLoading = false;
        // Returns to page 1 for the new key, with the loading flag cleared, before the adapter is
        // emptied.
        this.currentPage = 1;


        MainImageAdapter mainImageAdapter = adapter;
        if (mainImageAdapter != null) {
            // Old images are removed and the progress views shown before page 1 is requested, so
            // images from the previous key do not stay on screen.
            mainImageAdapter.clearImages();
            setProgressVisibility(View.VISIBLE);


            if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
                getViewModel().loadWallhavenImages(sortingOption, FIRST_TAB + 1);
            } else {
                getViewModel().loadUnsplashImages(sortingOption, FIRST_TAB + 1);
            }

        } else {
            // Reached when onViewCreated has not yet created the adapter.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * After a source switch: the sorting key and the five tab keys of the new source.
     */
    public final void changeSortingOption(String sortingOption) {
        this.sortingOption = sortingOption;
        // Only fields change here: no tab is selected and nothing is loaded.
        initSortOptions();
    }

    /**
     * Loads page 1 of the current source: selecting the first tab loads it through the tab
     * listener, and when it is already selected the load is asked for here.
     */
    public final void loadImages(String sortingOption) {
        // Reads binding without a null check, so this must run after onCreateView.
        TabLayout tabLayout = (TabLayout) binding.tabs.preferences;
        if (tabLayout.getSelectedTabPosition() == FIRST_TAB) {
            changeSorting(sortingOption);
        } else {
            // selectTab picks the tab that matches the key, and that is position 0 only for
            // "latest" or "date_added".
            selectTab(sortingOption);
        }
    }

    public final void setProgressVisibility(int visibility) {
        ListScreenBinding listScreenBinding = binding;
        if (listScreenBinding != null) {
            // The progress bar and the tvLoading text always share one visibility value; for
            // example, View.VISIBLE shows both.
            listScreenBinding.progressBar.setVisibility(visibility);
            listScreenBinding.emptyText.setVisibility(visibility);
        }
    }

    public final void initSortOptions() {


        // Keys are listed in tab order, so firstSortOption through fifthSortOption match positions
        // 0 to 4 as used by selectTab.
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            firstSortOption = "date_added"; secondSortOption = "toplist"; thirdSortOption = "random";
            fourthSortOption = "views"; fifthSortOption = "favorites";
        } else {
            firstSortOption = "latest"; secondSortOption = "popular"; thirdSortOption = "downloads";
            fourthSortOption = "views"; fifthSortOption = "oldest";
        }
    }

    public final void updateTitle() {
        Activity activity;
        int title;

        // Source 20 gets the wallhavenTitle string and any other value gets toolbarTitle. A
        // detached fragment leaves the title unchanged.
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            activity = getActivity();
            if (activity == null) {
                return;  // Exit if the activity is not available.
            }
            title = R.string.wallhavenTitle;
        } else {
            activity = getActivity();
            if (activity == null) {
                return;  // Exit if the activity is not available.
            }
            title = R.string.toolbarTitle;
        }
        activity.setTitle(title);  // Set the title of the activity.
    }
}
