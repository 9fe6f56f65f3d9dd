/* Stand-in for Glide's BaseRequestOptions: the options a request builder carries. */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class BaseRequestOptions {
    public FitCenter transform;
    /** A flag the caller sets; nothing here reads it. */
    public boolean isScaleOnlyOrNoTransform;

    /** Fit-centre: the strategy and transformation to apply; returns these options. */
    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, FitCenter transform) {
        this.transform = transform;
        return this;
    }
}
