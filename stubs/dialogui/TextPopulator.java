/* Stand-in for material-dialogs' populateText: fills a text view of the dialog and shows it. */
package dialogui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import dialogs.AppDialog;

public final class TextPopulator {
    public static void populate(AppDialog dialog, TextView textView, Integer res, CharSequence text,
            int fallbackRes, Typeface typeface, Integer colorAttr) {
        Context context = dialog.windowContext;
        textView.setText(text != null ? text : context.getText(res != null ? res : fallbackRes));
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (colorAttr != null) {
            ColorStateList color = ViewStyles.INSTANCE.resolveColor(context, colorAttr);
            if (color != null) {
                textView.setTextColor(color);
            }
        }
        // Unlike material-dialogs, which hides the view when no text resolves, this stub always
        // shows it.
        textView.setVisibility(View.VISIBLE);
    }
}
