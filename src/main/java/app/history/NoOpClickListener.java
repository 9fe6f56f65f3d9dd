/*
 * Does nothing on click; its shared INSTANCE is the No button listener in HistoryFragment's
 * confirmation dialogs.
 */
package app.history;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
