package callback;

import app.browser.WebSearchCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Input-dialog callback: hands the entered text (the second argument) on to the web search.
 */
public final class InputCallback implements Function2 {
    public final WebSearchCallback searchCallback;

    public InputCallback(WebSearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public Object invoke(Object dialog, Object text) {
        searchCallback.search(text.toString());
        return Unit.INSTANCE;
    }
}
