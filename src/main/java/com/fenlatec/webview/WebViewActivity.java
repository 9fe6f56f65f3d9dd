/*
 * Activity that shows one page in a WebView, with the URL and toolbar title taken from intent
 * extras written by createIntent. onCreate sets up the toolbar, configures the WebView
 * (JavaScript, DOM storage, pinch zoom, fit-to-width layout, no pop-up windows, no mixed content),
 * forces dark page rendering when the app is in night mode and the WebView supports it, and then
 * starts loading. PageLoadClient and ProgressChromeClient keep only weak references to the
 * activity. They hide the WebView while a page loads, drive and hide the progress bar, and skip
 * any work once the activity is gone or finishing. The options menu adds refresh and a share
 * provider that sends the page URL as plain text.
 */
package com.fenlatec.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActivityChooserModel;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.view.ActionProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.ShowHideRunnable;
import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import com.fenlatec.hellosayarwon.R;
import com.google.android.material.appbar.MaterialToolbar;

import download.WebViewDownloadListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebViewActivity extends AppCompatActivity {
    public String url, title;
    public ContentLoadingProgressBar progressBar;
    public WebView webView;
    public ShareActionProvider shareActionProvider;

    @Override
    public void onBackPressed() {
        // Sends back presses through the dispatcher so registered callbacks can handle them. With
        // none registered, the default back behaviour runs.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        final Intent intent = getIntent();
        // The keys must match those in createIntent. A missing extra reads as null.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title is applied only when it is non-empty, otherwise the toolbar keeps its default
        // label.
        if (!TextUtils.isEmpty(title))
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(title);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Built-in zoom is enabled but the on-screen zoom buttons are hidden, so zooming is by
        // pinch only.
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and then scaled to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Together with the next setting, links and scripts cannot open extra windows, so
        // navigation stays in this WebView.
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setGeolocationEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Pages loaded from file URLs cannot read other files or content from other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);

        // Both clients get this activity, which they hold weakly.
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new PageLoadClient(this));
        webView.setDownloadListener(new WebViewDownloadListener(this));

        // HTTPS pages will not load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Force dark web content while the app is in night mode
        Set<WebViewFeatureInternal> features = new HashSet<>();
        // Gathers every internal WebView feature and keeps those whose public name is FORCE_DARK.
        // If none carries that name, onCreate throws.
        features.addAll(Arrays.asList(WebViewFeatureInternal.values()));
        Set<ConditionallySupportedFeature> forceDarkFeatures = new HashSet<>();
        for (ConditionallySupportedFeature feature : features) {
            if (feature.getPublicFeatureName().equals("FORCE_DARK")) {
                forceDarkFeatures.add(feature);
            }
        }
        if (forceDarkFeatures.isEmpty()) {
            throw new RuntimeException("Unknown feature FORCE_DARK");
        }
        boolean isFeatureAvailable = false;
        // Dark rendering is treated as available if any matching feature is supported by the
        // installed WebView.
        for (ConditionallySupportedFeature feature : forceDarkFeatures) {
            if (feature.isSupportedByWebView()) {
                isFeatureAvailable = true;
                break;
            }
        }
        if (isFeatureAvailable) {
            // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so
            // dark rendering is applied only in night mode.
            if (((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES)) {
                // Dark Mode Ready
                WebSettings webSettings = webView.getSettings();
                // A second check against both the framework and the WebView package. It throws if
                // either lacks the feature.
                if (!WebViewFeatureInternal.FORCE_DARK.isSupported()) {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                // Converts the framework settings into the support-library boundary interface and
                // turns forced dark rendering on through it.
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,
                        WebViewGlueCommunicator.LazyHolder.INSTANCE.compatConverter.convertSettings(webSettings))
                        .setForceDark(WebSettings.FORCE_DARK_ON);
            }
        }


        // Gives the page focus so touch and keyboard input reach it straight away.
        webView.requestFocusFromTouch();
        // Starts the load. From here the two client classes react to page events.
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_view, menu);

        // The share provider is reachable only through SupportMenuItem. For a plain menu item it
        // is null, and setShareIntent then does nothing.
        MenuItem item = menu.findItem(R.id.menu_item_action_share);
        ActionProvider actionProvider;
        if (item instanceof SupportMenuItem) {
            actionProvider = ((SupportMenuItem) item).getSupportActionProvider();
        } else {
            Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
            actionProvider = null;
        }
        shareActionProvider = (ShareActionProvider) actionProvider;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject is the prefix joined directly to the title, so the title "Docs" gives "Share
        // =>Docs". The body is the URL.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share =>" + title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        setShareIntent(shareIntent);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Gives the chooser model of the share provider a new intent. Only send actions get the flags
     * that open the chosen target as a separate document task.
     */
    private void setShareIntent(Intent shareIntent) {
        if (shareActionProvider != null) {
            String action = shareIntent.getAction();
            if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            // The model is looked up by context and history file. Under its lock, the activity
            // list reloads only when a different intent object is set, so setting the same
            // instance again is a no-op.
            ActivityChooserModel chooserModel = ActivityChooserModel.get(shareActionProvider.mContext, shareActionProvider.mShareHistoryFileName);
            synchronized (chooserModel.mInstanceLock) {
                if (chooserModel.mIntent != shareIntent) {
                    chooserModel.mIntent = shareIntent;
                    chooserModel.mReloadActivities = true;
                    chooserModel.loadActivitiesIfNeeded();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar up arrow behaves like back, and refresh reloads the current page.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.menu_item_action_refresh) {
            webView.reload();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static class PageLoadClient extends WebViewClient {
        /**
         * Avoid memory leak
         */
        public WeakReference<WebViewActivity> activityRef;

        public PageLoadClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the default, so the WebView loads every link itself instead of handing it
            // to another app.
            return super.shouldOverrideUrlLoading(view, request);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Hides the page while it loads and posts the progress bar update to the bar's
                // message queue.
                activity.webView.setVisibility(View.INVISIBLE);
                final ContentLoadingProgressBar progressBar = activity.progressBar;
                progressBar.post(new ShowHideRunnable(progressBar, 1));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Shows the page again and hides the bar once loading finishes.
                activity.webView.setVisibility(View.VISIBLE);
                ContentLoadingProgressBar progressBar = activity.progressBar;
                if (progressBar != null)
                    progressBar.hide();
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // Hides the bar as soon as the new page is about to draw. The WebView is made visible
            // only in onPageFinished.
            super.onPageCommitVisible(view, url);
            WebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                final ContentLoadingProgressBar progressBar = activity.progressBar;
                if (progressBar != null)
                    progressBar.hide();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Hides the progress bar when a resource fails to load.
            super.onReceivedError(view, request, error);
            WebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                ContentLoadingProgressBar progressBar = activity.progressBar;
                if (progressBar != null)
                    progressBar.hide();
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Leaves HTTP error responses to the default handling.
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Uses the default handling, which cancels the load when the certificate has an error.
            super.onReceivedSslError(view, handler, error);
        }
    }

    public static class ProgressChromeClient extends WebChromeClient {
        /**
         * Avoid memory leak
         */
        public WeakReference<WebViewActivity> activityRef;

        public ProgressChromeClient(WebViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // newProgress runs from 0 to 100. At 100 the activity title is set to the app
                // name.
                activity.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    activity.setTitle(R.string.app_name);
                }
            }
        }
    }

    /**
     * Builds the launch intent with the same extra keys onCreate reads. FLAG_ACTIVITY_NEW_TASK
     * lets callers start it from a context that is not an activity.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
