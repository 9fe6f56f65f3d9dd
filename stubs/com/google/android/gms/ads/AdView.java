package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdViewClient;

/* Stand-in for the Mobile Ads banner view: a blank view; no ad service can be had, so a load fetches nothing. */
public class AdView extends FrameLayout {
    /** The banner's client; its {@code adManager} is the loaded ad once a load was made. */
    public final AdViewClient client = new AdViewClient();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: nothing comes from a network, the banner stays blank. */
    public void loadAd(AdRequest request) {
        if (client.adManager == null) {
            client.adManager = new AdManager();
        }
        client.adManager.state = AdManager.LOADED;
    }
}
