/*
 * Declares the Room database whose single DAO is MyMessageDao, plus a volatile shared instance
 * field.
 */
package com.fenlatec.notificationmessage.dao;

import androidx.room.RoomDatabase;

import messagedb.MyMessageDao;

public abstract class MyMessageDatabase extends RoomDatabase {

    public static volatile MyMessageDatabase instance;

    public abstract MyMessageDao getMessageDao();
}
