/*
 * Stand-in for Glide's RequestBuilder: load(model) sets what to load, into(ImageView) loads it into the
 * view through a SingleRequest (off the main thread), fitted inside the view when fit-centre is set.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.target.SizedTarget;

import com.bumptech.glide.request.BaseRequestOptions;

import request.SingleRequest;

import transition.Transition;

public class RequestBuilder<T> extends BaseRequestOptions {
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        if (transform != null) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        SizedTarget<Bitmap> target = new SizedTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        };
        SingleRequest request = new SingleRequest(model, target);
        target.setRequest(request);
        target.getSize(request);
    }
}
