/* Stand-in for material-dialogs' view styling helpers: colours taken from theme attributes. */
package dialogui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.EditText;

public final class ViewStyles {
    public static final ViewStyles INSTANCE = new ViewStyles();

    private ViewStyles() {
    }

    public void applyTextColors(EditText field, Context context, int textAttr, int hintAttr) {
        ColorStateList text = resolveColor(context, textAttr);
        if (text != null) {
            field.setTextColor(text);
        }
        ColorStateList hint = resolveColor(context, hintAttr);
        if (hint != null) {
            field.setHintTextColor(hint);
        }
    }

    /** The colour the context's theme sets for attr, or null when it sets none. */
    public ColorStateList resolveColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        try {
            return values.getColorStateList(0);
        } finally {
            values.recycle();
        }
    }
}
