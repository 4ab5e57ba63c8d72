/*
 * Search screen that shows results in a two-column staggered grid and opens DetailActivity when a
 * result is tapped. onCreate looks up every required view by id, builds MainViewBinding and sets
 * the content view. It then registers observers on the ViewModel's result, page and query streams,
 * creates the adapter, and attaches the layout manager and the search, action button, refresh and
 * scroll listeners, each built with this activity. onCreate must run before resetSearch or
 * setProgressVisibility, which throw UninitializedPropertyAccessException while binding or adapter
 * is still null. Search state such as page, pageSize, query, isSearching and isLastPage sits in
 * public fields that the listener and observer objects holding this activity can reach.
 */
package com.zalmeza.unsplashapp.ui.view;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.MediaEventForwarder;
import app.ui.binding.ErrorResultBinding;
import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import database.Image;

import app.detail.ActionClickListener;
import app.detail.HiltLayoutActivity;
import detail.PagingScrollListener;
import app.detail.SearchClickListener;
import app.detail.SearchEditorActionListener;
import app.detail.SearchPageObserver;
import app.detail.SearchQueryObserver;
import app.detail.SearchRefreshListener;
import app.detail.SearchResultsObserver;

import androidx.viewbinding.ViewBindings;

import app.gallery.ui.MainImageAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.PhotoClickListener;

import app.model.UnsplashResult;
import app.model.WallHavenData;

/**
 * Implements PhotoClickListener, whose two handlers below build an Image for an Unsplash or a
 * Wallhaven result and open DetailActivity with it.
 */
