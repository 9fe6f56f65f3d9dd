/*
 * Reads all stored messages, newest first, through the my_message DAO and publishes the list in
 * LiveData. The constructor loads once, and refresh reloads on demand.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.MessageItem;

import repository.MessageRepository;

/** Holds the stored messages, newest first; loads them once when made. */
public class MessageViewModel extends AndroidViewModel {
    public final MessageRepository repository;
    public final MutableLiveData<List<MessageItem>> messages = new MutableLiveData<>();

    public MessageViewModel(Application application) {
        super(application);
        this.repository = new MessageRepository(application);
        // Because of this load, messages already holds a list once the view model exists; it
        // depends on main-thread queries being allowed.
        refresh();
    }

    public void refresh() {
        messages.setValue(repository.dao.getAll());
    }
}
