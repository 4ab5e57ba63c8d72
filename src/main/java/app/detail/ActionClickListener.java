/*
 * Handles clicks for the detail and search screens, using action to choose the behavior. Action 0
 * toggles a favorite. If the image is already a favorite, the handler resets the icon and deletes
 * currentFavorite. Otherwise it fills pendingFavorite from the WallHaven detail or the Unsplash
 * result, saves it through SaveFavCoroutine and records it as currentFavorite. The activity's
 * isFavorite flag then flips. Any other action scrolls the search results back to the top.
 */
package app.detail;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.coroutine.SaveFavCoroutine;
import database.Image;
import app.model.UnsplashResult;
import app.model.WallHavenImageDetail;
import app.model.WallHavenThumbs;
import app.ui.binding.DetailViewBinding;
import app.ui.binding.MainViewBinding;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import com.zalmeza.unsplashapp.ui.view.SearchActivity;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * 0 toggles the favorite on a DetailActivity. Any other value treats host as a SearchActivity
	 * and scrolls its recycler view back to the top.
	 */
	public final int action;

	/**
	 * host is cast to DetailActivity or SearchActivity depending on action, so a host of the wrong
	 * type throws ClassCastException on click.
	 */
	public final AppCompatActivity host;

	public ActionClickListener(AppCompatActivity host, int action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		switch(action) {
			case 0: {
				DetailActivity activity = (DetailActivity)this.host;
				// Stays false on the removal path; only the add path sets it to true.
				boolean isFavorite = false;
                if(activity.isFavorite) {
                    DetailViewBinding binding = activity.binding;
                    binding.btnFavorite.setIconResource(R.drawable.ic_favorite_outline);
                    Image image = activity.currentFavorite;
                    if (image != null) {
                        // Both paths delete currentFavorite; only the fallback, through the
                        // activity's view model, shows a toast.
                        ViewModelMain favoritesViewModel = FavoriteFragment.viewModel;
                        // The static view model from FavoriteFragment is used when it is set, so
                        // the deletion goes through that fragment's view model.
                        if (favoritesViewModel != null) {
                            favoritesViewModel.deleteFavorite(image);
                        } else {
                            Image favorite = activity.currentFavorite;
                            if (favorite != null) {
                                ViewModelMain viewModel = activity.viewModelLazy.getValue();
                                viewModel.deleteFavorite(favorite);
                                Toast.makeText(activity, activity.getString(R.string.delete_favorite), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    DetailViewBinding binding = activity.binding;
                    binding.btnFavorite.setIconResource(R.drawable.ic_favorite);
                    WallHavenImageDetail wallHaven = activity.wallHavenDetail;
                    // True when the pending favorite was filled from one of the two sources.
                    boolean filled = true;
                    // WallHaven details take precedence when both sources are set.
                    if(wallHaven != null) {
                        Image favorite = activity.pendingFavorite;
                        WallHavenThumbs thumbs = wallHaven.thumbs;
                        // When thumbs or its original is null, String.valueOf stores the text
                        // "null" as the url.
                        favorite.imageUrl = String.valueOf(thumbs != null?thumbs.original:null);
                        favorite = activity.pendingFavorite;
                        favorite.dimenY = wallHaven.dimensionY;
                        favorite.dimenX = wallHaven.dimensionX;
                        favorite.idImage = String.valueOf(wallHaven.imageId);
                        // Origin code 20 is used for WallHaven images; the Unsplash branch uses
                        // 10.
                        activity.pendingFavorite.idOrigin = 20;
                    } else {
                        UnsplashResult result = activity.unsplashResult;
                        if(result != null) {
                            Image favorite = activity.pendingFavorite;
                            favorite.imageUrl = String.valueOf(result.urls.thumb);
                            favorite = activity.pendingFavorite;
                            favorite.dimenY = result.height;
                            favorite.dimenX = result.width;
                            favorite.idImage = result.id.toString();
                            activity.pendingFavorite.idOrigin = 10;
                        } else {
                            // With neither source, nothing is saved, but the icon already shows
                            // filled and isFavorite still becomes true below.
                            filled = false;
                        }
                    }

                    if(filled) {
                        try {
                            ViewModelMain viewModel = activity.viewModelLazy.getValue();
                            Image favorite = activity.pendingFavorite;
                            SaveFavCoroutine coroutine = new SaveFavCoroutine(viewModel, favorite, null);
                            // launch returns without waiting for the coroutine, so the
                            // currentFavorite update and the toast below do not wait for the
                            // insert.
                            BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                            // the saved row is the one a second tap removes
                            activity.currentFavorite = favorite;
                            Toast.makeText(activity, activity.getString(R.string.favorite_saved), Toast.LENGTH_SHORT).show();
                        } catch (Exception error) {
                            Log.e("INSERT_ERROR", String.valueOf(error.getMessage()));
                        }
                    }
                    isFavorite = true;
                }

                activity.isFavorite = isFavorite;
				break;
			}
			default: {
				SearchActivity searchActivity = (SearchActivity)this.host;
				MainViewBinding binding = searchActivity.binding;
				// Animates the search list back to its first item.
				binding.recyclerView.smoothScrollToPosition(0);
				break;
			}
		}

	}
}
