/* Stand-in for material-dialogs' invalidateInputMaxLength: gates the positive button on the input's length limit. */
package inputs;

import android.text.InputFilter;
import android.widget.EditText;

import actions.DialogActions;

import app.input.InputFields;

import dialogs.AppDialog;
import dialogs.DialogButton;

public final class MaxLengthChecker {
    /** Enables the positive button only while the text fits the field's LengthFilter (and is not empty unless allowEmpty). */
    public static void check(AppDialog dialog, boolean allowEmpty) {
        EditText field = InputFields.getInputField(dialog);
        int length = field.getText().length();
        boolean valid = allowEmpty || length > 0;
        for (InputFilter filter : field.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                valid &= length <= ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        DialogActions.setButtonEnabled(dialog, DialogButton.POSITIVE, valid);
    }
}
