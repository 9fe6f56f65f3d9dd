/*
 * Room database declaration with two DAO accessors and a single lazily built instance for the
 * whole process. getInstance uses double-checked locking on the class: volatile sInstance makes a
 * finished instance visible to other threads, and the second null check inside the lock stops two
 * threads from both building one.
 */
package com.fenlatec.webhistoryandfavorite.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.FavoritesDao;
import app.dao.HistoryDao;

public abstract class HistoryAndFavoriteDatabase extends RoomDatabase {
    public static volatile HistoryAndFavoriteDatabase sInstance;

    public static HistoryAndFavoriteDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HistoryAndFavoriteDatabase.class) {
                if (sInstance == null) {
                    String name = "webhistoryandfavorite.db";
                    // Builds from the application context, so the singleton holds no reference to
                    // an activity.
                    RoomDatabase.Builder<HistoryAndFavoriteDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            HistoryAndFavoriteDatabase.class,
                            name
                    );
                    // Lets DAO calls run on the main thread without Room rejecting them.
                    builder.mAllowMainThreadQueries = true;
                    // If the stored schema version has no migration path, Room drops and recreates
                    // the tables, and the stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    sInstance = builder.build();
                }
            }
        }
        return sInstance;
    }

    public abstract HistoryDao getHistoryDao();

    public abstract FavoritesDao getFavoriteDao();

}
