/*
 * Sends one Unsplash search for a page and query to the remote source, adding the data source's
 * API key and services.
 */
package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

suspend fun CallSearchUnsplashCoroutine(vm: ViewModelSearch, page: Int, query: String) {
    vm.repository.dataSource.remoteSource.searchUnsplash(
        apiKey = vm.repository.dataSource.apiKey,
        services = vm.repository.dataSource.services,
        page = page,
        query = query
    )
}
