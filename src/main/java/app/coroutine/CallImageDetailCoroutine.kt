package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * The image id goes in as imageWH, without an API key.
 */
suspend fun CallImageDetailCoroutine(vm: ViewModelSearch, imageId: String) {
    vm.repository.dataSource.remoteSource.fetchImageDetail(
        pref = vm.repository.dataSource.preferences,
        imageWH = imageId,
    )
}
