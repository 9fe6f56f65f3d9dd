/*
 * Declares the url lookup, insert, update, delete and sorted read on the histories table that
 * HistoryDao_Impl carries out.
 */
package app.dao;

import java.util.List;

import app.entity.Histories;
import app.sort.SortOrder;

/** Reads and writes the histories table. */
public interface HistoryDao {
    Histories findByUrl(String url);

    long insert(Histories history);

    void update(Histories history);

    void delete(Histories history);

    void deleteAll();

    List<Histories> getAll(SortOrder sortOrder);
}
