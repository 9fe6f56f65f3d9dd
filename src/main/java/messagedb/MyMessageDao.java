package messagedb;

import java.util.List;

import model.MessageItem;

/** Reads and writes the my_message table. */
public interface MyMessageDao {
    /** Stores the message; returns its new row id. */
    long insert(MessageItem message);

    void deleteAll();

    /** All messages, newest first. */
    List<MessageItem> getAll();
}
