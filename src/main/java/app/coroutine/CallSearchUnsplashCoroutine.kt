package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * Unlike the WallHaven calls, this search also passes the data source's apiKey.
 */
suspend fun CallSearchUnsplashCoroutine(vm: ViewModelSearch, p: Int, query: String) {
    vm.repository.dataSource.remoteSource.searchUnsplash(
        apikey = vm.repository.dataSource.apiKey,
        pref = vm.repository.dataSource.preferences,
        page = p,
        query = query
    )
}
