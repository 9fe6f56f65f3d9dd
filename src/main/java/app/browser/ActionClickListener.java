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

import messagedb.MyMessageDao;

import model.Favorite;

import repository.BookmarkRepository;
import repository.HistoryRepository;

import viewmodel.FavoriteViewModel;
import viewmodel.MessageViewModel;

/**
 * Dialog button handler whose behaviour depends on the constructor used: 0 clears browser data, 1
 * deletes all messages, 2 deletes selected favorites, 3 deletes selected history entries.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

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

  public ActionClickListener(FavoriteListFragment.EditActionModeCallback clearListener) {
    this.action = 2;
    this.target = clearListener;
  }

  public ActionClickListener(HistoryFragment.EditModeCallback clearListener) {
    this.action = 3;
    this.target = clearListener;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Any action other than 0 to 2 is treated as history clearing, so the target must then be a
    // HistoryFragment.EditModeCallback or the cast throws.
    switch (this.action) {
      case 0:
        MainFragment mainFragment = (MainFragment) this.target;
        int i2 = MainFragment.zero;
        // Cookies, cache, form data and back history are all cleared before the base URL loads
        // again.
        CookieManager.getInstance().removeAllCookies(null);
        WebView webView = mainFragment.getWebView();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        mainFragment.loadBaseUrl();
        return;
      case 1:
        MessageViewModel messageViewModel = ((MessageManageFragment) this.target).viewModel;
        ((MyMessageDao) messageViewModel.repository.dao).deleteAll();
        // Refresh after the bulk delete so the list shows the emptied table.
        messageViewModel.refresh();
        return;
      case 2:
        FavoriteListFragment favoriteListFragment =
            ((FavoriteListFragment.EditActionModeCallback) this.target).fragment;
        List<Favorite> list = favoriteListFragment.adapter.visibleItems;
        FavoriteViewModel favoriteViewModel = favoriteListFragment.viewModel;
        BookmarkRepository bookmarkRepository = favoriteViewModel.repository;
        Objects.requireNonNull(bookmarkRepository);
        // Only items in the adapter's visible list that are marked selected are deleted; selected
        // items outside that list stay.
        Iterator<Favorite> it = list.iterator();
        while (it.hasNext()) {
          Favorite next = it.next();
          if (next.isSelected()) {
            bookmarkRepository.dao.delete(next.getEntity());
          }
        }
        // Reload once after all deletes rather than after each one.
        favoriteViewModel.refresh();
        WordListAdapter wordListAdapter = favoriteListFragment.adapter;
        if (wordListAdapter != null) {
          wordListAdapter.setEditMode(true);
          return;
        }
        return;
      default:
        HistoryFragment historyFragment =
            ((HistoryFragment.EditModeCallback) this.target).getFragment();
        List<Favorite> list2 = historyFragment.adapter.visibleItems;
        HistoryViewModel historyViewModel = historyFragment.viewModel;
        HistoryRepository historyRepository = historyViewModel.repository;
        Objects.requireNonNull(historyRepository);
        Iterator<Favorite> it2 = list2.iterator();
        while (it2.hasNext()) {
          Favorite next2 = it2.next();
          if (next2.isSelected()) {
            historyRepository.dao.delete(next2.getEntity());
          }
        }
        // Same pattern as the favorites branch: delete every selected visible entry, then reload
        // once.
        historyViewModel.refresh();
        WordListAdapter wordListAdapter2 = historyFragment.adapter;
        if (wordListAdapter2 != null) {
          wordListAdapter2.setEditMode(true);
          return;
        }
        return;
    }
  }
}
