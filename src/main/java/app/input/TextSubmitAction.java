/*
 * One-argument Kotlin function that hands the stored dialog and the text of its input field to a
 * two-argument callback.
 */
package app.input;

import dialogs.AppDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextSubmitAction extends Lambda implements Function1 {
	public final AppDialog target;
	public final Function2 callback;

	public TextSubmitAction(AppDialog target, Function2 callback) {
		super(1);
		this.target = target;
		this.callback = callback;
	}

	@Override
	public Object invoke(Object it) {
		// The argument is only null-checked; the dialog passed on to the callback is the stored
		// target.
		Intrinsics.checkNotNullParameter((AppDialog) it, "it");
		Function2 callback = this.callback;
		AppDialog target = this.target;
		Object text = InputFields.getInputField(target).getText();
		// Null text becomes an empty string, so the callback receives a non-null value.
		callback.invoke(target, text == null ? "" : text);
		return Unit.INSTANCE;
	}
}
