/*
 * Confirms destructive dialog choices: a click either wipes the browser's cookies, cache, form
 * data and history, clears messages through the DAO's deleteAll, or deletes the selected favorite
 * or history rows. Each constructor pairs an action code with its target type, and onClick casts
 * the target back by that code. The list cases delete through the repository DAO, refresh the view
 * model, then call setEditMode(true) on the adapter.
 */
package app.browser;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.favorite.FavoriteListFragment;
import app.history.HistoryFragment;
import app.messages.MessageManageFragment;
import app.viewmodel.HistoryViewModel;
import app.wordlist.WordListAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import model.Favorite;

import repository.BookmarkRepository;
import repository.HistoryRepository;

import viewmodel.FavoriteViewModel;
import viewmodel.MessageViewModel;

public final class ActionClickListener implements DialogInterface.OnClickListener {

  /**
   * Selects the branch in onClick: 0 browser reset, 1 messages, 2 favorites, 3 history.
   */
  public final int action;
  public final Object target;

  public ActionClickListener(MainFragment mainFragment) {
    this.action = 0;
    this.target = mainFragment;
  }

  public ActionClickListener(MessageManageFragment messageManageFragment) {
    this.action = 1;
    this.target = messageManageFragment;
  }

  public ActionClickListener(FavoriteListFragment.EditActionModeCallback editModeCallback) {
    this.action = 2;
    this.target = editModeCallback;
  }

  public ActionClickListener(HistoryFragment.EditModeCallback editModeCallback) {
    this.action = 3;
    this.target = editModeCallback;
  }

  /**
   * The which argument is never read, so every button this listener is attached to performs the
   * same deletion.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Any action other than 0 to 2 is treated as history clearing, so the target must then be a
    // HistoryFragment.EditModeCallback or the cast throws.
    switch (this.action) {
      case 0:
        MainFragment mainFragment = (MainFragment) this.target;
        // A null callback means the result of the cookie removal is not observed.
        CookieManager.getInstance().removeAllCookies(null);
        WebView webView = mainFragment.getWebView();
        // Passing true also deletes disk-cached files, not only the memory cache.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        // Reloads the start page after the wipe so the WebView does not keep showing the cleared
        // session's page.
        mainFragment.loadBaseUrl();
        return;
      case 1:
        MessageViewModel messageViewModel = ((MessageManageFragment) this.target).viewModel;
        // Uses deleteAll rather than any selection, then refresh reloads the message list.
        messageViewModel.repository.dao.deleteAll();
        messageViewModel.refresh();
        return;
      case 2:
        FavoriteListFragment favoriteListFragment =
            ((FavoriteListFragment.EditActionModeCallback) this.target).fragment;
        List<Favorite> favorites = favoriteListFragment.adapter.visibleItems;
        FavoriteViewModel favoriteViewModel = favoriteListFragment.viewModel;
        BookmarkRepository bookmarkRepository = favoriteViewModel.repository;
        // Throws before any row is deleted if the repository is null.
        Objects.requireNonNull(bookmarkRepository);
        // Only the adapter's visible items are checked, so a selected item not in that list
        // survives; e.g. three visible favorites with the first and third selected give two
        // deletes.
        Iterator<Favorite> favoriteIterator = favorites.iterator();
        while (favoriteIterator.hasNext()) {
          Favorite favorite = favoriteIterator.next();
          if (favorite.isSelected()) {
            bookmarkRepository.dao.delete(favorite.getEntity());
          }
        }
        favoriteViewModel.refresh();
        WordListAdapter favoriteAdapter = favoriteListFragment.adapter;
        if (favoriteAdapter != null) {
          favoriteAdapter.setEditMode(true);
          return;
        }
        return;
      default:
        HistoryFragment historyFragment =
            ((HistoryFragment.EditModeCallback) this.target).getFragment();
        List<Favorite> historyEntries = historyFragment.adapter.visibleItems;
        HistoryViewModel historyViewModel = historyFragment.viewModel;
        HistoryRepository historyRepository = historyViewModel.repository;
        Objects.requireNonNull(historyRepository);
        Iterator<Favorite> historyIterator = historyEntries.iterator();
        while (historyIterator.hasNext()) {
          Favorite entry = historyIterator.next();
          if (entry.isSelected()) {
            historyRepository.dao.delete(entry.getEntity());
          }
        }
        historyViewModel.refresh();
        WordListAdapter historyAdapter = historyFragment.adapter;
        if (historyAdapter != null) {
          historyAdapter.setEditMode(true);
          return;
        }
        return;
    }
  }
}
