package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.d0_2;

import u5.tl;

/* Stand-in for the Mobile Ads banner view: a blank view; no ad service can be had, so a load fetches nothing. */
public class AdView extends FrameLayout {
    /** The banner's client; its {@code i} is the loaded ad once a load was made. */
    public final d0_2 p = new d0_2();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: nothing comes from a network, the banner stays blank. */
    public void a(s4.d_2 request) {
        if (p.i == null) {
            p.i = new tl();
        }
        p.i.state = tl.LOADED;
    }
}
