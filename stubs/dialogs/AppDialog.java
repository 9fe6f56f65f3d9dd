/* Stand-in for material-dialogs' MaterialDialog: wraps an android.app.Dialog showing a DialogLayout. */
package dialogs;

import actions.DialogActions;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;

import app.dialog.DialogCallbacks;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import dialogui.TextPopulator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppDialog {
    public final Map<String, Object> config = new HashMap<>();
    public final Context windowContext;
    public final DialogLayout view;
    public final List<Function1<AppDialog, Unit>> showListeners = new ArrayList<>();
    public Typeface bodyFont;
    public Typeface buttonFont;
    private final List<Function1<AppDialog, Unit>> positiveListeners = new ArrayList<>();
    private final Dialog dialog;

    public AppDialog(Context context) {
        windowContext = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = new DialogLayout(context);
        dialog.setContentView(view);
        DialogActions.getActionButton(this, DialogButton.POSITIVE).setOnClickListener(v -> {
            DialogCallbacks.invokeAll(positiveListeners, this);
            dialog.dismiss();
        });
        DialogActions.getActionButton(this, DialogButton.NEGATIVE).setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
        DialogCallbacks.invokeAll(showListeners, this);
    }

    /** Bits of defaultsMask mark arguments left unset (1 res, 2 text, 4 click); the callers pass those as null. */
    public static AppDialog positiveButton(AppDialog dialog, Integer res, CharSequence text,
            Function1<AppDialog, Unit> click, int defaultsMask) {
        if (click != null) {
            dialog.positiveListeners.add(click);
        }
        DialogActionButton button = DialogActions.getActionButton(dialog, DialogButton.POSITIVE);
        // When both res and text are null the button keeps whatever text it has, even if it had
        // none, while material-dialogs fills a button not yet shown with the android.R.string.ok
        // fallback; the button is made visible either way.
        if (res != null || text != null) {
            TextPopulator.populate(dialog, button, res, text, android.R.string.ok, dialog.buttonFont, null);
        }
        button.setVisibility(View.VISIBLE);
        return dialog;
    }
}
