/*
 * Moves focus to a view, then asks the input method service from the dialog's window context to
 * show the soft keyboard for it. Focus comes first because the keyboard is shown for the focused
 * view.
 */
package app.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dialogs.AppDialog;

/**
 * Focuses the view and shows the soft keyboard for it.
 */
public final class ShowKeyboardRunnable implements Runnable {
	public final View view;
	public final AppDialog dialog;

	public ShowKeyboardRunnable(View view, AppDialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		view.requestFocus();
		InputMethodManager manager =
				(InputMethodManager) dialog.windowContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
