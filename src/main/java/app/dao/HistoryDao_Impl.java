/*
 * Carries out HistoryDao with hand-written SQL on the histories table, opening each cursor in
 * try-with-resources so it closes even when reading throws. Its package-level helpers are shared
 * with FavoritesDao_Impl. orderBy maps a SortOrder to fixed ORDER BY text, millis turns a Date
 * into the stored createdTime, and read copies a cursor row into any Histories subclass.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.Histories;
import app.sort.SortOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** HistoryDao on the histories table, with bound parameters. */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase db;

    public HistoryDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Histories findByUrl(String url) {
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM histories WHERE url = ? LIMIT 1", url)) {
            // When several rows share a url, the first one the query returns is used; no match
            // gives null.
            return c.moveToFirst() ? read(c, new Histories()) : null;
        }
    }

    @Override
    public long insert(Histories history) {
        // OR ABORT makes a duplicate id fail the insert instead of replacing the row, unlike the
        // favorites insert.
        return db.getOpenDatabase().executeInsert(
                "INSERT OR ABORT INTO histories (id, title, url, createdTime) VALUES (?, ?, ?, ?)",
                history.id, history.title, history.url, millis(history.date));
    }

    @Override
    public void update(Histories history) {
        // The id is bound twice, as the new value and in WHERE, so the row keeps its id; an id
        // with no row changes nothing.
        db.getOpenDatabase().executeUpdateDelete(
                "UPDATE OR ABORT histories SET id = ?, title = ?, url = ?, createdTime = ? WHERE id = ?",
                history.id, history.title, history.url, millis(history.date), history.id);
    }

    @Override
    public void delete(Histories history) {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM histories WHERE id = ?", history.id);
    }

    @Override
    public void deleteAll() {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM histories");
    }

    @Override
    public List<Histories> getAll(SortOrder sortOrder) {
        List<Histories> list = new ArrayList<>();
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM histories ORDER BY " + orderBy(sortOrder))) {
            while (c.moveToNext()) {
                list.add(read(c, new Histories()));
            }
        }
        return list;
    }

    /** The ORDER BY terms of a sort order (a fixed text, never a value). */
    static String orderBy(SortOrder sortOrder) {
        switch (sortOrder) {
            case ALPHABETICALLY_ASCENDING:
                // NOCASE sorts "apple" beside "Apple"; id breaks ties so equal titles keep a fixed
                // order.
                return "title COLLATE NOCASE ASC, id ASC";
            case ALPHABETICALLY_DESCENDING:
                return "title COLLATE NOCASE DESC, id DESC";
            case BY_DATE_ASCENDING:
                return "createdTime ASC, id ASC";
            // BY_DATE_DESCENDING lands here, giving newest first; a null sortOrder throws at the
            // switch instead.
            default:
                return "createdTime DESC, id DESC";
        }
    }

    static Long millis(Date date) {
        // A null date is stored as NULL rather than 0; a Date 1000 ms after the epoch stores 1000.
        return date == null ? null : date.getTime();
    }

    static <T extends Histories> T read(Cursor c, T entity) {
        int idColumn = c.getColumnIndexOrThrow("id");
        int timeColumn = c.getColumnIndexOrThrow("createdTime");
        // isNull is checked first so a NULL id or createdTime stays null instead of being read as
        // a number.
        entity.id = c.isNull(idColumn) ? null : c.getInt(idColumn);
        entity.title = c.getString(c.getColumnIndexOrThrow("title"));
        entity.url = c.getString(c.getColumnIndexOrThrow("url"));
        entity.date = c.isNull(timeColumn) ? null : new Date(c.getLong(timeColumn));
        return entity;
    }
}
