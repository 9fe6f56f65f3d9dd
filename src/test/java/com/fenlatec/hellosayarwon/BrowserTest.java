/*
 * Robolectric tests for the browser screen in MainActivity. A shadow WebView with a settable title
 * replaces Robolectric's own, and because that shadow loads no real pages, visit plays a load by
 * hand: it loads the url, pushes it onto the shadow history, sets the title and calls the
 * fragment's WebViewClient callbacks in order. Tests then click toolbar buttons or the overflow
 * popup and check the loaded url, started intents, dialogs, icons, and the bookmark and history
 * rows, read through the fragment's own DAOs. Each test resets the database singleton before start
 * builds the activity.
 */
package com.fenlatec.hellosayarwon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.browser.MainFragment;
import app.dao.FavoritesDao;
import app.dao.HistoryDao;
import app.entity.Histories;
import app.sort.SortOrder;
import bookmark.Bookmark;
import com.fenlatec.hellosayarwon.ui.message.MessageManageActivity;
import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;
import com.fenlatec.webhistoryandfavorite.dao.HistoryAndFavoriteDatabase;
import com.fenlatec.webview.WebViewActivity;
import favourites.FavouritesFragment;
import histories.HistoriesFragment;

import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Registers TitledWebView for every WebView built in these tests, so shadow() can cast the
 * extracted shadow to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.TitledWebView.class)
public class BrowserTest {
    /** Robolectric's WebView reports the url as title; this one reports the title a page set. */
    @Implements(WebView.class)
    public static class TitledWebView extends ShadowWebView {
        /**
         * Whatever visit stores here is returned as the page title; null leaves the page without
         * one.
         */
        public String title;

        @Implementation
        protected String getTitle() {
            return title;
        }
    }

    private static final String A = "https://a.test/", B = "https://b.test/";
    private MainActivity activity;
    private MainFragment fragment;
    private WebView web;

    @Before
    public void resetDatabase() {
        HistoryAndFavoriteDatabase.sInstance = null;
    }

    /**
     * May be called more than once in a test; each call builds a new activity and rebinds
     * activity, fragment and web to it.
     */
    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        fragment = (MainFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        web = fragment.getWebView();
    }

