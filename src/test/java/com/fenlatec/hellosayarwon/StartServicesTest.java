/*
 * Robolectric tests that launch MainActivity and check what its startup sets up: messaging topic
 * subscriptions, a one-time mobile ads initialization, a banner that follows the activity
 * lifecycle, remote config defaults, and the interstitial ad cadence. Each test begins with
 * reset(), which clears static singletons so every launch builds new instances. start() sets up
 * the activity, drains the main looper and returns the MainFragment. pageStarts() feeds page-start
 * callbacks into that fragment's WebViewClient, which is what drives the interstitial counter.
 */
package com.fenlatec.hellosayarwon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.browser.MainFragment;

import com.fenlatec.notificationmessage.dao.MyMessageDatabase;
import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdsInitHelper;
import com.google.android.gms.internal.ads.MobileAdsInitManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import config.ConfigFetchListener;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        // These singletons live in static fields that outlive a single test, so they are nulled
        // before each test. Otherwise a launch could reuse instances, topics or init flags left by
        // an earlier test.
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "instance", null);
        ReflectionHelpers.setStaticField(MobileAdsInitManager.class, "instance", null);
        ReflectionHelpers.setStaticField(FirebaseApp.class, "defaultApp", null);
        AdsInitHelper.instance = null;
        HistoryAndFavoriteDatabase.sInstance = null;
        MyMessageDatabase.instance = null;
    }

    private MainFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted during setup only runs when the main looper is drained, so assertions made
        // before this could see half-finished startup.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag "MainFragment" in the framework FragmentManager, so
        // the cast yields null if nothing was added under that tag.
        return (MainFragment) controller.get().getFragmentManager().findFragmentByTag("MainFragment");
    }

    private static void pageStarts(MainFragment f, int n) {
        for (int i = 0; i < n; i++) {
            // Each call counts as one page start for the fragment, so n calls advance its
            // page-start handling n times.
            shadowOf(f.webView).getWebViewClient().onPageStarted(f.webView, "http://localhost:8080/", null);
        }
    }

    @Test
    public void subscribesTopicsAndInitialisesMobileAdsOnce() {
        start();
        // The comparison is over an ordered list, so the two topics must be subscribed in this
        // order.
        assertEquals(Arrays.asList("news", "v3"), Arrays.asList(FirebaseMessaging.getInstance().topics.toArray()));
        MobileAdsInitManager ads = MobileAdsInitManager.getInstance();
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        assertNotNull(AdsInitHelper.instance);
        // settingManager is nulled as a marker: if the second launch ran initialization again it
        // would set the field again, and no listener would be queued either.
        ads.settingManager = null;
        start();
        assertNull(ads.settingManager);
        assertTrue(ads.initListeners.isEmpty());
        // Forcing the in-progress state means the third launch cannot start initialization and
        // must instead queue exactly one listener, leaving settingManager still null.
        ads.isInitialized = false;
        ads.isInitializing = true;
        start();
        assertNull(ads.settingManager);
        assertEquals(1, ads.initListeners.size());
    }

    @Test
    public void bannerFollowsFragmentLifecycle() {
        AdManager banner = start().adView.client.adManager;
        // The banner's AdManager state mirrors the activity: RESUMED after setup, PAUSED on pause,
        // back to RESUMED, then DESTROYED after pause, stop and destroy.
        assertEquals(AdManager.RESUMED, banner.state);
        controller.pause();
        assertEquals(AdManager.PAUSED, banner.state);
        controller.resume();
        assertEquals(AdManager.RESUMED, banner.state);
        controller.pause().stop().destroy();
        assertEquals(AdManager.DESTROYED, banner.state);
    }

    @Test
    public void remoteConfigDefaultsIntervalAndFetch() throws Exception {
        FirebaseRemoteConfig rc = start().remoteConfig;
        JSONObject defaults = rc.defaultConfigsCache.get().configs;
        // Only two defaults are registered, both as strings, so getBoolean must parse "true".
        assertEquals(2, defaults.length());
        assertEquals("true", defaults.getString("show_ads_interstitial"));
        assertEquals("3", defaults.getString("show_ads_interstitial_count_per_load"));
        // The 600-second minimum fetch interval is read from the fetch metadata preferences, with
        // 0 returned if it was never stored.
        assertEquals(600L, rc.fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", 0));
        // Nothing has been activated yet, so getBoolean falls back to the default value of "true".
        assertNull(rc.activatedConfigsCache.get());
        assertTrue(rc.getBoolean("show_ads_interstitial"));
        // The first log line under the listener's tag reports that the fetch did not update the
        // config params.
        assertEquals("Config params updated: false", ShadowLog.getLogsForTag(ConfigFetchListener.TAG).get(0).msg);
    }

    @Test
    public void interstitialShownOnEachCountthPageStartOrLoaded() {
        MainFragment f = start();
        InterstitialAd first = f.interstitialAd;
        // An interstitial is already loaded at startup, before any page starts.
        assertNotNull(first);
        // With the default count of 3 per load, starts 1 and 2 keep the same ad, and start 3 shows
        // it and loads a new one.
        pageStarts(f, 2);
        assertSame(first, f.interstitialAd);
        pageStarts(f, 1);
        assertNotNull(f.interstitialAd);
        assertNotSame(first, f.interstitialAd);
        f.interstitialAd = null;
        // When no ad is loaded, starts 4 and 5 do nothing, and start 6 loads an ad instead of
        // showing one.
        pageStarts(f, 2);
        assertNull(f.interstitialAd);
        pageStarts(f, 1);
        assertNotNull(f.interstitialAd);
        f.interstitialAd = null;
        // While a load is marked in flight, starts 7 to 9 must not begin another load, so the ad
        // stays null.
        f.interstitialLoading = true;
        pageStarts(f, 3);
        assertNull(f.interstitialAd);
        // loadCount is never reset: it equals the total of 2+1+2+1+3 = 9 page starts in this test.
        assertEquals(9, f.loadCount);
    }

    @Test
    public void interstitialFlagOffCountsAndShowsNothing() throws Exception {
        MainFragment f = start();
        // An activated value of "false" overrides the default "true" for the interstitial flag.
        f.remoteConfig.activatedConfigsCache.put(new ConfigContainer(new JSONObject().put("show_ads_interstitial", "false"),
                new Date(), new JSONArray(), new JSONObject()));
        InterstitialAd ad = f.interstitialAd;
        pageStarts(f, 4);
        // With the flag off, page starts are not even counted, and the loaded ad is neither shown
        // nor replaced.
        assertEquals(0, f.loadCount);
        assertSame(ad, f.interstitialAd);
    }
}
