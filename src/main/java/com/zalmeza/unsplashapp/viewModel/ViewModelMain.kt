/*
 * View model that starts page loads for the two sources and keeps the favorites. refreshFavorites
 * reads all rows from the local source and posts them to favorites. deleteFavorite removes one row
 * and then posts it to deletedImage. Both run as coroutines of the ScopedViewModel and take the
 * same mutex, so the database calls run one at a time, in the order the lock is taken.
 */
package com.zalmeza.unsplashapp.viewModel

import androidx.lifecycle.MutableLiveData
import app.coroutine.CallWallHavenDataSourceCoroutine
import app.coroutine.MainRepository
import app.imageactions.ScopedViewModel
import database.Image
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The main screen, its favorites and the detail screen's favorite. Pages arrive in
 * repository.dataSource.results; favorites in favorites and deletedImage.
 */
class ViewModelMain(@JvmField val repository: MainRepository) : ScopedViewModel() {
    /** Every favorite, posted by refreshFavorites() (FavoriteListObserver, BadgeObserver). */
    @JvmField
    val favorites = MutableLiveData<ArrayList<Image>>()

    /** The favorite deleteFavorite() removed (FavoriteRemoveObserver). */
    @JvmField
    val deletedImage = MutableLiveData<Image>()

    /** A WallHaven page by sorting ("date_added", "toplist", …) into results.pageLiveData. */
    fun loadWallhavenImages(sorting: String, page: Int) {
        launch { CallWallHavenDataSourceCoroutine(page, this@ViewModelMain, sorting) }
    }

    /** An Unsplash page by order ("latest", "popular", …) into results.imagesLiveData. */
    fun loadUnsplashImages(sorting: String, page: Int) {
        val dataSource = repository.dataSource
        // Called directly, not inside launch; how and where the page is delivered is up to the
        // remote source.
        dataSource.remoteSource.fetchUnsplashImages(dataSource.apiKey, dataSource.services, page, sorting)
    }

    /** Database calls in the order they were made: a refresh after a delete sees the delete. */
    private val favoritesLock = Mutex()

    fun refreshFavorites() {
        // The list is assigned inside the lock, so two overlapping refreshes post their lists in
        // the order they took the lock.
        launch { favoritesLock.withLock { favorites.value = repository.dataSource.localSource.getFavorites() } }
    }

    /** The main list is shown: the favorites (and so the badge) are loaded. */
    fun onFragmentReady() = refreshFavorites()

    fun deleteFavorite(image: Image) {
        launch {
            favoritesLock.withLock { repository.dataSource.localSource.deleteFavorite(image) }
            // Set after the lock is released; the row is already gone by then, so any refresh that
            // reads afterwards sees the list without it.
            deletedImage.value = image
        }
    }
}
