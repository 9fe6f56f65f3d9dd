/* Stand-in for AppCompat's AlertDialog.Builder: hands on to android.app.AlertDialog.Builder. */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder {
    /** Title and message, applied when the dialog is shown. */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
    }

    public final Params params = new Params();
    private final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /**
     * Builds and shows a framework android.app.AlertDialog, unlike AppCompat's builder, which
     * gives an androidx.appcompat.app.AlertDialog.
     */
    public AlertDialog show() {
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        return builder.show();
    }
}
