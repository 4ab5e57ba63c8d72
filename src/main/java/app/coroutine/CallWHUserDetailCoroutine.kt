package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelSearch

/**
 * Looks up by userName with the data source's services, nothing else.
 */
suspend fun CallWHUserDetailCoroutine(vm: ViewModelSearch, userName: String) {
    vm.repository.dataSource.remoteSource.fetchWallHavenUserDetail(
        services = vm.repository.dataSource.services,
        userName = userName
    )
}
