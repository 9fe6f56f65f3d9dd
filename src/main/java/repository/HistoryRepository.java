/*
 * Takes the histories DAO once, at construction, from the shared HistoryAndFavoriteDatabase
 * instance.
 */
package repository;

import android.app.Application;

import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;

import app.dao.HistoryDao;

/** Gives the histories table's DAO. */
public class HistoryRepository {
    public final HistoryDao dao;

    public HistoryRepository(Application application) {
        this.dao = HistoryAndFavoriteDatabase.getInstance(application).getHistoryDao();
    }
}
