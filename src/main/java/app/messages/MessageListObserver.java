/*
 * Connects the message list to MessageManageFragment in two roles. As the adapter listener it
 * forwards a tapped message to the fragment's showMessage. As a LiveData observer it pushes each
 * new list into the fragment's adapter and updates the empty view and the delete menu item. It
 * relies on the fragment's adapter and emptyView already being set.
 */
package app.messages;

import adapters.MessageAdapter;

import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlatec.progressretryemptyview.ProgressRetryEmptyView;

import java.util.List;

import model.MessageItem;

public final class MessageListObserver implements MessageAdapter.Listener,
    Observer {


  public final MessageManageFragment fragment;

  public MessageListObserver(MessageManageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessageClicked(MessageItem item) {
    fragment.showMessage(item);
  }

  @Override
  public void onChanged(Object value) {
    // The observed value must be a List; anything else throws ClassCastException.
    List messageItems = (List) value;
    fragment.emptyView.hideAll();
    fragment.adapter.items = messageItems;
    // The adapter is told the whole data set changed, so every row rebinds.
    fragment.adapter.mObservable.notifyChanged();

    if (messageItems.isEmpty()) {
      if (fragment.deleteMenuItem != null) {
        fragment.deleteMenuItem.setEnabled(false);
      }
      // A positive count is passed to showNoData. Otherwise only the empty layout is made visible,
      // with progress and retry hidden.
      if (fragment.getMessageCount() > 0) {
        fragment.emptyView.showNoData(fragment.getMessageCount(), "No Data found");
      } else {
        ProgressRetryEmptyView emptyView = fragment.emptyView;
        emptyView.noDataText.setText("No Data found");
        emptyView.progressLayout.setVisibility(View.GONE);
        emptyView.noDataLayout.setVisibility(View.VISIBLE);
        emptyView.retryLayout.setVisibility(View.GONE);
      }
    } else {
      fragment.emptyView.hideAll();
    }
  }
}
