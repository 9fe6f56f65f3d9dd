/* Stand-in for material-dialogs' action-button helpers (getActionButton, setActionButtonEnabled). */
package actions;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import dialogs.AppDialog;
import dialogs.DialogButton;

public final class DialogActions {
    public static DialogActionButton getActionButton(AppDialog dialog, DialogButton which) {
        return dialog.view.getButtonsLayout$core_release().actionButtons[which.ordinal()];
    }

    public static void setButtonEnabled(AppDialog dialog, DialogButton which, boolean enabled) {
        getActionButton(dialog, which).setEnabled(enabled);
    }
}
