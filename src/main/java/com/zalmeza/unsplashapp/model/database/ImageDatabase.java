/*
 * Room generates the implementation of this abstract class and of imageDao(); the schema is
 * declared at version 1.
 */
package com.zalmeza.unsplashapp.model.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import database.Image;

/**
 * The favorites database ("image-db", built in SingletonComponentImpl): one table of Image rows.
 */
@Database(entities = {Image.class}, version = 1)
public abstract class ImageDatabase extends RoomDatabase {
    public abstract ImageDao imageDao();
}
