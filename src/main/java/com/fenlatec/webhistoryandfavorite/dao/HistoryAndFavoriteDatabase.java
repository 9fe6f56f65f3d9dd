package com.fenlatec.webhistoryandfavorite.dao;

import android.content.Context;

import app.dao.FavoritesDao;
import app.dao.HistoryDao;

import b1.w_2;
import b1.y_2;

public abstract class HistoryAndFavoriteDatabase extends y_2 {
    public static volatile HistoryAndFavoriteDatabase sInstance;

    public static HistoryAndFavoriteDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HistoryAndFavoriteDatabase.class) {
                if (sInstance == null) {
                    String name = "webhistoryandfavorite.db";
                    y_2.a_2 builder = w_2.a(
                            context.getApplicationContext(),
                            HistoryAndFavoriteDatabase.class,
                            name
                    );
                    builder.g = true;
                    builder.c();
                    sInstance = (HistoryAndFavoriteDatabase) builder.b();
                }
            }
        }
        return sInstance;
    }

    public abstract HistoryDao getHistoryDao();

    public abstract FavoritesDao getFavoriteDao();

}
