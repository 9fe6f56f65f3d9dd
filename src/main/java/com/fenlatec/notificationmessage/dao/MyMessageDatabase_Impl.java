package com.fenlatec.notificationmessage.dao;

import android.content.Context;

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

import messagedb.MyMessageDao;
import messagedb.MyMessageDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyMessageDatabase_Impl extends MyMessageDatabase {
    public volatile MyMessageDao _myMessageDao;

    @Override
    public e1.b_2 d(g_2 configuration) {
        // Schema version is 1. The first hash after this callback must equal the identity hash
        // written into room_master_table. Changing the table means changing both together, or
        // opening fails validation.
        final z_2 _openCallback = new z_2(configuration, new z_2.a_2(1) {
            // Creates the tables.
            @Override
            public void a(e1.a_2 _db) {
                // This column list must match the expectations in the validation method below,
                // column for column.
                _db.g("CREATE TABLE IF NOT EXISTS `my_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageUrl` TEXT, `title` TEXT, `body` TEXT, `summary` TEXT, `webUrl` TEXT, `buttonUrl` TEXT, `buttonText` TEXT, `createdTime` INTEGER, `type` TEXT, `read` INTEGER)");
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash that Room checks when the file is
                // opened.
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ce9756c1aee9bd35d1db2bc3c9c475b')");
            }

            // Drops the tables.
            @Override
            public void b(e1.a_2 _db) {
                // Only the message table is dropped. room_master_table survives and is rewritten
                // when the tables are created again.
                _db.g("DROP TABLE IF EXISTS `my_message`");
                List<y_2.b_2> _callbacks = MyMessageDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyMessageDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(e1.a_2 _db) {
                List<y_2.b_2> _callbacks = MyMessageDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyMessageDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            // Called when the database is opened.
            @Override
            public void d(e1.a_2 _db) {
                // The open database is recorded before the callbacks run, so they can use it.
                MyMessageDatabase_Impl.this.a = _db;
                MyMessageDatabase_Impl.this.i(_db);
                List<y_2.b_2> _callbacks = MyMessageDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        MyMessageDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(e1.a_2 _db) {
            }

            @Override
            public void f(e1.a_2 _db) {
                d1.c_2.a(_db);
            }

            // Checks that the existing table matches the expected schema.
            @Override
            public z_2.b_2 g(e1.a_2 _db) {
                // Capacity 11 equals the number of columns.
                final HashMap<String, d1.d_2.a_2> _columnsMyMessage = new HashMap<String, d1.d_2.a_2>(11);
                // Only id differs in the fourth argument, matching its PRIMARY KEY in the CREATE
                // TABLE.
                _columnsMyMessage.put("id", new d1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsMyMessage.put("imageUrl", new d1.d_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("title", new d1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("body", new d1.d_2.a_2("body", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("summary", new d1.d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("webUrl", new d1.d_2.a_2("webUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("buttonUrl", new d1.d_2.a_2("buttonUrl", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("buttonText", new d1.d_2.a_2("buttonText", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("createdTime", new d1.d_2.a_2("createdTime", "INTEGER", false, 0, null, 1));
                _columnsMyMessage.put("type", new d1.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsMyMessage.put("read", new d1.d_2.a_2("read", "INTEGER", false, 0, null, 1));
                final HashSet<d1.d_2.b_2> _foreignKeysMyMessage = new HashSet<d1.d_2.b_2>(0);
                final HashSet<d1.d_2.d_3> _indicesMyMessage = new HashSet<d1.d_2.d_3>(0);
                final d1.d_2 _infoMyMessage = new d1.d_2("my_message", _columnsMyMessage, _foreignKeysMyMessage, _indicesMyMessage);
                final d1.d_2 _existingMyMessage = d1.d_2.a(_db, "my_message");
                // Any difference between the expected table and the one on disk gives a failed
                // result carrying both descriptions.
                if (!_infoMyMessage.equals(_existingMyMessage)) {
                    return new z_2.b_2(false, "my_message(com.fenlatec.notificationmessage.entity.MyMessage).\n"
                            + " Expected:\n" + _infoMyMessage + "\n"
                            + " Found:\n" + _existingMyMessage);
                }
                return new z_2.b_2(true, null);
            }
        }, "8ce9756c1aee9bd35d1db2bc3c9c475b", "533bf2103d72f72a93cff39a1756d487");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context stops here with IllegalArgumentException before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e1.b_2.b_3 _sqliteConfig = new e1.b_2.b_3(context, name, _openCallback, false);
        final e1.b_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap map = new HashMap<>();
        map.put(MyMessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public p_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // my_message is the only table tracked. There are no shadow tables or views.
        return new p_2(this, _shadowTablesMap, _viewTables, "my_message");
    }

    @Override
    public MyMessageDao getMessageDao() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built DAO,
        // and the lock ensures only one is created.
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
