package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelMain

/**
 * Forwards page p and query with the data source's preferences attached.
 */
suspend fun CallWallHavenDataSourceCoroutine(
    p: Int,
    vm: ViewModelMain,
    query: String,
) {
    vm.repository.dataSource.remoteSource.fetchWallHavenImages(
        pref = vm.repository.dataSource.preferences,
        p,
        query = query
    )
}
