/*
 * Takes the favorites DAO once, at construction, from the shared HistoryAndFavoriteDatabase
 * instance.
 */
package repository;

import android.app.Application;

import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;

import app.dao.FavoritesDao;

/** Gives the favorites table's DAO. */
public class BookmarkRepository {
    public final FavoritesDao dao;

    public BookmarkRepository(Application application) {
        this.dao = HistoryAndFavoriteDatabase.getInstance(application).getFavoriteDao();
    }
}
