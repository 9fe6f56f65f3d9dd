/* Stand-in for material-dialogs' DialogActionButton: a plain framework Button of the buttons bar. */
package com.afollestad.materialdialogs.internal.button;

import android.content.Context;
import android.widget.Button;

public final class DialogActionButton extends Button {
    public DialogActionButton(Context context) {
        super(context);
    }
}
