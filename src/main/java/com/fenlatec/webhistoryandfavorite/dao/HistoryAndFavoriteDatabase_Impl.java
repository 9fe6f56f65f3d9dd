/*
 * Room implementation of the database. createOpenHelper supplies a delegate that creates, drops,
 * opens and validates the histories and favorites tables, which have identical columns. Room calls
 * createAllTables and then onCreate on a fresh file. On every open it calls onOpen, which stores
 * the connection and starts invalidation tracking. Before a migration it calls onPreMigrate, and
 * it calls onValidateSchema to compare the tables on disk with the expected layout. The
 * invalidation tracker watches both tables, and the two DAO getters each create their
 * implementation lazily, once per database instance.
 */
package com.fenlatec.webhistoryandfavorite.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.FavoritesDao;
import app.dao.FavoritesDao_Impl;
import app.dao.HistoryDao;
import app.dao.HistoryDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryAndFavoriteDatabase_Impl extends HistoryAndFavoriteDatabase {
    public volatile HistoryDao historyDao;

    public volatile FavoritesDao favoriteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version this code expects. A different version on disk triggers
        // migration, or the destructive fallback set in getInstance.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an auto-incremented integer key. title, url and createdTime accept nulls.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `url` TEXT, `createdTime` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `url` TEXT, `createdTime` INTEGER)");
                // Room's bookkeeping table keeps a single row, keyed 42, holding the schema
                // identity hash. On open that hash is compared with the ones passed below, so a
                // schema change is detected even without a version change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd99e1556ad6a765e874be9bed5519301')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `histories`");
                _db.execSQL("DROP TABLE IF EXISTS `favorites`");
                // Each registered callback must be non-null, otherwise requireNonNull throws
                // NullPointerException. Nothing else is called on the callbacks here.
                if (HistoryAndFavoriteDatabase_Impl.this.mCallbacks != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _callback = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.get(_i);
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (HistoryAndFavoriteDatabase_Impl.this.mCallbacks != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _callback = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.get(_i);
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised, so the tracker works
                // on this open database.
                HistoryAndFavoriteDatabase_Impl.this.mDatabase = _db;
                // Sets up the tracking Room uses to notify observers when histories or favorites
                // change.
                HistoryAndFavoriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (HistoryAndFavoriteDatabase_Impl.this.mCallbacks != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDatabase.Callback _callback = HistoryAndFavoriteDatabase_Impl.this.mCallbacks.get(_i);
                        // User callbacks run last, after the connection and tracker are ready.
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null (false), primary-key position, default
                // value (null) and origin. A position of 1 makes id the only key column, and 0
                // means the column is not part of the key.
                HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<>(4);
                _columnsHistories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHistories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsHistories.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsHistories.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo _infoHistories = new TableInfo("histories", _columnsHistories, new HashSet(0), new HashSet(0));
                TableInfo _existingHistories = TableInfo.read(_db, "histories");
                // Any difference in columns, types, keys or indices fails validation. The message
                // lists the expected and found table and is reported when the database is opened.
                if (!_infoHistories.equals(_existingHistories)) {
                    return new RoomOpenHelper.ValidationResult(false, "histories(com.fenlatec.webhistoryandfavorite.entity.Histories).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
                }
                HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<>(4);
                _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsFavorites.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsFavorites.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsFavorites.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0, null, 1));
                TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, new HashSet(0), new HashSet(0));
                TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(com.fenlatec.webhistoryandfavorite.entity.Favorites).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
                }
                // Both tables matched, so opening continues.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d99e1556ad6a765e874be9bed5519301", "35cd92e9ebe1215e6eb630134c57cdc8");
        Context _context = configuration.context;
        String _name = configuration.name;
        // Fails fast with a clear message rather than later inside the SQLite helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // false keeps the database file out of the no-backup directory. A null name gives an
        // in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, openCallback, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views, so only the two entity tables are observed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"histories", "favorites"});
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FavoritesDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and
        // the check inside synchronized(this) makes sure only one instance is built.
        HistoryDao _result;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao_Impl(this);
            }
            _result = this.historyDao;
        }
        return _result;
    }

    @Override
    public FavoritesDao getFavoriteDao() {
        // Same lazy, locked creation as getHistoryDao, but for the favorites DAO.
        FavoritesDao _result;
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            if (this.favoriteDao == null) {
                this.favoriteDao = new FavoritesDao_Impl(this);
            }
            _result = this.favoriteDao;
        }
        return _result;
    }
}
