package app.observer;

import androidx.lifecycle.Observer;

import app.history.HistoryFragment;

import com.fenlatec.hellosayarwon.R;

import java.util.List;

import model.Favorite;

/** Puts the loaded history rows into the screen's list; an empty list shows the no-data state. */
public class HistoryObserver implements Observer<List<Favorite>> {

    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Favorite> items) {
        fragment.adapter.setItems(items);
        if (items.isEmpty()) {
            fragment.progressView.showNoData(R.drawable.ic_no_data, fragment.getString(R.string.msg_no_data));
        } else {
            fragment.progressView.hideAll();
        }
    }
}
