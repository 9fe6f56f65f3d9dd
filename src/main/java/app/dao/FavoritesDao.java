package app.dao;

import java.util.List;

import app.entity.Histories;
import app.sort.SortOrder;
import bookmark.Bookmark;

/** Reads and writes the favorites table. */
public interface FavoritesDao {
    int countByUrl(String url);

    Bookmark findByUrl(String url);

    /** Inserts, or replaces the row with the same id. */
    long insert(Bookmark bookmark);

    void delete(String url);

    void delete(Histories entity);

    void deleteAll();

    List<Bookmark> getAll(SortOrder sortOrder);
}
