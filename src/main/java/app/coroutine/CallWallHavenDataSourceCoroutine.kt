package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelMain

/**
 * Forwards the page and sorting with the data source's preferences attached.
 */
suspend fun CallWallHavenDataSourceCoroutine(
    page: Int,
    vm: ViewModelMain,
    sorting: String,
) {
    vm.repository.dataSource.remoteSource.fetchWallHavenImages(
        services = vm.repository.dataSource.preferences,
        page,
        sorting = sorting
    )
}
