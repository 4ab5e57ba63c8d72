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
	 * and calls a0(0) on its recycler view.
	 */
	public final int action;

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
				boolean isFavorite = false;
                // Removing a favorite reverts the icon and clears isFavorite, even if nothing was
                // deleted.
                if(activity.isFavorite) {
                    DetailViewBinding binding = activity.binding;
                    binding.btnFavorite.setIconResource(R.drawable.ic_favorite_outline);
                    Image image = activity.currentFavorite;
                    // With no currentFavorite, nothing is deleted on either path.
                    if (image != null) {
                        // Both paths delete currentFavorite; only the fallback, through the
                        // activity's view model, shows a toast.
                        ViewModelMain viewModelMain = FavoriteFragment.viewModel;
                        if (viewModelMain != null) {
                            viewModelMain.deleteFavorite(image);
                        } else {
                            Image iMG = activity.currentFavorite;
                            if (iMG != null) {
                                ViewModelMain viewModelMain2 = activity.viewModelLazy.getValue();
                                viewModelMain2.deleteFavorite(iMG);
                                Toast.makeText(activity, activity.getString(R.string.delete_favorite), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    DetailViewBinding binding = activity.binding;
                    binding.btnFavorite.setIconResource(R.drawable.ic_favorite);
                    // A WallHaven detail takes precedence over an Unsplash result. idOrigin
                    // records the source as 20 or 10.
                    WallHavenImageDetail wallHaven = activity.wallHavenDetail;
                    // True when the pending favorite was filled from one of the two sources.
                    boolean filled = true;
                    if(wallHaven != null) {
                        // pendingFavorite must be non-null. Its fields are overwritten in place.
                        Image iMG = activity.pendingFavorite;
                        WallHavenThumbs thumbs = wallHaven.thumbs;
                        // A missing thumbs or original gives the text "null" as the url.
                        iMG.imageUrl = String.valueOf(thumbs != null?thumbs.original:null);
                        iMG = activity.pendingFavorite;
                        iMG.dimenY = wallHaven.dimensionY;
                        iMG.dimenX = wallHaven.dimensionX;
                        iMG.idImage = String.valueOf(wallHaven.imageId);
                        activity.pendingFavorite.idOrigin = 20;
                    } else {
                        UnsplashResult result = activity.unsplashResult;
                        if(result != null) {
                            Image iMG = activity.pendingFavorite;
                            iMG.imageUrl = String.valueOf(result.urls.thumb);
                            iMG = activity.pendingFavorite;
                            iMG.dimenY = result.height;
                            iMG.dimenX = result.width;
                            iMG.idImage = result.id.toString();
                            activity.pendingFavorite.idOrigin = 10;
                        } else {
                            filled = false;
                        }
                    }

                    if(filled) {
                        // An exception while getting the view model or launching is logged and not
                        // rethrown, and the toast is skipped.
                        try {
                            ViewModelMain viewModelMain = activity.viewModelLazy.getValue();
                            Image iMG = activity.pendingFavorite;
                            SaveFavCoroutine coroutine = new SaveFavCoroutine(viewModelMain, iMG, null);
                            BuildersKt.launch(viewModelMain, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                            // the saved row is the one a second tap removes
                            activity.currentFavorite = iMG;
                            Toast.makeText(activity, activity.getString(R.string.favorite_saved), Toast.LENGTH_SHORT).show();
                        } catch (Exception error) {
                            Log.e("INSERT_ERROR", String.valueOf(error.getMessage()));
                        }
                    }
                    // The icon and flag switch to favorite even when neither source was present
                    // and nothing was saved.
                    isFavorite = true;
                }

                activity.isFavorite = isFavorite;
				break;
			}
			default: {
				SearchActivity searchActivity = (SearchActivity)this.host;
				MainViewBinding binding = searchActivity.binding;
				binding.recyclerView.smoothScrollToPosition(0);
				break;
			}
		}

	}
}
