package app.input;

import callbacks.BiCallback;
import callbacks.DialogCallback;

import checks.Checks;

import dialogs.AppDialog;

import functions.FunctionBase;

import results.Unit;

/**
 * Passes the stored dialog and its current input text to the callback; a null text is sent as an
 * empty string.
 */
public final class TextSubmitAction extends FunctionBase implements DialogCallback {
	public final AppDialog target;
	public final BiCallback callback;

	public TextSubmitAction(AppDialog target, BiCallback callback) {
		super(1);
		this.target = target;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object it) {
		Checks.checkNotNull((AppDialog) it, "it");
		BiCallback callback = this.callback;
		AppDialog target = this.target;
		Object text = InputFields.getInputField(target).getText();
		callback.invoke(target, text == null ? "" : text);
		return Unit.INSTANCE;
	}
}
