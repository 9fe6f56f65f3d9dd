/* Stand-in for material-dialogs' textChanged helper: a TextWatcher handing each new text to a callback. */
package dialogui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextWatcherAdapter implements TextWatcher {
    private final Function1<? super CharSequence, ?> callback;

    public TextWatcherAdapter(Function1<? super CharSequence, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.invoke(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
