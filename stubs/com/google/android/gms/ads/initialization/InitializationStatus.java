package com.google.android.gms.ads.initialization;

import java.util.Map;

/* Stand-in for Mobile Ads' InitializationStatus: adapter name -> status. */
public final class InitializationStatus {
    private final Map<String, String> statuses;

    public InitializationStatus(Map<String, String> statuses) {
        this.statuses = statuses;
    }

    public Map<String, String> getAdapterStatusMap() {
        return statuses;
    }
}
