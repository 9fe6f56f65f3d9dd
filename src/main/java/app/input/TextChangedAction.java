package app.input;

import actions.DialogActions;

import dialogs.AppDialog;
import dialogs.DialogButton;

import inputs.MaxLengthChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on each text change: it gates the positive button, checks the length limit and notifies the
 * listener, in that order.
 */
public final class TextChangedAction extends Lambda implements Function1 {
	public final AppDialog dialog;
	public final boolean allowEmpty;
	public final Integer maxLength;
	public final boolean waitForPositiveButton;
	public final Function2 callback;

	public TextChangedAction(AppDialog dialog, boolean allowEmpty, Integer maxLength, boolean waitForPositiveButton, Function2 callback) {
		super(1);
		this.dialog = dialog;
		this.allowEmpty = allowEmpty;
		this.maxLength = maxLength;
		this.waitForPositiveButton = waitForPositiveButton;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object value) {
		CharSequence it = (CharSequence) value;
		Intrinsics.checkNotNullParameter(it, "it");
		// With allowEmpty false, the positive button follows the input: a length of 0 disables it and
		// a length of 1 or more enables it.
		if (!allowEmpty) {
			DialogActions.setButtonEnabled(dialog, DialogButton.POSITIVE, it.length() > 0);
		}

		Number maxLength = this.maxLength;
		// The length check runs only when a maximum was supplied.
		if (maxLength != null) {
			maxLength.intValue();
			MaxLengthChecker.check(dialog, allowEmpty);
		}

		// waitForPositiveButton suppresses the listener, and a null callback is ignored.
		if (!waitForPositiveButton) {
			Function2 callback = this.callback;
			if (callback != null) {
				callback.invoke(dialog, it);
			}
		}

		return Unit.INSTANCE;
	}
}
