/*
 * Runs FavoritesDao's SQL on the favorites table through the Room database's open connection,
 * binding each url or id as a query argument. Cursors are opened in try-with-resources, so they
 * close even when reading throws. Rows become Bookmark objects through HistoryDao_Impl.read, and
 * dates and sort orders go through HistoryDao_Impl.millis and orderBy, so both tables share one
 * column layout.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.Histories;
import app.sort.SortOrder;

import bookmark.Bookmark;

import java.util.ArrayList;
import java.util.List;

/** FavoritesDao on the favorites table, with bound parameters. */
public final class FavoritesDao_Impl implements FavoritesDao {
    private final RoomDatabase db;

    public FavoritesDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public int countByUrl(String url) {
        try (Cursor c = db.getOpenDatabase().query("SELECT COUNT(*) FROM favorites WHERE url = ?", url)) {
            // COUNT(*) yields one row; the 0 fallback only covers a cursor with no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Override
    public Bookmark findByUrl(String url) {
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM favorites WHERE url = ? LIMIT 1", url)) {
            return c.moveToFirst() ? HistoryDao_Impl.read(c, new Bookmark()) : null;
        }
    }

    @Override
    public long insert(Bookmark bookmark) {
        // OR REPLACE means a bookmark whose id already has a row overwrites that row instead of
        // failing.
        return db.getOpenDatabase().executeInsert(
                "INSERT OR REPLACE INTO favorites (id, title, url, createdTime) VALUES (?, ?, ?, ?)",
                bookmark.id, bookmark.title, bookmark.url, HistoryDao_Impl.millis(bookmark.date));
    }

    @Override
    public void delete(String url) {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM favorites WHERE url = ?", url);
    }

    @Override
    public void delete(Histories entity) {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM favorites WHERE id = ?", entity.id);
    }

    @Override
    public void deleteAll() {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM favorites");
    }

    @Override
    public List<Bookmark> getAll(SortOrder sortOrder) {
        List<Bookmark> list = new ArrayList<>();
        // Only the fixed ORDER BY text from orderBy is joined into the SQL; no caller value enters
        // it.
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM favorites ORDER BY " + HistoryDao_Impl.orderBy(sortOrder))) {
            while (c.moveToNext()) {
                list.add(HistoryDao_Impl.read(c, new Bookmark()));
            }
        }
        return list;
    }
}
