package com.fenlatec.hellosayarwon;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.p_2;

import app.browser.MainFragment;
import app.favorite.FavoriteListFragment;
import favourites.FavouritesFragment;
import histories.HistoriesFragment;

import com.fenlatec.hellosayarwon.ui.message.MessageManageActivity;
import com.fenlatec.webview.WebViewActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import f.h_2;

import java.util.Objects;

import s8.n_2;

import u5.al;
import u5.ew;
import u5.kn;
import u5.no;
import u5.pc0;
import u5.w20;

public class MainActivity extends h_2 implements MainFragment.Listener, FavoriteListFragment.FavoriteListener {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void openBookmarks() {
        showFragment(new FavouritesFragment(), "Favourites", true);
    }

    @Override
    public void openHistory() {
        showFragment(new HistoriesFragment(), "Histories", true);
    }

    @Override
    public void openNotifications() {
        startActivity(new Intent(this, MessageManageActivity.class));
    }

    @Override
    public void openPage(String str, String str2) {
        startActivity(WebViewActivity.createIntent(this, str, str2));
    }

    @Override
    public void onFavoriteSelected(String str) {
        t().V();
        // The tag has to match the one used when MainFragment is added in onCreate. A null result
        // means that fragment is not present, and the URL is then dropped.
        MainFragment mainFragment = (MainFragment) t().I("MainFragment");
        if (mainFragment != null) {
            mainFragment.loadUrl(str);
        }
    }

    public void showFragment(p_2 fragment, String tag, boolean addToBackStack) {
        e0_2 fragmentManager = t();
        androidx.fragment.app.c_2 transaction = new androidx.fragment.app.c_2(fragmentManager);
        transaction.d(R.id.container, fragment, tag, 2);
        if (addToBackStack) {
            // A transaction that forbids the back stack fails here instead of being silently left
            // off it.
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g = true;
            transaction.i = tag;
        }
        transaction.h(false);
    }

    @Override
    public void onBackPressed() {
        v.b();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        // The root fragment stays off the back stack, so Back does not pop it and leave an empty
        // container.
        showFragment(new MainFragment(), "MainFragment", false);
        FirebaseMessaging messaging = FirebaseMessaging.c();
        messaging.i.o(new n_2("news", 0)).c(e3.a_2.p);
        FirebaseMessaging messaging2 = FirebaseMessaging.c();
        messaging2.i.o(new n_2("v3", 0)).c(e3.a_2.p);
        // This must run before any WebView is created in the process, so that whole pages, not
        // only the visible area, can be drawn.
        WebView.enableSlowWholeDocumentDraw();
        w4.c_2 listener = new w4.c_2() {
            @Override
            public void a(w4.b_2 status) {
                // The status is read, but the result is thrown away.
                status.p().keySet().toString();
            }
        };
        // Mobile Ads initialization, run at most once
        com.google.android.gms.internal.ads.e0_2 adsManager = com.google.android.gms.internal.ads.e0_2.a();
        // Every check and update of d and e happens under this lock, so two activities cannot both
        // start initialization.
        synchronized (adsManager.b) {
            // If d is set, the listener is only queued. If e is set, the listener is called at
            // once with the current status.
            if (adsManager.d) {
                com.google.android.gms.internal.ads.e0_2.a().a.add(listener);
            } else if (adsManager.e) {
                listener.a(adsManager.c());
            } else {
                // d is set before the work starts, so a call made meanwhile queues its listener
                // instead of starting again.
                adsManager.d = true;
                com.google.android.gms.internal.ads.e0_2.a().a.add(listener);
                try {
                    if (pc0.r == null) {
                        pc0.r = new pc0(9);
                    }
                    pc0.r.l(this, null);
                    adsManager.d(this);
                    adsManager.c.M2(new kn(adsManager));
                    adsManager.c.k2(new ew());
                    adsManager.c.b();
                    adsManager.c.h3(null, new s5.b_2<>(null));
                    Objects.requireNonNull(adsManager.f);
                    Objects.requireNonNull(adsManager.f);
                    no.a(this);
                    if (!al.d.c.a(no.j3).booleanValue() && !adsManager.b().endsWith("0")) {
                        q.b_2.n("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new pc0(adsManager);
                        // On this path the listener is posted to run later, not called
                        // synchronously.
                        w20.b.post(new z4.n_2(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged. d stays set here, so later calls in this process
                    // only queue their listeners.
                    q.b_2.w("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
