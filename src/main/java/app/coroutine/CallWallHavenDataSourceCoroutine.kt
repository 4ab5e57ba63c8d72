package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelMain

/**
 * Forwards the page and sorting with the data source's services attached.
 */
suspend fun CallWallHavenDataSourceCoroutine(
    page: Int,
    vm: ViewModelMain,
    sorting: String,
) {
    vm.repository.dataSource.remoteSource.fetchWallHavenImages(
        services = vm.repository.dataSource.services,
        page,
        sorting = sorting
    )
}
