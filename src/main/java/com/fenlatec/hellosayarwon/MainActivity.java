/*
 * Host activity that shows MainFragment in the container and answers its navigation requests,
 * either by stacking the favourites or history fragments or by starting the message and web view
 * activities. Choosing a favourite pops the top back-stack entry, then passes the URL to
 * MainFragment, which is found by its tag. onCreate also subscribes to two messaging topics and
 * starts Mobile Ads initialization. A lock and two flags on the ads manager singleton keep that
 * initialization from starting more than once in the process.
 */
package com.fenlatec.hellosayarwon;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.browser.MainFragment;
import app.favorite.FavoriteListFragment;

import com.fenlatec.hellosayarwon.ui.message.MessageManageActivity;
import com.fenlatec.webview.WebViewActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsInitHelper;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdsMainThread;
import com.google.android.gms.internal.ads.InitializationListener;
import com.google.android.gms.internal.ads.InitializationStatusDelivery;
import com.google.android.gms.internal.ads.MobileAdsInitManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicOperationListener;

import favourites.FavouritesFragment;

import histories.HistoriesFragment;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements MainFragment.Listener, FavoriteListFragment.FavoriteListener {
    @Override
    public void openBookmarks() {
        // Added to the back stack under its tag, so Back or a pop returns to MainFragment.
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
    public void openPage(String url, String title) {
        startActivity(WebViewActivity.createIntent(this, url, title));
    }

    @Override
    public void onFavoriteSelected(String url) {
        // Pops synchronously, so the favourites screen is gone before MainFragment is looked up.
        getSupportFragmentManager().popBackStackImmediate();
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
        // If no fragment carries the tag, the URL is dropped without error.
        if (mainFragment != null) {
            mainFragment.loadUrl(url);
        }
    }

    /**
     * The tag serves both as the fragment tag and as the back-stack entry name; MainFragment
     * relies on its tag being "MainFragment" for the lookup in onFavoriteSelected.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.container, fragment, tag, 2);
        if (addToBackStack) {
            // A transaction that forbids the back stack fails here rather than being committed
            // without a back-stack entry.
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = tag;
        }
        transaction.commitInternal(false);
    }

    @Override
    public void onBackPressed() {
        // Back handling goes through the dispatcher, so callbacks that fragments register there
        // get the first chance to consume it.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Added without a back-stack entry, so it stays as the base screen beneath any stacked
        // fragment.
        showFragment(new MainFragment(), "MainFragment", false);
        // Each subscription runs once the subscriber task succeeds, and both report to the same
        // shared completion listener.
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicOperation("news", 0)).addOnCompleteListener(TopicOperationListener.INSTANCE);
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicOperation("v3", 0)).addOnCompleteListener(TopicOperationListener.INSTANCE);
        // The platform requires this call before any WebView is created, which is why it sits in
        // onCreate.
        WebView.enableSlowWholeDocumentDraw();
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                status.getAdapterStatusMap().keySet().toString();
            }
        };
        // Mobile Ads initialization, run at most once
        MobileAdsInitManager adsManager = MobileAdsInitManager.getInstance();
        // Every check and update of isInitializing and isInitialized happens under this lock, so
        // two activities cannot both start initialization.
        synchronized (adsManager.lock) {
            // If isInitializing is set, the listener is only queued. If isInitialized is set, the
            // listener is called at once with the current status.
            if (adsManager.isInitializing) {
                MobileAdsInitManager.getInstance().initListeners.add(listener);
            } else if (adsManager.isInitialized) {
                listener.onInitializationComplete(adsManager.getInitializationStatus());
            } else {
                // isInitializing is set before the work starts, so a call made meanwhile queues its
                // listener instead of starting again.
                adsManager.isInitializing = true;
                MobileAdsInitManager.getInstance().initListeners.add(listener);
                try {
                    // The helper is created once and reused by later initializations.
                    if (AdsInitHelper.instance == null) {
                        AdsInitHelper.instance = new AdsInitHelper(9);
                    }
                    AdsInitHelper.instance.prepare(this, null);
                    adsManager.connectToSettingManager(this);
                    // The initialization listener is registered before initialize() runs, so
                    // completion cannot be reported before anyone is listening.
                    adsManager.settingManager.setInitializationListener(new InitializationListener(adsManager));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                    adsManager.settingManager.initialize();
                    adsManager.settingManager.openAdInspector(null, new ObjectWrapper<>(null));
                    Objects.requireNonNull(adsManager.requestConfiguration);
                    Objects.requireNonNull(adsManager.requestConfiguration);
                    AdsFlag.initialize(this);
                    // Only when the initialization flag reads false and the version string does
                    // not end in "0" does the manager record an unavailable status and post the
                    // listener's delivery to the main thread.
                    if (!AdsFlags.INSTANCE.reader.read(AdsFlag.INITIALIZATION_AVAILABLE).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.unavailableStatus = new AdsInitHelper(adsManager);
                        AdsMainThread.handler.post(new InitializationStatusDelivery(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged. isInitializing stays set here, so later calls in this
                    // process only queue their listeners.
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
