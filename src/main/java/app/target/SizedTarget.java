/*
 * Base Target whose width and height are both fixed at Integer.MIN_VALUE. It stores its Request
 * and answers size queries at once, while its lifecycle, load-start and load-failure hooks do
 * nothing unless a subclass overrides them.
 */
package app.target;

import android.graphics.drawable.Drawable;

import request.Request;
import request.SingleRequest;

import util.SizeUtil;

public abstract class SizedTarget<T> implements Target<T> {
    public final int width;
    public final int height;

    public Request request;

    public SizedTarget() {
        // Construction throws unless SizeUtil accepts Integer.MIN_VALUE for both dimensions.
        if (!SizeUtil.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Callers must pass a SingleRequest, because the callback is cast to it; onSizeReady gets the
     * stored size synchronously.
     */
    @Override
    public final void getSize(SizeReadyCallback callback) {
        ((SingleRequest) callback).onSizeReady(width, height);
    }

    /**
     * getSize stores no callback, so there is nothing to remove.
     */
    @Override
    public final void removeSizeCallback(SizeReadyCallback callback) {

    }
}
