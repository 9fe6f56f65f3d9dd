package app.input;

import android.widget.EditText;

import com.fenlatec.hellosayarwon.R;

import dialogs.AppDialog;

/**
 * Finds the input field of a dialog whose custom view is md_dialog_stub_input.
 */
public final class InputFields {
	public static EditText getInputField(AppDialog dialog) {
		return dialog.view.findViewById(R.id.md_input_message);
	}
}