public final class SearchActivity extends HiltLayoutActivity
implements PhotoClickListener {
   /**
    * Null until onCreate creates it after the binding; resetSearch checks it first and throws
    * UninitializedPropertyAccessException naming adapter if it is still null.
    */
   public MainImageAdapter adapter;
   /**
    * Null until onCreate has found every required view; every later read checks it and throws
    * UninitializedPropertyAccessException naming bind when it is still null.
    */
   public MainViewBinding binding;
   /**
    * Replaced by a new Image on every tap, then filled with the tapped id and origin before being
    * sent as an extra, so no data from an earlier tap is carried over.
    */
   public Image selectedImage;
   public boolean isSearching;
   public boolean isLastPage;
   /**
    * One-based page counter; resetSearch puts it back to 1 whatever value it held, for example 4
    * becomes 1.
    */
   public int page = 1;
   public int pageSize = 30;
   /**
    * Empty until resetSearch copies the search box text into it.
    */
   public String query = "";
   /**
    * Builds ViewModelSearch on the first getValue, which getViewModel triggers, and returns the
    * same object afterwards; the three providers are the store producer, the factory producer and
    * the creation extras producer, in the order ViewModelLazy takes them.
    */
   public final ViewModelLazy viewModel = (new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ViewModelSearch.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this)));
   /**
    * LazyKt.lazy caches the first result, so the origin is read from preferences once per activity
    * instance and every later read of this field returns that first value.
    */
   public final Lazy dataSourceOrigin;
   /**
    * Holds one layout manager per activity; onCreate reads it twice and gets the same instance
    * both times.
    */
   public final Lazy layoutManager;

   /**
    * Only the factory objects are stored here. The data source origin and the layout manager come from their
    * invoke methods.
    */
   public SearchActivity() {
      // lazy without a mode argument is synchronized, so each factory's invoke runs at most once
      // even if two threads read the value first at the same time.
      this.dataSourceOrigin = LazyKt.lazy(ApiServiceFactory.INSTANCE);
      this.layoutManager = LazyKt.lazy(LayoutManagerFactory.INSTANCE);
   }

   /**
    * Requires onCreate to have run. It checks adapter and then binding, throwing
    * UninitializedPropertyAccessException with the matching name. The steps run in order: clear
    * the adapter's images, set page to 1, show the loading layout, hide the other three layouts,
    * and finally take the query from the input.
    */
   public final void resetSearch() {
      MainImageAdapter imageAdapter = this.adapter;
      if (imageAdapter != null) {
         imageAdapter.clearImages();
         this.page = 1;
         // Goes through setProgressVisibility, which repeats the binding check and throws on its
         // own if binding is null.
         this.setProgressVisibility(View.VISIBLE);
         MainViewBinding currentBinding = this.binding;
         if (currentBinding != null) {
            // The begin, error and empty layouts are hidden so none of them
            // overlaps the loading layout.
            currentBinding.beginMessageLayout.setVisibility(View.GONE);
            currentBinding.errorLayout.rootView.setVisibility(View.GONE);
            ((ConstraintLayout) currentBinding.emptyLayout.windowIndex).setVisibility(View.GONE);
            currentBinding = this.binding;
            if (currentBinding != null) {
               // Converts the input's current Editable text to a String, for example a box holding
               // cats sets query to "cats".
               this.query = String.valueOf(currentBinding.searchInput.getText());
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("bind");
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
   }

   /**
    * The first call makes ViewModelLazy create the ViewModel; the cast matches the class given to
    * ViewModelLazy, so it cannot fail.
    */
   public final ViewModelSearch getViewModel() {
      return (ViewModelSearch)this.viewModel.getValue();
   }

   /**
    * Order matters: the binding must exist before setContentView and before the adapter and
    * listeners are wired, because each of those steps reads this.binding.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and not attached; the root is attached later by setContentView and
      // must be the CoordinatorLayout cast below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_search, null, false);
      // Bind the layout's views, failing with the id of the first one that is missing
      int missingId = R.id.clBeginMessage;
      ConstraintLayout beginMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBeginMessage);
      // A missing view after the empty-search include leaves this labelled block through break
      // lookup; a missing view inside the include throws its own error first.
      lookup: {
         if (beginMessageLayout != null) {
            missingId = R.id.clEmptySearch;
            View emptySearchView = ViewBindings.findChildViewById(view, R.id.clEmptySearch);
            if (emptySearchView != null) {
               ConstraintLayout emptySearchLayout = (ConstraintLayout) emptySearchView;
               // Views inside the empty-search include use their own id tracker and are named
               // through that include's resources.
               int missingEmptyId = R.id.ivEmptySearch;
               ImageView emptySearchImage = (ImageView) ViewBindings.findChildViewById(emptySearchView, R.id.ivEmptySearch);
               if (emptySearchImage != null) {
                  missingEmptyId = R.id.tvEmptySearch;
                  TextView emptySearchText = (TextView) ViewBindings.findChildViewById(emptySearchView, R.id.tvEmptySearch);
                  if (emptySearchText != null) {
                     // Built only after both the image and the text of the empty-search include
                     // are found, so the binding never holds a null child.
                     MediaEventForwarder emptyBinding = new MediaEventForwarder(emptySearchLayout, emptySearchLayout, emptySearchImage, emptySearchText);
                     missingId = R.id.clErrorIncludeSearch;
                     View errorView = ViewBindings.findChildViewById(view, R.id.clErrorIncludeSearch);
                     if (errorView != null) {
                        // ErrorResultBinding.bind performs its own lookups inside the error
                        // include.
                        ErrorResultBinding errorBinding = ErrorResultBinding.bind(errorView);
                        missingId = R.id.clSearchHeader;
                        // This header, like the vintage image, progress bar, banner and the two
                        // message texts below, is only checked for presence and is not kept in
                        // MainViewBinding, yet the binding still fails if any of them is missing.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSearchHeader) != null) {
                           missingId = R.id.clSearchLoading;
                           ConstraintLayout searchLoadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSearchLoading);
                           if (searchLoadingLayout != null) {
                              missingId = R.id.edtSearch;
                              TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtSearch);
                              if (searchEditText != null) {
                                 missingId = R.id.fabMain;
                                 FloatingActionButton mainFab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fabMain);
                                 if (mainFab != null) {
                                    missingId = R.id.ivVintageBeginMessage;
                                    if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ivVintageBeginMessage) != null) {
                                       missingId = R.id.pbSearchLoading;
                                       if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.pbSearchLoading) != null) {
                                          missingId = R.id.rvSearch;
                                          RecyclerView searchRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearch);
                                          if (searchRecycler != null) {
                                             missingId = R.id.searchBanner;
                                             if ((AdView) ViewBindings.findChildViewById(view, R.id.searchBanner) != null) {
                                                missingId = R.id.swpSearch;
                                                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swpSearch);
                                                if (swipeLayout != null) {
                                                   missingId = R.id.tilSearch;
                                                   TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilSearch);
                                                   if (searchInputLayout != null) {
                                                      missingId = R.id.tvBeginMessage;
                                                      if ((TextView) ViewBindings.findChildViewById(view, R.id.tvBeginMessage) != null) {
                                                         missingId = R.id.tvSearchLoading;
                                                         if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSearchLoading) != null) {
                                                            // Every lookup succeeded; the inflated root itself
                                                            // must be a CoordinatorLayout, or this cast throws
                                                            // ClassCastException.
                                                            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                            // From here binding is non-null, which every later
                                                            // check in this method and in the other methods
                                                            // relies on.
                                                            this.binding = new MainViewBinding(rootLayout, beginMessageLayout, emptyBinding, errorBinding, searchLoadingLayout,
                                                                  searchEditText, mainFab, searchRecycler, swipeLayout, searchInputLayout);
                                                            this.setContentView(rootLayout);
                                                            // All three observers use this activity as lifecycle
                                                            // owner; result and page come from the repository's
                                                            // data source state, and the query comes straight
                                                            // from the ViewModel.
                                                            this.getViewModel().repository.dataSource.state.getResult().observe(this, new SearchResultsObserver(this));
                                                            this.getViewModel().repository.dataSource.state.getPage().observe(this, new SearchPageObserver(this));
                                                            this.getViewModel().searchQuery.observe(this, new SearchQueryObserver(this));
                                                            MainViewBinding currentBinding = this.binding;
                                                            if (currentBinding != null) {
                                                               // Stored in the adapter field before any listener is
                                                               // attached, which resetSearch requires.
                                                               MainImageAdapter imageAdapter = new MainImageAdapter(this, this);
                                                               this.adapter = imageAdapter;
                                                               RecyclerView recyclerView = currentBinding.recyclerView;
                                                               recyclerView.setAdapter(imageAdapter);
                                                               // The first getValue here makes the lazy build the
                                                               // two-column vertical grid.
                                                               recyclerView.setLayoutManager((StaggeredGridLayoutManager)this.layoutManager.getValue());
                                                               currentBinding = this.binding;
                                                               if (currentBinding != null) {
                                                                  // The search box's end icon and its keyboard action
                                                                  // each get their own listener, both built with this
                                                                  // activity.
                                                                  currentBinding.searchLayout.setEndIconOnClickListener(new SearchClickListener(this));
                                                                  currentBinding = this.binding;
                                                                  if (currentBinding != null) {
                                                                     currentBinding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
                                                                     currentBinding = this.binding;
                                                                     if (currentBinding != null) {
                                                                        FloatingActionButton actionButton = currentBinding.fab;
                                                                        actionButton.setOnClickListener(new ActionClickListener(this, 1));
                                                                        currentBinding = this.binding;
                                                                        if (currentBinding != null) {
                                                                           currentBinding.refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
                                                                           currentBinding = this.binding;
                                                                           if (currentBinding != null) {
                                                                              recyclerView = currentBinding.recyclerView;
                                                                              // The lazy returns the same manager already set on
                                                                              // the RecyclerView, so the scroll listener works
                                                                              // with the manager that actually lays out the list,
                                                                              // together with the floating action button.
                                                                              StaggeredGridLayoutManager scrollLayoutManager = (StaggeredGridLayoutManager)this.layoutManager.getValue();
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding != null) {
                                                                                 actionButton = currentBinding.fab;
                                                                                 recyclerView.addOnScrollListener(new PagingScrollListener(this, scrollLayoutManager, actionButton));
                                                                              } else {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                                              }
                                                                           } else {
                                                                              Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                                           }
                                                                        } else {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                                        }
                                                                     } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                                     }
                                                                  } else {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                                  }
                                                               } else {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                               }
                                                            } else {
                                                               Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                            }
                                                            // Normal exit; getting past this return means a
                                                            // required view was missing.
                                                            return;
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                     // Reached only when a view after the empty-search include is missing, and
                     // leads to the throw that names missingId.
                     break lookup;
                  }
               }
               // Reached when the image or the text inside the empty-search include is missing,
               // and reports the resource name of missingEmptyId.
               String message = "Missing required view with ID: ".concat(emptySearchView.getResources().getResourceName(missingEmptyId));
               // The missing view is reported as a NullPointerException that carries its resource
               // name, instead of failing later on a null field.
               throw new NullPointerException(message);
            }
         }
      }
      // Reached when clBeginMessage or clEmptySearch is missing, or through break lookup for any
      // later view, using the last id stored in missingId.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Builds a fresh Image holding the Unsplash id and origin 10, then starts DetailActivity with
    * it; photo must be non-null because its id is read right away.
    */
   @Override
   public final void onUnsplashImageClick(UnsplashResult photo) {
      this.selectedImage = new Image(0);
      Intent intent = new Intent(this, DetailActivity.class);
      Image image = this.selectedImage;
      if (image != null) {
         String id = photo.id;
         // Throws if photo.id is null, so idImage is never set to null on this path.
         Intrinsics.checkNotNullParameter(id, "<set-?>");
         image.idImage = id;
         image = this.selectedImage;
         if (image != null) {
            // Both click handlers send the object under "imageFavExtra". idOrigin is what tells
            // them apart: 10 here and 20 in onWallhavenImageClick.
            image.idOrigin = 10;
            intent.putExtra("imageFavExtra", image);
            this.startActivity(intent);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedImage");
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("selectedImage");
      }
   }

   /**
    * Follows the same flow as onUnsplashImageClick, but the id goes through String.valueOf, so an
    * id of 12345 becomes "12345", and origin is 20.
    */
   @Override
   public final void onWallhavenImageClick(WallHavenData photo) {
      this.selectedImage = new Image(0);
      Intent intent = new Intent(this, DetailActivity.class);
      Image image = this.selectedImage;
      if (image != null) {
         image.idImage = String.valueOf(photo.id);
         image = this.selectedImage;
         if (image != null) {
            image.idOrigin = 20;
            intent.putExtra("imageFavExtra", image);
            this.startActivity(intent);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedImage");
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("selectedImage");
      }
   }

   /**
    * Takes a View visibility constant for the loading layout.
    * Throws if the binding has not been built yet.
    */
   public final void setProgressVisibility(final int visibility) {
      MainViewBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.loadingLayout.setVisibility(visibility);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("bind");
      }
   }
}
