/*
 * Runs when the user confirms a delete-all: it reaches the fragment's HistoryViewModel through the
 * edit-mode callback, calls deleteAll on its DAO, calls refresh, and then finishes the action
 * mode.
 */
package app.history;

import android.content.DialogInterface;

import mode.ActionMode;
import app.viewmodel.HistoryViewModel;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
	public final HistoryFragment.EditModeCallback callback;
	public final ActionMode actionMode;

	public ClearHistoryListener(HistoryFragment.EditModeCallback callback, ActionMode actionMode) {
		this.callback = callback;
		this.actionMode = actionMode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HistoryViewModel viewModel = callback.getFragment().viewModel;
		// The delete runs before refresh, so the reload reads the data after the delete.
		viewModel.repository.dao.deleteAll();
		viewModel.refresh();

		actionMode.finish();
	}
}
