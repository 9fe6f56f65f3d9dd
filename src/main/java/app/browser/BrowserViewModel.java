/*
 * View model giving the browser screen one history repository and one bookmark repository, both
 * built from the application context when the view model is created.
 */
package app.browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import repository.BookmarkRepository;
import repository.HistoryRepository;

public class BrowserViewModel extends AndroidViewModel {

  public final HistoryRepository historyRepository;
  public final BookmarkRepository bookmarkRepository;

  public BrowserViewModel(Application application) {
    super(application);
    this.historyRepository = new HistoryRepository(application);
    this.bookmarkRepository = new BookmarkRepository(application);
  }
}
