/*
 * Looks up the photo among stored favorites through the activity's view model and, when one is
 * found, keeps it, sets isFavorite and changes the button icon.
 */
package app.detail

import com.zalmeza.unsplashapp.R
import com.zalmeza.unsplashapp.ui.view.DetailActivity

internal suspend fun checkFavoriteCoroutine(
    activity: DetailActivity,
    photoId: String
) {
    val viewModel = activity.viewModelLazy.value
    activity.currentFavorite = viewModel.repository.dataSource.dao.getImageById(photoId)

    if (activity.currentFavorite != null) {
        activity.binding.btnFavorite.setIconResource(R.drawable.ic_favorite)
        activity.isFavorite = true
    }
}
