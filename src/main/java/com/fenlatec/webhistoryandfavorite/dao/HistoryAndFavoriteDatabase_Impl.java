package com.fenlatec.webhistoryandfavorite.dao;

import android.content.Context;

import app.dao.FavoritesDao;
import app.dao.FavoritesDao_Impl;
import app.dao.HistoryDao;
import app.dao.HistoryDao_Impl;

import b1.g_2;
import b1.p_2;
import b1.y_2;
import b1.z_2;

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

    @Override // b1.y_2
    public e1.b_2 d(g_2 configuration) {
        z_2 openCallback = new z_2(configuration, new z_2.a_2(1) {
            @Override // b1.z_2.a_2
            public void a(e1.a_2 _db) {
                _db.g("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `url` TEXT, `createdTime` INTEGER)");
                _db.g("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `url` TEXT, `createdTime` INTEGER)");
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd99e1556ad6a765e874be9bed5519301')");
            }

            @Override // b1.z_2.a_2
            public void b(e1.a_2 _db) {
                _db.g("DROP TABLE IF EXISTS `histories`");
                _db.g("DROP TABLE IF EXISTS `favorites`");
                if (HistoryAndFavoriteDatabase_Impl.this.g != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        y_2.b_2 _callback = (y_2.b_2) HistoryAndFavoriteDatabase_Impl.this.g.get(_i);
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override // b1.z_2.a_2
            public void c(e1.a_2 _db) {
                if (HistoryAndFavoriteDatabase_Impl.this.g != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        y_2.b_2 _callback = (y_2.b_2) HistoryAndFavoriteDatabase_Impl.this.g.get(_i);
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override // b1.z_2.a_2
            public void d(e1.a_2 _db) {
                HistoryAndFavoriteDatabase_Impl.this.a = _db;
                HistoryAndFavoriteDatabase_Impl.this.i(_db);
                if (HistoryAndFavoriteDatabase_Impl.this.g != null) {
                    int _size = HistoryAndFavoriteDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        y_2.b_2 _callback = (y_2.b_2) HistoryAndFavoriteDatabase_Impl.this.g.get(_i);
                        _callback.a(_db);
                    }
                }
            }

            @Override // b1.z_2.a_2
            public void e(e1.a_2 _db) {
            }

            @Override // b1.z_2.a_2
            public void f(e1.a_2 _db) {
                d1.c_2.a(_db);
            }

            @Override // b1.z_2.a_2
            public z_2.b_2 g(e1.a_2 _db) {
                HashMap<String, d1.d_2.a_2> _columnsHistories = new HashMap<>(4);
                _columnsHistories.put("id", new d1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsHistories.put("title", new d1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsHistories.put("url", new d1.d_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsHistories.put("createdTime", new d1.d_2.a_2("createdTime", "INTEGER", false, 0, null, 1));
                d1.d_2 _infoHistories = new d1.d_2("histories", _columnsHistories, new HashSet(0), new HashSet(0));
                d1.d_2 _existingHistories = d1.d_2.a(_db, "histories");
                if (!_infoHistories.equals(_existingHistories)) {
                    return new z_2.b_2(false, "histories(com.fenlatec.webhistoryandfavorite.entity.Histories).\n Expected:\n" + _infoHistories + "\n Found:\n" + _existingHistories);
                }
                HashMap<String, d1.d_2.a_2> _columnsFavorites = new HashMap<>(4);
                _columnsFavorites.put("id", new d1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsFavorites.put("title", new d1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsFavorites.put("url", new d1.d_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsFavorites.put("createdTime", new d1.d_2.a_2("createdTime", "INTEGER", false, 0, null, 1));
                d1.d_2 _infoFavorites = new d1.d_2("favorites", _columnsFavorites, new HashSet(0), new HashSet(0));
                d1.d_2 _existingFavorites = d1.d_2.a(_db, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new z_2.b_2(false, "favorites(com.fenlatec.webhistoryandfavorite.entity.Favorites).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
                }
                return new z_2.b_2(true, null);
            }
        }, "d99e1556ad6a765e874be9bed5519301", "35cd92e9ebe1215e6eb630134c57cdc8");
        Context _context = configuration.b;
        String _name = configuration.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        e1.b_2.b_3 _sqliteConfig = new e1.b_2.b_3(_context, _name, openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override // b1.y_2
    public p_2 c() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new p_2(this, _shadowTablesMap, _viewTables, new String[]{"histories", "favorites"});
    }

    @Override // b1.y_2
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FavoritesDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase
    public HistoryDao getHistoryDao() {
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

    @Override // com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase
    public FavoritesDao getFavoriteDao() {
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
