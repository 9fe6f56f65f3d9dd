/*
 * Handles the positive button of the delete-all confirmation. It calls deleteAll on the favorites
 * view model's DAO, refreshes the view model, and then finishes the edit action mode it was given.
 */
package app.favorite;

import android.content.DialogInterface;

import app.favorite.FavoriteListFragment.EditActionModeCallback;

import viewmodel.FavoriteViewModel;

import mode.ActionMode;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final EditActionModeCallback callback;
    public final ActionMode actionMode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FavoriteViewModel viewModel = callback.fragment.viewModel;
        viewModel.repository.dao.deleteAll();
        // The refresh comes after deleteAll, so any reload it does sees the rows already deleted.
        viewModel.refresh();
        actionMode.finish();
    }

    public DeleteConfirmListener(final EditActionModeCallback callback, final ActionMode actionMode) {
        this.callback = callback;
        this.actionMode = actionMode;
    }
}
