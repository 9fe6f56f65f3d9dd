package com.fenlatec.notificationmessage.dao;

import b1.y_2;

import messagedb.MyMessageDao;

public abstract class MyMessageDatabase extends y_2 {

    /**
     * Single static reference shared across the process.
     */
    public static volatile MyMessageDatabase instance;

    /**
     * Implemented by MyMessageDatabase_Impl.
     */
    public abstract MyMessageDao getMessageDao();
}
