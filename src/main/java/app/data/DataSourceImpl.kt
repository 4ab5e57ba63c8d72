/*
 * Sends each photo request asynchronously and routes its outcome into one of three LiveData
 * holders owned by the instance. Every fetch builds a Retrofit Call from the ServiceProvider it is
 * given. It then enqueues the Call with a Posting callback that carries the target LiveData and a
 * factory for the failure value. Posting acts only in the two callbacks fired after the retries
 * are exhausted, for a thrown error or for a final response. Values arrive through postValue, so
 * any thread may deliver them. When two fetches aim at the same holder, the one that posts last is
 * what observers keep.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import app.imageactions.RetryCallback
import app.model.UnsplashResult
import app.model.UnsplashSearchResult
import app.model.WallHavenData
import app.model.WallHavenImageById
import app.model.WallHavenMeta
import app.model.WallHavenResult
import app.model.WallHavenUser
import retrofit2.Call
import retrofit2.Response
import wallpaper.api.ServiceProvider

/**
 * The two photo APIs. Each call enqueues one request (retried by RetryCallback) and posts the
 * answer to the LiveData the screens observe, or an error page shaped as their observers read it:
 * an Unsplash list whose first item has errorCatch 1, a WallHaven result with catchError 1 that
 * holds one item. services is the repository's ServiceProvider.
 */
class DataSourceImpl {
    @JvmField
    val results = MainResults()

    @JvmField
    val state = SearchState()

    @JvmField
    val detail = DetailState()

    fun fetchWallHavenImages(services: ServiceProvider, page: Int, sorting: String) {
        val call = services.wallHavenService().searchWallpapers(sorting, TOP_RANGE, CATEGORIES, PURITY, page)
        // Real pages and error pages both land in results.pageLiveData, so observers must read
        // catchError to tell them apart.
        call.enqueue(Posting(call, results.pageLiveData) { wallHavenErrorPage() })
    }

    fun fetchUnsplashImages(apiKey: String, services: ServiceProvider, page: Int, orderBy: String) {
        val call = services.unsplashService().listPhotos(apiKey, PAGE_SIZE, orderBy, page, null)
        call.enqueue(Posting(call, results.imagesLiveData) { arrayListOf(UnsplashResult(errorCatch = 1)) })
    }

    fun searchUnsplash(apiKey: String, services: ServiceProvider, page: Int, query: String) {
        val call = services.unsplashService().searchPhotos(apiKey, PAGE_SIZE, page, query)
        call.enqueue(Posting(call, state.result) { UnsplashSearchResult(arrayListOf(UnsplashResult(errorCatch = 1))) })
    }

    /** Newest first, as searchLatest asks. */
    fun searchWallHaven(services: ServiceProvider, page: Int, query: String) {
        // Unlike fetchWallHavenImages, sorting is fixed here, TOP_RANGE is not sent, and the page
        // number is the last argument.
        val call = services.wallHavenService().searchWallpapersByQuery(query, CATEGORIES, PURITY, "date_added", null, page)
        call.enqueue(Posting(call, state.page) { wallHavenErrorPage() })
    }

    /** A failure posts null. */
    fun fetchImageDetail(services: ServiceProvider, imageId: String) {
        val call = services.wallHavenWallpaperService().fetchUrl(imageId)
        call.enqueue(Posting(call, detail.wallpaper) { null })
    }

    fun fetchUnsplashPhoto(apiKey: String, services: ServiceProvider, photoId: String) {
        val call = services.unsplashService().getPhoto(photoId, apiKey)
        // The failure value is a single UnsplashResult rather than a list, because detail.photo
        // holds one photo.
        call.enqueue(Posting(call, detail.photo) { UnsplashResult(errorCatch = 1) })
    }

    /** A failure posts null. */
    fun fetchWallHavenUserDetail(services: ServiceProvider, userName: String) {
        val call = services.wallHavenService().fetchUserDetail(userName)
        call.enqueue(Posting(call, detail.user) { null })
    }

    /**
     * A new object is built on every failure, so no two posts share one error page.
     */
    private fun wallHavenErrorPage() = WallHavenResult(arrayListOf(WallHavenData()), WallHavenMeta(), 1)

    /** Posts the body of the last answer, or errorPage() once the retries are used up. */
    private class Posting<T : Any>(
        call: Call<T>,
        private val target: MutableLiveData<T?>,
        private val errorPage: () -> T?,
    ) : RetryCallback<T>(call) {
        // A thrown failure after the last retry always posts the failure value; t and retryCount
        // are not read.
        override fun onRetriesExhausted(call: Call<T>, t: Throwable, retryCount: Int) {
            target.postValue(errorPage())
        }

        override fun onRetriesExhaustedResponse(call: Call<T>, response: Response<T>, retryCount: Int) {
            // A final response counts only when it is 2xx and carries a body. For example, a 200
            // with no body and a 404 both post errorPage(), which is null for detail.wallpaper and
            // detail.user.
            val body = response.body()
            target.postValue(if (response.isSuccessful && body != null) body else errorPage())
        }
    }

    companion object {
        /** MainFragment.pageSize and SearchActivity.pageSize: a shorter page is the last one. */
        const val PAGE_SIZE = 30
        /**
         * These strings go to WallHaven exactly as written, while PAGE_SIZE goes only to the
         * Unsplash calls.
         */
        const val TOP_RANGE = "1M"
        const val CATEGORIES = "111"
        const val PURITY = "100"
    }
}

/** The main screen's pages: WallHaven in pageLiveData, Unsplash in imagesLiveData. */
class MainResults {
    /**
     * Each holder starts with no value until the first post. The nullable types let one LiveData
     * class carry both pages and null failure values.
     */
    val pageLiveData = MutableLiveData<WallHavenResult?>()
    val imagesLiveData = MutableLiveData<ArrayList<UnsplashResult>?>()
}

/** The search screen's pages: Unsplash in result, WallHaven in page. */
class SearchState {
    val result = MutableLiveData<UnsplashSearchResult?>()
    val page = MutableLiveData<WallHavenResult?>()
}

/** The detail screen's data: a WallHaven wallpaper, an Unsplash photo, a WallHaven uploader. */
class DetailState {
    /**
     * wallpaper and user are nullable so that fetchImageDetail and fetchWallHavenUserDetail can
     * post null on failure; photo gets an errorCatch 1 item instead.
     */
    val wallpaper = MutableLiveData<WallHavenImageById?>()
    val photo = MutableLiveData<UnsplashResult?>()
    val user = MutableLiveData<WallHavenUser?>()
}
