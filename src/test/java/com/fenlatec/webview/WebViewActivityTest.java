/*
 * Robolectric tests for WebViewActivity, launched through createIntent with a fixed localhost URL
 * and the title "About". start() sets up the activity and drains the main looper, so that load and
 * menu setup are done before any assertion. The tests then drive the WebView's shadow clients and
 * the options menu to check loading, title and progress, progress bar visibility, refresh, home
 * and back navigation, sharing, downloads and night mode.
 */
package com.fenlatec.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.ActivityChooserModel;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.fenlatec.hellosayarwon.R;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The same URL is expected as the loaded page, as the share text and in the chosen share
     * target's intent.
     */
    private static final String URL = "http://localhost:8080/about";

    private WebViewActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(context, URL, "About")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsUrlAndShowsTitleThenAppName() {
        WebViewActivity a = start();
        assertEquals(URL, shadowOf(a.webView).getLastLoadedUrl());
        // Mixed content must be set to never allow for the loaded page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, a.webView.getSettings().getMixedContentMode());
        assertEquals("About", a.getActionBar().getTitle());
        // The title is set back to "About" so that the checks below show what onProgressChanged
        // does to it.
        a.setTitle("About");
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 50);
        // At 50% the title is left alone and the progress bar shows 50. Once progress reaches 100,
        // the title becomes "Program".
        assertEquals("About", a.getTitle().toString());
        assertEquals(50, a.progressBar.getProgress());
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 100);
        assertEquals("Program", a.getTitle().toString());
    }

    @Test
    public void progressBarShowsWhileLoadingAndHidesWhenDoneVisibleOrFailed() {
        WebViewActivity a = start();
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // Every method of this proxy returns false, so isForMainFrame() reports false. The error
        // at 392 is therefore from a sub-frame.
        WebResourceRequest subFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> false);
        // Each pass starts a page and then ends it a different way: finished, commit-visible, or a
        // received error.
        for (int end = 0; end < 3; end++) {
            client.onPageStarted(a.webView, URL, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.progressBar.getVisibility());
            // While loading, the progress bar is shown and the WebView is hidden. Only
            // onPageFinished makes the WebView visible again.
            assertEquals(View.INVISIBLE, a.webView.getVisibility());
            if (end == 0) {
                client.onPageFinished(a.webView, URL);
                assertEquals(View.VISIBLE, a.webView.getVisibility());
            } else if (end == 1) {
                client.onPageCommitVisible(a.webView, URL);
            } else {
                client.onReceivedError(a.webView, subFrame, null);
            }
            // Each of the three endings, even a sub-frame error, removes the progress bar with
            // GONE.
            assertEquals(View.GONE, a.progressBar.getVisibility());
        }
    }

    @Test
    public void refreshReloads() {
        WebViewActivity a = start();
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_item_action_refresh));
        // One click on refresh must call reload exactly once.
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());
    }

    @Test
    public void homeAndBackGoBackThenFinish() {
        WebViewActivity a = start();
        // A back-stack entry is added so that home has something to pop before it would finish the
        // activity.
        a.getFragmentManager().beginTransaction().add(new Fragment(), "f").addToBackStack(null).commit();
        a.getFragmentManager().executePendingTransactions();
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertEquals(0, a.getFragmentManager().getBackStackEntryCount());
        assertFalse(a.isFinishing());
        // With the back stack now empty, a full back key press finishes the activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        WebViewActivity b = start();
        // A fresh activity with an empty back stack finishes straight away on home.
        shadowOf(b).clickMenuItem(android.R.id.home);
        assertTrue(b.isFinishing());
    }

    @Test
    public void shareProviderListsActivitiesForTheShareIntentAndStartsTheChosenOne() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ActivityChooserModel.class, "models")).clear();
        // A single share target is registered for ACTION_SEND with text/plain, so the chooser
        // should list exactly one entry.
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        WebViewActivity a = start();
        Menu menu = shadowOf(a).getOptionsMenu();
        ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.menu_item_action_share).getActionProvider();
        assertSame(provider, a.shareActionProvider);
        // The provider's chooser model is keyed by its history file name, and its intent is the
        // share intent the activity set.
        Intent share = ActivityChooserModel.get(a, provider.mShareHistoryFileName).mIntent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The subject is "Share =>" followed by the page title, and the text is the page URL.
        assertEquals("Share =>About", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(URL, share.getStringExtra(Intent.EXTRA_TEXT));

        // Performing the share action fills its submenu from the activities that resolve for the
        // share intent.
        menu.performIdentifierAction(R.id.menu_item_action_share, 0);
        SubMenu sub = menu.findItem(R.id.menu_item_action_share).getSubMenu();
        assertEquals(1, sub.size());
        assertEquals("Chat", sub.getItem(0).getTitle().toString());
        // Picking the entry starts that activity with the same action and extras as the share
        // intent.
        sub.performIdentifierAction(sub.getItem(0).getItemId(), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.chat.ShareActivity", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(URL, started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadGoesToDownloadManager() {
        WebViewActivity a = start();
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://localhost:8080/files/report.pdf",
                "agent", null, "application/pdf", 100);
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        DownloadManager.Request request = dm.getRequest(0);
        assertEquals("http://localhost:8080/files/report.pdf", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        // The destination file name matches the last path segment of the download URL.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/report.pdf"));
    }

    @Test
    public void forceDarkUnsupportedPageStillLoadsInNightMode() {
        // The "+night" qualifier puts the configuration in night mode before the activity is
        // built.
        RuntimeEnvironment.setQualifiers("+night");
        WebViewActivity a = start();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // FORCE_DARK reports unsupported here, yet the page must still load.
        assertFalse(WebViewFeatureInternal.FORCE_DARK.isSupported());
        assertEquals(URL, shadowOf(a.webView).getLastLoadedUrl());
    }
}
