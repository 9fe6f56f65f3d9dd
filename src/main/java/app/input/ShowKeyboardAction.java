package app.input;

import android.view.View;

import callbacks.DialogCallback;

import checks.Checks;

import dialogs.AppDialog;

import functions.FunctionBase;

import results.Unit;

/**
 * Dialog callback that requests the keyboard for the stored target's input field; the argument is
 * only null-checked.
 */
public final class ShowKeyboardAction extends FunctionBase implements DialogCallback {
	public final AppDialog target;

	public ShowKeyboardAction(AppDialog target) {
		super(1);
		this.target = target;
	}

	@Override
	public Object invoke(Object it) {
		Checks.checkNotNull((AppDialog) it, "it");
		AppDialog target = this.target;
		Checks.checkNotNull(target, "$this$showKeyboardIfApplicable");
		View inputField = InputFields.getInputField(target);
		// Posting runs the request later on the field's queue, not during this call.
		inputField.post(new ShowKeyboardRunnable(inputField, target));
		return Unit.INSTANCE;
	}
}
