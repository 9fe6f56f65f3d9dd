/*
 * Runs an in-app web browser screen: a WebView with a toolbar for navigation, bookmarking, search,
 * sharing and a popup menu, plus banner and interstitial ads. When the view is created it starts
 * the banner, requests an interstitial, configures Firebase Remote Config (settings, XML defaults,
 * then fetch and activate) and picks the first page from a deep link, a "url" argument or the base
 * URL. The inner PageClient drives the state of each load: onPageStarted may show an interstitial
 * and greys out the toolbar, a main-frame error marks the load as failed, and onPageFinished
 * either records history and restores the toolbar or shows a retry panel. Menu actions that open
 * other screens go through the Listener the hosting activity must implement, and bookmark and
 * history data come from a view model shared with that activity.
 */
package app.browser;

import alert.AlertDialogBuilder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.entity.Histories;

import com.fenlatec.hellosayarwon.R;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdViewClient;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.DefaultsSetContinuation;
import com.google.firebase.remoteconfig.FetchDoneContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import config.ConfigFetchListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.ClassReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import repository.HistoryRepository;

import text.TextConverter;

/**
 * Implements the popup menu's item listener itself, so it can be registered as a PopupMenu's click
 * listener.
 */
public final class MainFragment extends Fragment implements PopupMenu.OnMenuItemClickListener {

    /**
     * Found in onViewCreated; the lifecycle methods forward pause, resume and destroy to its ad
     * manager, so they rely on onViewCreated having set it.
     */
    public AdView adView;
    /**
     * Set in onViewCreated and read by PageClient.onPageStarted for the interstitial switch and
     * frequency.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Counts page starts while interstitials are switched on; an ad is due whenever it reaches a
     * multiple of the configured count.
     */
    public int loadCount = 0;

    /**
     * Last loaded interstitial, or null before the first load finishes and after a failed one.
     */
    public InterstitialAd interstitialAd;
    /**
     * True while a load requested from onPageStarted is pending; either load callback clears it so
     * a later page start can request again.
     */
    public boolean interstitialLoading = false;

    /**
     * Hosting activity, cast in onAttach; menu actions that open other screens are skipped when it
     * is null.
     */
    public MainFragment.Listener listener;

    public WebView webView;
    /**
     * Full-page view that replaces the WebView with a retry panel when a load fails.
     */
    public ProgressRetryEmptyView progressView;
    /**
     * Thin bar that tracks load progress; shown on page start and hidden on finish or error.
     */
    public LinearProgressIndicator progressIndicator;

    //navigation
    public ImageButton backwardButton, forwardButton;
    /**
     * Search, share and bookmark are disabled while a page loads and re-enabled only when it
     * finishes successfully.
     */
    public ImageButton shareButton, bookmarkButton, searchButton;

    //bookmark
    public boolean bookmarked;


    /**
     * Resolved on the first getViewModel call rather than in the constructor, since
     * requireActivity only works once the fragment is attached.
     */
    public final Lazy viewModel;

    public MainFragment() {
        // view model shared with the hosting activity
        viewModel = new ViewModelLazy<>(new ClassReference(BrowserViewModel.class),
                new ViewModelStoreProvider(this), new FactoryProvider(this));
    }

    /**
     * Enables or greys out the search button: alpha 255 when enabled and 75 when disabled, the
     * same dimming every toolbar button uses here.
     */
    public static final void setSearchEnabled(MainFragment fragment, boolean enabled) {
        ImageView imageView = fragment.searchButton;
        imageView.setEnabled(enabled);
        imageView.setImageAlpha(enabled ? 255 : 75);
    }

    /**
     * Same as setSearchEnabled, for the share button.
     */
    public static final void setShareEnabled(MainFragment fragment, boolean enabled) {
        ImageView imageView = fragment.shareButton;
        imageView.setEnabled(enabled);
        imageView.setImageAlpha(enabled ? 255 : 75);
    }

