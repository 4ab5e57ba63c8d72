/*
 * Room DAO over the Image table: it lists all rows, looks one up by its source id, inserts a row
 * and deletes one.
 */
package com.zalmeza.unsplashapp.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import database.Image

/**
 * The favorites table. Every call suspends and runs on Room's own executor, so callers may stay
 * on the main thread.
 */
@Dao
interface ImageDao {
    /**
     * Rows come back in ascending key order, not in the order of idImage.
     */
    @Query("SELECT * FROM Image ORDER BY id")
    suspend fun getAll(): List<Image>

    /** idImage is the photo's id at its source, not the row's key; null when not a favorite. */
    @Query("SELECT * FROM Image WHERE idImage = :idImage LIMIT 1")
    suspend fun getImageById(idImage: String): Image?

    /** The new row's key. */
    @Insert
    suspend fun insert(image: Image): Long

    /**
     * Room finds the row to delete by its primary key, so the passed Image must carry the key that
     * insert returned.
     */
    @Delete
    suspend fun delete(image: Image)
}
