package ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Set-up a list screen runs at its start. */
public final class ActivitySetup {
    /** Hides the soft keyboard left open (e.g. by the browser's search dialog). */
    public static void apply(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