    private void start() {
        start(new Intent(Intent.ACTION_MAIN));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TitledWebView shadow() {
        return Shadow.extract(web);
    }

    private String str(int id) {
        return activity.getString(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The client the fragment installed on its WebView; tests call its callbacks directly to play
     * loads and errors.
     */
    private WebViewClient client() {
        return shadow().getWebViewClient();
    }

    /** The WebView opens url, which then finishes with title. */
    private void visit(String url, String title) {
        // Order matters: the history entry makes back and forward possible, and the title must be
        // set before onPageFinished, the point at which the finished page's title is recorded in
        // history.
        web.loadUrl(url);
        shadow().pushEntryToHistory(url);
        shadow().title = title;
        client().onPageStarted(web, url, null);
        client().onPageFinished(web, url);
        idle();
    }

    private void menu(int id) {
        // Opens the overflow popup from the menu icon and hands the item straight to the popup's
        // click listener, the same path a tap on that item takes.
        click(R.id.img_menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private int icon(int id) {
        // The resource id the icon's drawable was made from, so an icon swap can be compared with
        // drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean enabled(int id) {
        return activity.findViewById(id).isEnabled();
    }

    private FavoritesDao favorites() {
        // Taken from the fragment's view model, so rows the screen writes are read back through
        // the same repositories.
        return fragment.getViewModel().bookmarkRepository.dao;
    }

    private HistoryDao histories() {
        return fragment.getViewModel().historyRepository.dao;
    }

    private static Button button(View view, String text) {
        // Depth-first search of the view tree for the first Button whose text equals text, or
        // null; contentEquals is used because getText returns a CharSequence.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Dialog openSearch() {
        click(R.id.img_search);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Button dialogButton(Dialog dialog, int text) {
        // Dialog buttons are found by their label, read from the string resource.
        return button(dialog.getWindow().getDecorView(), str(text));
    }

    @Test
    public void startShowsBrowserWithBaseUrlOrTheOpenedLink() {
        start();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        // A plain launch loads base_url; a VIEW intent with an https link loads that link, while
        // an ftp link falls back to base_url.
        assertEquals(str(R.string.base_url), shadow().getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page?x=1")));
        assertEquals("https://example.com/page?x=1", shadow().getLastLoadedUrl());
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("ftp://example.com/file")));
        assertEquals(str(R.string.base_url), shadow().getLastLoadedUrl());
    }

    @Test
    public void backAndForwardFollowHistoryAndAreEnabledOnlyWhenPossible() {
        start();
        // With no history both arrows start disabled.
        assertFalse(enabled(R.id.img_backward));
        assertFalse(enabled(R.id.img_forward));
        visit(A, "A");
        visit(B, "B");
        assertTrue(enabled(R.id.img_backward));
        assertFalse(enabled(R.id.img_forward));
        click(R.id.img_backward);
        assertEquals(A, web.getUrl());
        // The finish of A is played by hand before the arrows are checked; A is now the first
        // history entry, so only forward is possible.
        client().onPageFinished(web, A);
        assertFalse(enabled(R.id.img_backward));
        assertTrue(enabled(R.id.img_forward));
        click(R.id.img_forward);
        assertEquals(B, web.getUrl());
    }

    @Test
    public void homeLoadsBaseUrl() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(A)));
        click(R.id.img_home);
        assertEquals(str(R.string.base_url), shadow().getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsOnlyWhenAPageIsLoaded() {
        start();
        click(R.id.img_refresh);
        assertEquals(1, shadow().getReloadInvocations());
        menu(R.id.menu_item_action_refresh);
        assertEquals(2, shadow().getReloadInvocations());
        // Clearing the shadow's originalUrl field makes the WebView report no loaded page; the
        // refresh button must then not reload, so the count stays at 2.
        ReflectionHelpers.setField(shadow(), "originalUrl", null);
        click(R.id.img_refresh);
        assertEquals(2, shadow().getReloadInvocations());
    }

    @Test
    public void searchButtonIsDisabledWhileTheFieldIsEmpty() {
        start();
        Dialog dialog = openSearch();
        EditText field = dialog.findViewById(R.id.md_input_message);
        assertEquals(str(R.string.hint_web_search), field.getHint().toString());
        Button search = dialogButton(dialog, R.string.action_search);
        // The search button follows the text: disabled while empty, enabled once typed, disabled
        // again when cleared.
        assertFalse(search.isEnabled());
        field.setText("x");
        assertTrue(search.isEnabled());
        field.setText("");
        assertFalse(search.isEnabled());
    }

    @Test
    public void searchLoadsSearchUrlWithEncodedText() {
        start();
        Dialog dialog = openSearch();
        ((EditText) dialog.findViewById(R.id.md_input_message)).setText("a b&ü");
        dialogButton(dialog, R.string.action_search).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The text is form-encoded as UTF-8: the space becomes +, & becomes %26 and ü its two
        // bytes %C3%BC, appended to base_url_search.
        assertEquals(str(R.string.base_url_search) + "a+b%26%C3%BC", shadow().getLastLoadedUrl());
    }

    @Test
    public void cancelClosesSearchAndLoadsNothing() {
        start();
        Dialog dialog = openSearch();
        ((EditText) dialog.findViewById(R.id.md_input_message)).setText("abc");
        dialogButton(dialog, R.string.action_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel loads nothing, so the last loaded url is still the start page.
        assertEquals(str(R.string.base_url), shadow().getLastLoadedUrl());
    }

    private void assertShared() {
        // Expects one chooser wrapping a plain text ACTION_SEND, with the page title as subject
        // and its url as text; started() consumes it, so the button and the menu path are each
        // checked once.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Page A", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(A, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareButtonAndMenuShareOfferTitleAndUrl() {
        start();
        visit(A, "Page A");
        click(R.id.img_share);
        assertShared();
        menu(R.id.menu_item_action_share);
        assertShared();
    }

    @Test
    public void bookmarkButtonTogglesTheBookmarkAndItsIcon() {
        start();
        visit(A, "Page A");
        // The outline icon means not bookmarked and the filled one bookmarked; the first click
        // stores the page title with its url, the second deletes the row.
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(R.id.img_bookmark));
        click(R.id.img_bookmark);
        assertEquals(1, favorites().countByUrl(A));
        assertEquals("Page A", favorites().findByUrl(A).title);
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(R.id.img_bookmark));
        click(R.id.img_bookmark);
        assertEquals(0, favorites().countByUrl(A));
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(R.id.img_bookmark));
    }

    @Test
    public void finishedPageShowsWhetherBookmarkedAndReusesAnExistingRow() {
        start();
        // A row stored before the visit must turn the icon filled when the page finishes.
        favorites().insert(new Bookmark("Old", A));
        visit(A, "Page A");
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(R.id.img_bookmark));
        visit(B, "Page B");
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(R.id.img_bookmark));
        // A row for B added after its finish leaves the icon outlined; the click must then leave
        // exactly one row for B and show the filled icon.
        favorites().insert(new Bookmark("Old", B));
        click(R.id.img_bookmark);
        assertEquals(1, favorites().countByUrl(B));
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(R.id.img_bookmark));
    }

    @Test
    public void finishedPageWithTitleIsRecordedInHistory() {
        start();
        // Counted first so rows already present are allowed for; of the two finished pages, only
        // the one with a title adds a row.
        int before = histories().getAll(SortOrder.BY_DATE_ASCENDING).size();
        visit(A, "Page A");
        assertEquals("Page A", histories().findByUrl(A).title);
        visit(B, null);
        assertNull(histories().findByUrl(B));
        assertEquals(before + 1, histories().getAll(SortOrder.BY_DATE_ASCENDING).size());
    }

    @Test
    public void revisitedPageRefreshesTheHistoryDate() {
        start();
        Histories old = new Histories("Page A", A);
        // A row for A dated 1000 ms; revisiting A must move its date forward without adding a row.
        old.date = new Date(1000);
        histories().insert(old);
        int before = histories().getAll(SortOrder.BY_DATE_ASCENDING).size();
        visit(A, "Page A");
        assertTrue(histories().findByUrl(A).date.getTime() > 1000);
        assertEquals(before, histories().getAll(SortOrder.BY_DATE_ASCENDING).size());
    }

    @Test
    public void failedPageShowsRetryAndRetryReloads() {
        start();
        // Plays a host lookup failure of the main frame between the page's start and its finish.
        client().onPageStarted(web, A, null);
        client().onReceivedError(web, mainFrame(A), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client().onPageFinished(web, A);
        idle();
        ProgressRetryEmptyView retry = fragment.getProgressView();
        // After the error the WebView is hidden and the retry layout shows the lost connection
        // image and the internet required message.
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, retry.retryLayout.getVisibility());
        assertEquals(R.drawable.lost_connection, shadowOf(retry.retryImage.getDrawable()).getCreatedFromResId());
        assertEquals(str(R.string.error_required_internet_connection), retry.retryText.getText().toString());
        // Retry reloads the page; a later successful load shows the WebView again and hides the
        // retry view.
        retry.retryButton.performClick();
        assertEquals(1, shadow().getReloadInvocations());
        visit(A, "Page A");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }

    private static WebResourceRequest mainFrame(String url) {
        // A main frame GET request for url, with no redirect and no gesture.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }

    /**
     * Opens the screen from the menu, then expects back to show the browser again instead of
     * finishing the activity.
     */
    private void assertOpensOnBackStack(int item, Class<?> screen) {
        start();
        menu(item);
        assertTrue(screen.isInstance(activity.getFragmentManager().findFragmentById(R.id.container)));
        activity.onBackPressed();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuBookmarksOpensFavouritesAndBackReturns() {
        assertOpensOnBackStack(R.id.menu_item_action_bookmarks, FavouritesFragment.class);
    }

    @Test
    public void menuHistoryOpensHistoriesAndBackReturns() {
        assertOpensOnBackStack(R.id.menu_item_action_history, HistoriesFragment.class);
    }

    @Test
    public void menuClearCacheAsksFirst() {
        start();
        visit(A, "Page A");
        // A cookie set for A shows whether cookies are cleared.
        CookieManager.getInstance().setCookie(A, "k=v");
        menu(R.id.menu_item_action_clear_cache);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(str(R.string.msg_clear_cache), shadowOf(dialog).getMessage().toString());
        // Declining clears nothing: no cache, history or cookie is cleared and no page is loaded.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(shadow().wasClearCacheCalled() || shadow().wasClearHistoryCalled());
        assertEquals("k=v", CookieManager.getInstance().getCookie(A));
        assertEquals(A, shadow().getLastLoadedUrl());
        menu(R.id.menu_item_action_clear_cache);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming clears cache, form data, history and cookies, then loads base_url.
        assertTrue(shadow().wasClearCacheCalled() && shadow().wasClearFormDataCalled());
        assertTrue(shadow().wasClearHistoryCalled());
        assertNull(CookieManager.getInstance().getCookie(A));
        assertEquals(str(R.string.base_url), shadow().getLastLoadedUrl());
    }

    @Test
    public void menuNotificationsOpensMessages() {
        start();
        menu(R.id.menu_item_action_notification);
        assertEquals(MessageManageActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void menuAboutAndPrivacyOpenWebViewActivity() {
        start();
        // Each row holds a menu item, the string id of the url expected in the intent and the
        // string id of its title.
        int[][] items = {{R.id.menu_item_action_about, R.string.about_url, R.string.title_about},
                {R.id.menu_item_action_privacy_policy, R.string.privacy_policy_url, R.string.title_privacy_policy}};
        for (int[] item : items) {
            menu(item[0]);
            Intent intent = started();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(str(item[1]), intent.getStringExtra("url"));
            assertEquals(str(item[2]), intent.getStringExtra("title"));
        }
    }

    @Test
    public void menuRateUsOpensTheStoreListing() {
        start();
        menu(R.id.menu_item_action_rate_us);
        // A wait toast is shown, then the store listing for this app's own package is opened.
        assertEquals(str(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void progressReachesIndicatorAndLoadingText() {
        start();
        // Progress 42 must reach both the indicator and the loading text, which is the loading
        // message followed by " 42 %".
        shadow().getWebChromeClient().onProgressChanged(web, 42);
        assertEquals(42, fragment.getProgressIndicator().getProgress());
        assertEquals(str(R.string.msg_loading_percentage) + " 42 %",
                fragment.getProgressView().loadingText.getText().toString());
    }

    @Test
    public void favoriteSelectedReturnsToBrowserAndLoadsIt() {
        start();
        menu(R.id.menu_item_action_bookmarks);
        activity.onFavoriteSelected(B);
        idle();
        // Fragment and web are read again so the check looks at the WebView of the browser now
        // shown.
        fragment = (MainFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        web = fragment.getWebView();
        assertEquals(B, shadow().getLastLoadedUrl());
    }
}
