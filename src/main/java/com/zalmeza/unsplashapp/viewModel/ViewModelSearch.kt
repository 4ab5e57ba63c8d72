/*
 * View model through which the search and detail screens start requests. Each method either hands
 * itself and its arguments to a coroutine class launched in the view model's scope, or, for a
 * single Unsplash photo, calls the remote source directly. The results land in LiveData held by
 * repository.dataSource, which the screens observe.
 */
package com.zalmeza.unsplashapp.viewModel

import androidx.lifecycle.MutableLiveData
import app.coroutine.CallImageDetailCoroutine
import app.coroutine.CallSearchUnsplashCoroutine
import app.coroutine.CallSearchWallHavenCoroutine
import app.coroutine.CallWHUserDetailCoroutine
import app.coroutine.SearchRepository
import app.imageactions.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * The search screen and the detail screen's loaders. Pages arrive in repository.dataSource.state,
 * details in repository.dataSource.detail.
 */
class ViewModelSearch(@JvmField val repository: SearchRepository) : ScopedViewModel() {
    /** The query typed last (SearchQueryObserver). */
    @JvmField
    val searchQuery = MutableLiveData<String>()

    /** Unsplash into state.result. */
    fun search(query: String, page: Int) {
        // PagingScrollListener passes the page counter after incrementing it, so each call asks
        // for the next page of the same query.
        launch { CallSearchUnsplashCoroutine(this@ViewModelSearch, page, query) }
    }

    /** WallHaven, newest first, into state.page. */
    fun searchLatest(query: String, page: Int) {
        launch { CallSearchWallHavenCoroutine(this@ViewModelSearch, page, query) }
    }

    /** A WallHaven wallpaper by id into detail.wallpaper. */
    fun loadImageDetail(imageId: String) {
        launch { CallImageDetailCoroutine(this@ViewModelSearch, imageId) }
    }

    /** An Unsplash photo by id into detail.photo. */
    fun loadUnsplashPhoto(photoId: String) {
        val dataSource = repository.dataSource
        // Unlike the other loaders, this one is not launched in a coroutine here; DetailActivity
        // observes detail.photo for the answer.
        dataSource.remoteSource.fetchUnsplashPhoto(dataSource.apiKey, dataSource.services, photoId)
    }

    /** A WallHaven uploader by name into detail.user. */
    fun loadUserDetail(userName: String) {
        // DetailActivity calls this once a wallpaper is shown, passing its uploader's username.
        launch { CallWHUserDetailCoroutine(this@ViewModelSearch, userName) }
    }
}
