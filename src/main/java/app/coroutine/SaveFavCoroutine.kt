package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelMain
import database.Image

/**
 * Saves through the local source only; no result comes back.
 */
suspend fun SaveFavCoroutine(vm: ViewModelMain, favorite: Image) {
    vm.repository.dataSource.localSource.saveFavorite(favorite)
}
