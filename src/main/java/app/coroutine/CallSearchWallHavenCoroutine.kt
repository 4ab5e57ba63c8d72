package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * Only preferences, page and query are passed; no API key here.
 */
suspend fun CallSearchWallHavenCoroutine(vm: ViewModelSearch, p: Int, query: String) {
    vm.repository.dataSource.remoteSource.searchWallHaven(
        pref = vm.repository.dataSource.preferences,
        page = p,
        query = query
    )
}
