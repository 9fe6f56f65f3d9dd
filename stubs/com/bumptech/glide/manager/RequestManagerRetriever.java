/* Stand-in for Glide's RequestManagerRetriever: gives request managers. */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public final Glide glide;
    public final FrameWaiter frameWaiter = new FrameWaiter();
    private RequestManager applicationManager;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    /** The application-wide request manager. */
    public synchronized RequestManager getApplicationManager(Context context) {
        if (applicationManager == null) {
            applicationManager = new RequestManager(glide, context.getApplicationContext());
        }
        return applicationManager;
    }

    /** A request manager for a fragment. */
    public RequestManager fragmentGet(Context context, android.app.FragmentManager fragmentManager, android.app.Fragment fragment, boolean visible) {
        return new RequestManager(glide, context);
    }

    /** Waits for an activity's first frame before hardware bitmaps; none are used here. */
    public static class FrameWaiter {
        public void registerSelf(Activity activity) {
        }
    }
}
