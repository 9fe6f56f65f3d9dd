/* Stand-in for Glide: one instance per process, holding the request manager retriever u. */
package com.bumptech.glide;

import android.content.Context;

import v2.o_2;

public class Glide {
    private static Glide instance;

    public final o_2 u = new o_2(this);

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
