/*
 * One-argument Kotlin function that, given a non-null dialog, finds the input field of the dialog
 * stored at construction and posts a ShowKeyboardRunnable to that field. The argument itself is
 * only null-checked; the stored target is what gets used.
 */
package app.input;

import android.view.View;

import dialogs.AppDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowKeyboardAction extends Lambda implements Function1 {
	public final AppDialog target;

	public ShowKeyboardAction(AppDialog target) {
		super(1);
		this.target = target;
	}

	@Override
	public Object invoke(Object it) {
		Intrinsics.checkNotNullParameter((AppDialog) it, "it");
		AppDialog target = this.target;
		Intrinsics.checkNotNullParameter(target, "$this$showKeyboardIfApplicable");
		View inputField = InputFields.getInputField(target);
		inputField.post(new ShowKeyboardRunnable(inputField, target));
		return Unit.INSTANCE;
	}
}
