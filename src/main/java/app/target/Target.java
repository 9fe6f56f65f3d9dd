/*
 * Receives a load: lifecycle events, load start, failure, ready and cleared callbacks, the Request
 * it is bound to, and size queries answered through SizeReadyCallback.
 */
package app.target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleListener;

import request.Request;

import transition.Transition;

public interface Target<R> extends LifecycleListener {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource,
                         Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void setRequest(Request request);

    Request getRequest();

    void getSize(SizeReadyCallback callback);

    void removeSizeCallback(SizeReadyCallback callback);

}
