package app.coroutine

import com.zalmeza.unsplashapp.viewModel.ViewModelMain
import database.Image
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves through the local source only; no result comes back.
 */
suspend fun SaveFavCoroutine(vm: ViewModelMain, favorite: Image) {
    vm.repository.dataSource.localSource.saveFavorite(favorite)
}

/**
 * The same save as a launch block, for Java callers:
 * BuildersKt.launch(vm, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFavCoroutine(vm, image, null)).
 */
class SaveFavCoroutine(
    private val vm: ViewModelMain,
    private val favorite: Image,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SaveFavCoroutine(vm, favorite)
}
