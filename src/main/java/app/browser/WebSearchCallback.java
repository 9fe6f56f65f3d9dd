package app.browser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Loads the search URL followed by the URL-encoded search text in the browser fragment.
 */
public final class WebSearchCallback {
    public final MainFragment fragment;
    public final String searchUrl;

    public WebSearchCallback(MainFragment fragment, String searchUrl) {
        this.fragment = fragment;
        this.searchUrl = searchUrl;
    }

    public void search(String text) {
        try {
            fragment.loadUrl(searchUrl + URLEncoder.encode(text, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
