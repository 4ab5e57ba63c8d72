package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * The image id goes in without an API key.
 */
suspend fun CallImageDetailCoroutine(vm: ViewModelSearch, imageId: String) {
    vm.repository.dataSource.remoteSource.fetchImageDetail(
        services = vm.repository.dataSource.services,
        imageId = imageId,
    )
}
