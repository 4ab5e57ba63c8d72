package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * Only services, page and query are passed; no API key here.
 */
suspend fun CallSearchWallHavenCoroutine(vm: ViewModelSearch, page: Int, query: String) {
    vm.repository.dataSource.remoteSource.searchWallHaven(
        services = vm.repository.dataSource.services,
        page = page,
        query = query
    )
}