    /**
     * Requests one interstitial; the callbacks store the ad or null and clear interstitialLoading.
     * It does not set that flag itself, so a caller that wants to avoid duplicate requests sets it
     * first, as onPageStarted does.
     */
    public final void loadInterstitialAd() {
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // Load an ad with the ad unit ID.
        String id = getString(R.string.admob_interstitial_id);
        // The callback runs later; until then interstitialAd keeps its previous value.
        InterstitialAd.load(requireContext(), id, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Loading failed: forget any ad and allow a new request.
                        interstitialAd = null;
                        interstitialLoading = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialLoading = false;

                    }
                });
    }

    /**
     * Destroys the banner's ad manager before the fragment's own teardown; a RemoteException from
     * the ad service is only logged, so teardown still continues.
     */
    @Override
    public void onDestroy() {
        AdViewClient adClient = getAdView().client;
        try {
            AdManager adManager = adClient.adManager;
            if (adManager != null) {
                adManager.destroy();
            }
        } catch (RemoteException e) {
            AdsLog.error("#007 Could not call remote method.", e);
        }
        super.onDestroy();
    }

    /**
     * Pauses banner activity before super.onPause, the reverse of onResume, which resumes only
     * after super.
     */
    @Override
    public void onPause() {
        AdViewClient adClient = getAdView().client;
        try {
            AdManager adManager = adClient.adManager;
            if (adManager != null) {
                adManager.pause();
            }
        } catch (RemoteException e) {
            AdsLog.error("#007 Could not call remote method.", e);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdViewClient adClient = getAdView().client;
        try {
            AdManager adManager = adClient.adManager;
            if (adManager != null) {
                adManager.resume();
            }
        } catch (RemoteException e) {
            AdsLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Wires the whole screen after onCreateView has inflated it; it runs on each view creation, so
     * ads, config and listeners are set up again whenever the view is recreated.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Must be assigned before getAdView is used just below and before any lifecycle callback
        // forwards to it.
        adView = rootView.findViewById(R.id.adView);
        AdRequest request = new AdRequest(new AdRequest.Builder());
        getAdView().loadAd(request);

        loadInterstitialAd();

        // Get Remote Config instance.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // Takes the default Remote Config instance from the Firebase component registry;
        // checkNotDeleted above throws if the Firebase app was deleted.
        remoteConfig = firebaseApp.components.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.minimumFetchInterval = 10L * 60L;  // minimum fetch interval: 10 minutes
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, null);

        FirebaseRemoteConfig settingsTarget = getRemoteConfig();
        // Applies the settings asynchronously on the Remote Config executor; the returned task is
        // not awaited.
        Tasks.call(settingsTarget.executor, new SetConfigSettingsCallable(settingsTarget, settings));

        // set default values from res/xml/remote_config_defaults.xml
        FirebaseRemoteConfig defaultsTarget = getRemoteConfig();
        Context configContext = defaultsTarget.context;
        // Collects key/value pairs from the defaults XML; it stays empty if the resources are
        // missing or parsing fails, which still yields an empty defaults container below.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xmlParser.getEventType();
                String value = null;
                String tagName = null;
                String key = null;
                // Walks the XML events: a start tag records its name, text under key or value
                // fills that slot, and the end of an entry stores the pair. For
                // <entry><key>k</key><value>v</value></entry> this puts k mapped to v.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xmlParser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xmlParser.getName().equals("entry")) {
                            // An entry missing its key or its value is skipped with a warning;
                            // both slots are reset either way, so a value cannot carry over into
                            // the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            value = null;
                            key = null;
                        }
                        // Clearing the tag name on every end tag keeps whitespace text between
                        // elements from being taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xmlParser.getText();
                                break;
                            case "value":
                                value = xmlParser.getText();
                                break;
                            // Text inside any other tag is ignored after a warning.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                xmlParser.close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer = null;
        try {
            // Wraps the map as a config container with the defaults fetch time and empty
            // experiment and personalization data; a JSON error leaves it null, and then no
            // defaults are stored.
            defaultsContainer = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsContainer != null) {
            // Stores the container in the defaults cache, which onPageStarted falls back on when
            // no activated value exists.
            defaultsTarget.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DefaultsSetContinuation.INSTANCE);
        }

        // Start fetching values from the Remote Config server and activate them.
        FirebaseRemoteConfig fetchTarget = getRemoteConfig();
        ConfigFetchHandler fetchHandler = fetchTarget.fetchHandler;
        // Reads the stored minimum fetch interval, falling back to the library default when none
        // is saved, and passes it to the fetch continuation.
        long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Chain: fetch, then activate the fetched values on the config executor, then notify
        // ConfigFetchListener. The listener is tied to the activity and is removed once that
        // activity stops.
        fetchHandler.fetchClient.fetch().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(FetchDoneContinuation.INSTANCE)
                .onSuccessTask(fetchTarget.executor, new ActivateContinuation(fetchTarget))
                .addOnCompleteListener(requireActivity(), new ConfigFetchListener(this));

        webView = rootView.findViewById(R.id.web_view);
        progressView = rootView.findViewById(R.id.progress_retry_empty_view);
        progressIndicator = rootView.findViewById(R.id.progressCircleDeterminate);

        // Toolbar buttons are split between ToolbarClickListener and NavClickListener; each
        // listener gets this fragment and its own index.
        ImageButton imgBackward = rootView.findViewById(R.id.img_backward);
        backwardButton = imgBackward;
        imgBackward.setOnClickListener(new ToolbarClickListener(this, 1));

        ImageButton imgForward = rootView.findViewById(R.id.img_forward);
        forwardButton = imgForward;
        imgForward.setOnClickListener(new NavClickListener(this, 0));

        rootView.findViewById(R.id.img_home).setOnClickListener(new ToolbarClickListener(this, 2));
        rootView.findViewById(R.id.img_refresh).setOnClickListener(new NavClickListener(this, 1));

        ImageButton imgSearch = rootView.findViewById(R.id.img_search);
        searchButton = imgSearch;
        imgSearch.setOnClickListener(new ToolbarClickListener(this, 3));

        ImageButton imgShare = rootView.findViewById(R.id.img_share);
        shareButton = imgShare;
        imgShare.setOnClickListener(new NavClickListener(this, 2));

        bookmarkButton = rootView.findViewById(R.id.img_bookmark);
        this.getBookmarkButton().setOnClickListener(new ToolbarClickListener(this, 4));

        rootView.findViewById(R.id.img_menu).setOnClickListener(new NavClickListener(this, 3));
        // JavaScript and DOM storage are on, pages are laid out to the wide viewport and zoomed
        // out to fit, zoom controls are hidden, and popup windows are off.
        WebSettings webSettings = this.getWebView().getSettings();
        webSettings.setBlockNetworkLoads(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);  //default is false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);  //default false
        webSettings.setDomStorageEnabled(true);   //save local data
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // a secure page loads no plain http content
        // The discarded requireContext calls still throw IllegalStateException if the fragment is
        // detached, so the clients are only attached to a live fragment.
        requireContext();
        // PageClient and ChromeClient are inner classes, so they reach this fragment's views and
        // state directly.
        this.getWebView().setWebViewClient(this.new PageClient());
        requireContext();
        this.getWebView().setWebChromeClient(this.new ChromeClient());
        // Starts with the page visible and the retry panel hidden; PageClient swaps them when a
        // load fails.
        this.getWebView().setVisibility(View.VISIBLE);
        this.getProgressView().setVisibility(View.GONE);
        // Stays empty when there is no "url" argument or its value is null.
        String urlfromMenuActivity = "";
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            String argumentUrl = arguments.getString("url");
            if (argumentUrl != null) {
                urlfromMenuActivity = argumentUrl;
            }
        }

        //check deep link
        Intent intent = this.requireActivity().getIntent();
        // A missing intent, or one without data, counts as no deep link.
        Uri data = intent != null ? intent.getData() : null;
        // Priority: an http or https deep link, then the url argument, then the base URL. A link
        // with any other scheme falls through to the next choice.
        if (data != null && data.toString().length() > 0 && isWebUri(data)) {
            Log.d("param_link", "urldata " + data);
            this.loadUrl(data.toString());

        } else if (!TextUtils.isEmpty(urlfromMenuActivity)) {
            this.loadUrl(urlfromMenuActivity);
        } else {
            this.loadBaseUrl();
        }
    }

    /**
     * Returns true for every known item, even when its action is skipped because no listener is
     * attached; unknown ids return false so the event is passed on.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String url;
        String title;
        switch (item.getItemId()) {
            case R.id.menu_item_action_bookmarks:
                Listener listener = this.listener;
                if (listener == null) {
                    return true;
                }

                listener.openBookmarks();
                return true;
            case R.id.menu_item_action_history:
                Listener historyListener = this.listener;
                if (historyListener == null) {
                    return true;
                }

                historyListener.openHistory();
                return true;
            case R.id.menu_item_action_clear_cache:
                // Asks before clearing; the positive button's ActionClickListener gets this
                // fragment, and the negative button does nothing.
                final AlertDialogBuilder alertDialog = new AlertDialogBuilder(requireContext());
                alertDialog.params.title = getString(R.string.title_clear_cache);
                alertDialog.params.message = getString(R.string.msg_clear_cache);

                alertDialog.setNegativeButton(getString(R.string.action_negative_clear_cache), NoopClickListener.INSTANCE);
                alertDialog.setPositiveButton(getString(R.string.action_positive_clear_cache), new ActionClickListener(MainFragment.this));

                alertDialog.show();
                return true;
            case R.id.menu_item_action_notification:
                Listener currentListener = this.listener;
                if (currentListener == null) {
                    return true;
                }

                currentListener.openNotifications();
                return true;
            case R.id.menu_item_action_refresh:
                this.reloadPage();
                return true;
            case R.id.menu_item_action_share:
                shareContent();
                return true;
            case R.id.menu_item_action_about:
                // About and privacy policy both open a page through the listener, with the URL and
                // title taken from resources.
                url = getString(R.string.about_url);
                title = getString(R.string.title_about);
                currentListener = this.listener;
                if (currentListener == null) {
                    return true;
                }

                currentListener.openPage(url, title);
                return true;
            case R.id.menu_item_action_rate_us:
                final Context context = requireContext();
                String message = context.getResources().getString(R.string.please_wait);
                // The wait message goes through TextConverter before it is shown.
                message = TextConverter.convert(message);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                String packageName = context.getPackageName();
                // Tries the store app's market URI first; if starting it throws, for example
                // ActivityNotFoundException when no store app is installed, it opens the web store
                // page instead.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {

                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return true;
            case R.id.menu_item_action_privacy_policy:
                url = getString(R.string.privacy_policy_url);
                title = getString(R.string.title_privacy_policy);
                currentListener = this.listener;
                if (currentListener == null) {
                    return true;
                }

                currentListener.openPage(url, title);
                return true;
            default:
                return false;
        }
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement Listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context + " must implement the fragment listener.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    /**
     * Mirrors the WebView's history: each arrow is enabled at full alpha only when the WebView can
     * move that way, and is otherwise dimmed to 75.
     */
    public final void updateNavigationButtons() {
        ImageView backward = this.backwardButton;
        boolean canGoBack = getWebView().canGoBack();
        backward.setEnabled(canGoBack);
        backward.setImageAlpha(canGoBack ? 255 : 75);
        ImageView forward = this.forwardButton;
        boolean canGoForward = getWebView().canGoForward();
        forward.setEnabled(canGoForward);
        forward.setImageAlpha(canGoForward ? 255 : 75);
    }

    public final AdView getAdView() {
        return this.adView;
    }


    public final WebView getWebView() {
        return this.webView;
    }

    /**
     * The first call creates or fetches the activity-scoped BrowserViewModel; later calls return
     * the same instance.
     */
    public final BrowserViewModel getViewModel() {
        return (BrowserViewModel) this.viewModel.getValue();
    }

    public final LinearProgressIndicator getProgressIndicator() {
        return this.progressIndicator;
    }

    public final ProgressRetryEmptyView getProgressView() {
        return this.progressView;
    }

    public final ImageButton getBookmarkButton() {
        return this.bookmarkButton;
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    /**
     * PageClient's callbacks then update the toolbar, bookmark state and history for this load.
     */
    public final void loadUrl(String url) {
        this.getWebView().loadUrl(url);
    }

    /**
     * True only for http or https, compared case-insensitively; a URI without a scheme gives null,
     * which fails both checks.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Refreshes the arrows before loading so they match the current history, then loads the
     * base_url string.
     */
    public final void loadBaseUrl() {
        this.updateNavigationButtons();
        String url = this.requireActivity().getString(R.string.base_url);
        this.loadUrl(url);
    }

    /**
     * Reloads only when a page has been loaded; with no current URL it does nothing.
     */
    public final void reloadPage() {

        if (this.getWebView().getUrl() != null) {
            this.getWebView().reload();
        }

    }

    /**
     * Shares the current page as plain text, with its title as the subject and its URL as the
     * body, through a system chooser; both are null if nothing is loaded.
     */
    public final void shareContent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getWebView().getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.getWebView().getUrl());
        this.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    /**
     * Forwards load progress to both progress views and leaves console messages to the default
     * handling.
     */
    public final class ChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * newProgress runs from 0 to 100 and is passed unchanged to both views.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            MainFragment.this.getProgressView().setProgress(newProgress);
            MainFragment.this.getProgressIndicator().setProgress(newProgress);
        }
    }

    /**
     * Tracks one load at a time through pageLoaded: onPageStarted sets it true, a main-frame error
     * clears it, and onPageFinished branches on it.
     */
    public final class PageClient extends WebViewClient {
        public boolean pageLoaded = true;

        /**
         * Also runs after a failed load; pageLoaded decides between the success path and the retry
         * panel.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (this.pageLoaded) {
                // The page counts as bookmarked when the bookmark table holds at least one row for
                // the finished URL.
                bookmarked = getViewModel().bookmarkRepository.dao.countByUrl(url) > 0;
                BrowserViewModel browserViewModel = MainFragment.this.getViewModel();
                String title = MainFragment.this.getWebView().getTitle();
                String currentUrl = MainFragment.this.getWebView().getUrl();

                // record the page in the history, or refresh the visit date of an existing entry
                if (!TextUtils.isEmpty(title)) {
                    HistoryRepository historyRepository = browserViewModel.historyRepository;
                    Histories existing = historyRepository.dao.findByUrl(currentUrl);
                    // A found entry without an id is treated as new and inserted; pages with an
                    // empty title are not recorded at all.
                    if (existing != null && existing.id != null) {
                        existing.date = new Date();
                        historyRepository.dao.update(existing);
                    } else {
                        Histories history = new Histories(title, currentUrl);
                        historyRepository.dao.insert(history);
                    }
                }
                // Shows the page and hides the retry panel, its inner layouts and the progress
                // bar.
                MainFragment.this.getWebView().setVisibility(View.VISIBLE);
                MainFragment.this.getProgressView().setVisibility(View.GONE);
                MainFragment.this.getProgressView().hideAll();
                MainFragment.this.getProgressIndicator().setVisibility(View.GONE);
                MainFragment.this.updateNavigationButtons();
                // The bookmark button was disabled at page start; here it is re-enabled and given
                // the filled or outlined icon from the lookup above.
                ImageView bookmarkView = MainFragment.this.getBookmarkButton();
                bookmarkView.setEnabled(true);
                bookmarkView.setImageAlpha(255);

                bookmarkView = MainFragment.this.getBookmarkButton();

                if (bookmarked) {
                    bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                } else {
                    bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                }

                MainFragment.setSearchEnabled(MainFragment.this, true);
                MainFragment.setShareEnabled(MainFragment.this, true);
            } else {
                // Failed load: the page is hidden and the retry panel shows the lost-connection
                // image and message, with a ToolbarClickListener using index 0 on its button.
                MainFragment.this.getWebView().setVisibility(View.GONE);
                MainFragment.this.getProgressView().setVisibility(View.VISIBLE);
                ProgressRetryEmptyView retryView = MainFragment.this.getProgressView();
                ToolbarClickListener retryListener = new ToolbarClickListener(MainFragment.this, 0);

                retryView.retryImage.setVisibility(View.VISIBLE);
                retryView.retryImage.setImageResource(R.drawable.lost_connection);
                retryView.retryText.setText(R.string.error_required_internet_connection);
                retryView.retryButton.setOnClickListener(retryListener);
                retryView.progressLayout.setVisibility(View.GONE);
                retryView.noDataLayout.setVisibility(View.GONE);
                retryView.retryLayout.setVisibility(View.VISIBLE);
                MainFragment.this.getProgressIndicator().setVisibility(View.GONE);
                Log.d("-->", " page load error");
            }

        }

        /**
         * Decides whether to show an interstitial, then resets the toolbar for the new load.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            boolean adShow;
            long count;

            // Don't show interstitial if remote config is off.
            adShow = getRemoteConfig().getBoolean("show_ads_interstitial");
            ConfigGetParameterHandler getHandler = getRemoteConfig().getHandler;

            // Looks up the per-load count the way Remote Config does: the activated value first,
            // notifying its listeners; then the default from the XML; otherwise 0.
            Long activeCount = ConfigGetParameterHandler.getLongFromCache(getHandler.activatedConfigsCache, "show_ads_interstitial_count_per_load");
            if (activeCount != null) {
                getHandler.callListeners("show_ads_interstitial_count_per_load", ConfigGetParameterHandler.getConfigsFromCache(getHandler.activatedConfigsCache));
                count = activeCount;
            } else {
                Long defaultCount = ConfigGetParameterHandler.getLongFromCache(getHandler.defaultConfigsCache, "show_ads_interstitial_count_per_load");
                if (defaultCount != null) {
                    count = defaultCount;
                } else {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("show_ads_interstitial_count_per_load", "Long");
                    count = 0L;
                }
            }


            // With a count of 3, the 3rd, 6th and 9th page starts are due for an ad. If no ad is
            // ready at that moment, one load is requested unless a request is already pending, and
            // the ad waits for the next multiple instead of showing right away.
            if (adShow) {
                ++loadCount;
                if (loadCount % count == 0L) {
                    InterstitialAd loadedAd = interstitialAd;
                    if (loadedAd != null) {
                        // The full-screen callback is set before show, so it receives every event
                        // of this showing.
                        loadedAd.setFullScreenContentCallback(new FragmentCleanupCallback(MainFragment.this));
                        InterstitialAd adToShow = interstitialAd;
                        if (adToShow != null) {
                            adToShow.show(MainFragment.this.requireActivity());
                        }
                    } else if (!interstitialLoading) {
                        interstitialLoading = true;
                        loadInterstitialAd();  //try to reload ad
                    }
                }
            }

            super.onPageStarted(view, url, favicon);
            MainFragment.this.getProgressIndicator().setVisibility(View.VISIBLE);

            // Reset for each new load so that an error in an earlier load does not mark this one
            // as failed.
            this.pageLoaded = true;

            MainFragment.this.updateNavigationButtons();
            ImageView bookmarkView = MainFragment.this.getBookmarkButton();

            // Bookmark, search and share stay disabled until onPageFinished succeeds; after a
            // failed load they remain disabled.
            bookmarkView.setEnabled(false);
            bookmarkView.setImageAlpha(75);
            bookmarkView = MainFragment.this.getBookmarkButton();
            bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            MainFragment.setSearchEnabled(MainFragment.this, false);
            MainFragment.setShareEnabled(MainFragment.this, false);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

        }

        /**
         * Clearing pageLoaded makes onPageFinished show the retry panel instead of the page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("-->", " page load onReceivedError");
            this.pageLoaded = false;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * The super call forwards main-frame errors to the older overload above, which clears
         * pageLoaded; errors on subresources are only logged.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (view != null) {

                WebSettings settings = view.getSettings();
                if (settings != null) {
                    settings.getCacheMode();
                }
            }
            Log.d("-->", " page load onReceivedError");
        }

        /**
         * Only logs the status codes 400, 404 and 500; other codes and a null response, which
         * becomes 0, are ignored. pageLoaded is left unchanged, so an HTTP error page still counts
         * as loaded.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int errorCode;
            if (errorResponse == null) {
                errorCode = 0;
            } else {
                errorCode = errorResponse.getStatusCode();
            }

            if (HttpURLConnection.HTTP_BAD_REQUEST == errorCode) {
                Log.d("-->", " page load onReceivedHttpError " + errorCode);
            } else if (HttpURLConnection.HTTP_NOT_FOUND == errorCode) {
                Log.d("-->", " page load onReceivedHttpError " + errorCode);
            } else if (HttpURLConnection.HTTP_INTERNAL_ERROR == errorCode) {
                Log.d("-->", " page load onReceivedHttpError " + errorCode);
            }
        }

        /**
         * Keeps the default handling, which cancels the load on any certificate error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Returns the default false, so the WebView loads every link itself instead of handing it
         * to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Implemented by the hosting activity to open the screens that this fragment does not show
     * itself.
     */
    public interface Listener {
        void openPage(String url, String title);

        void openBookmarks();

        void openHistory();

        void openNotifications();
    }
}
