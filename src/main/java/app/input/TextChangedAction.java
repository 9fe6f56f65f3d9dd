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
	public final AppDialog field;
	public final boolean enabled;
	public final Integer maxLength;
	public final boolean skipCallback;
	public final Function2 callback;

	public TextChangedAction(AppDialog field, boolean enabled, Integer maxLength, boolean skipCallback, Function2 callback) {
		super(1);
		this.field = field;
		this.enabled = enabled;
		this.maxLength = maxLength;
		this.skipCallback = skipCallback;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object value) {
		CharSequence it = (CharSequence) value;
		Intrinsics.checkNotNullParameter(it, "it");
		// With enabled false, the positive button follows the input: a length of 0 disables it and
		// a length of 1 or more enables it.
		if (!enabled) {
			DialogActions.setButtonEnabled(field, DialogButton.POSITIVE, it.length() > 0);
		}

		Number maxLength = this.maxLength;
		// The length check runs only when a maximum was supplied.
		if (maxLength != null) {
			maxLength.intValue();
			MaxLengthChecker.check(field, enabled);
		}

		// skipCallback suppresses the listener, and a null callback is ignored.
		if (!skipCallback) {
			Function2 callback = this.callback;
			if (callback != null) {
				callback.invoke(field, it);
			}
		}

		return Unit.INSTANCE;
	}
}
