/*
 * Room implementation of MyMessageDatabase. createOpenHelper wires a delegate that creates the
 * my_message table on first open and, on later opens, checks the existing table against the
 * expected eleven columns. After each open, the delegate records the database and starts
 * invalidation tracking. The SQLite helper itself comes from the configuration's factory. The DAO
 * is built lazily once and then shared, and the invalidation tracker watches my_message.
 */
package com.fenlatec.notificationmessage.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import messagedb.MyMessageDao;
import messagedb.MyMessageDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyMessageDatabase_Impl extends MyMessageDatabase {
    // Holds the shared DAO; volatile so a thread reading it outside the lock in getMessageDao sees
    // a fully built object.
    public volatile MyMessageDao _myMessageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string must equal the one inserted into room_master_table in
        // createAllTables. Room compares the stored value on open to notice a schema mismatch.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates the tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This column list must match the map in onValidateSchema exactly, or every later
                // open fails validation. AUTOINCREMENT keeps row ids from being reused after
                // deletes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageUrl` TEXT, `title` TEXT, `body` TEXT, `summary` TEXT, `webUrl` TEXT, `buttonUrl` TEXT, `buttonText` TEXT, `createdTime` INTEGER, `type` TEXT, `read` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with this fixed id, so opening again
                // rewrites the hash rather than adding rows.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ce9756c1aee9bd35d1db2bc3c9c475b')");
            }

            // Drops the tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only my_message is dropped. requireNonNull throws NullPointerException for a
                // null registered callback, but no callback method is invoked here.
                _db.execSQL("DROP TABLE IF EXISTS `my_message`");
                List<RoomDatabase.Callback> _callbacks = MyMessageDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyMessageDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = MyMessageDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyMessageDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised, because the
                // tracker works on the open database. Callbacks' onOpen run last, so they see the
                // tracker ready.
                MyMessageDatabase_Impl.this.mDatabase = _db;
                MyMessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = MyMessageDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        MyMessageDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's DBUtil removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks that the existing table matches the expected schema.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMyMessage = new HashMap<String, TableInfo.Column>(11);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin. Only id has position 1, and no column is declared not-null.
                _columnsMyMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsMyMessage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("buttonUrl", new TableInfo.Column("buttonUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", false, 0, null, 1));
                _columnsMyMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyMessage = new TableInfo("my_message", _columnsMyMessage, _foreignKeysMyMessage, _indicesMyMessage);
                // Reads the live table's columns, foreign keys and indices. Any difference, such
                // as an extra column or a changed type, makes equals fail.
                final TableInfo _existingMyMessage = TableInfo.read(_db, "my_message");
                if (!_infoMyMessage.equals(_existingMyMessage)) {
                    // Room treats a false result as an error when opening. The message lists the
                    // expected and found table info side by side.
                    return new RoomOpenHelper.ValidationResult(false, "my_message(com.fenlatec.notificationmessage.entity.MyMessage).\n"
                            + " Expected:\n" + _infoMyMessage + "\n"
                            + " Found:\n" + _existingMyMessage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8ce9756c1aee9bd35d1db2bc3c9c475b", "533bf2103d72f72a93cff39a1756d487");
        Context context = configuration.context;
        String name = configuration.name;
        // The context is checked before the helper is built. The name may be null, which the
        // SQLite helper treats as an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The final false asks for the database in the normal database directory rather than the
        // no-backup one.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares that the DAO needs no type converters.
        HashMap map = new HashMap<>();
        map.put(MyMessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables or views, writes to my_message are the only changes that notify
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_message");
    }

    @Override
    public MyMessageDao getMessageDao() {
        // The fast path skips the lock once the DAO exists. The second check inside the lock
        // ensures that two threads racing here create only one DAO.
        if (_myMessageDao != null) {
            return _myMessageDao;
        } else {
            synchronized(this) {
                if(_myMessageDao == null) {
                    _myMessageDao = new MyMessageDao_Impl(this);
                }
                return _myMessageDao;
            }
        }
    }
}
