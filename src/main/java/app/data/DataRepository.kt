/*
 * Bundles the local and remote sources with the API key and services. Its fields reuse the objects
 * already held by those sources, so any value remoteSource posts reaches observers of this class's
 * LiveData.
 */
package app.data

import com.zalmeza.unsplashapp.model.database.ImageDao
import database.LocalDataSource
import wallpaper.api.ServiceProvider

/**
 * What a view model reaches as repository.dataSource: the favorites (localSource, dao), the photo
 * APIs (remoteSource, called with apiKey and services, the Retrofit services) and the LiveData
 * the remote calls post to (results for the main screen, state for search, detail for a photo).
 */
class DataRepository(
    @JvmField val localSource: LocalDataSource,
    @JvmField val remoteSource: DataSourceImpl,
    @JvmField val apiKey: String,
    @JvmField val services: ServiceProvider,
) {
    @JvmField
    val dao: ImageDao = localSource.dao

    /**
     * This is the same object as remoteSource.results, not a copy, so the remote calls and the
     * screens share one holder.
     */
    @JvmField
    val results: MainResults = remoteSource.results

    @JvmField
    val state: SearchState = remoteSource.state

    @JvmField
    val detail: DetailState = remoteSource.detail
}
