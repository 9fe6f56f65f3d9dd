/* Stand-in for Glide's DownsampleStrategy: FIT_CENTER is fit-centre. */
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
}
