/* Stand-in for Glide's FitCenter transformation: the image is fitted inside the view. */
package com.bumptech.glide.load.resource.bitmap;

public class FitCenter {
}
