/* Stand-in for Glide's RequestManager: holds its Glide (p) and Context (q). */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide p;
    public final Context q;

    public RequestManager(Glide glide, Context context) {
        this.p = glide;
        this.q = context;
    }
}
