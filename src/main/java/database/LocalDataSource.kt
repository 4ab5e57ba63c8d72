/*
 * Wraps the ImageDao in three suspend calls for the view models: saveFavorite inserts a row and
 * writes the key back, deleteFavorite removes by that key, and getFavorites copies the rows into a
 * mutable ArrayList.
 */
package database

import com.zalmeza.unsplashapp.model.database.ImageDao
import com.zalmeza.unsplashapp.model.database.ImageDatabase

/**
 * The favorites as the view models see them, over the database's one DAO.
 */
class LocalDataSource(database: ImageDatabase) {
    @JvmField
    val dao: ImageDao = database.imageDao()

    /** The image takes the new row's key, so the same object can be deleted again. */
    suspend fun saveFavorite(image: Image) {
        image.id = dao.insert(image).toInt()
    }

    suspend fun deleteFavorite(image: Image) = dao.delete(image)

    suspend fun getFavorites(): ArrayList<Image> = ArrayList(dao.getAll())
}
