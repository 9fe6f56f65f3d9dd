/*
 * Runs the my_message SQL by hand on the Room database's open SQLite handle. insert binds each
 * MessageItem field in column order, getAll maps each row back into a new MessageItem, and
 * deleteAll empties the table. Dates go as epoch milliseconds, so the two directions must stay in
 * step: a new column needs both a bind and a read.
 */
package messagedb;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.MessageItem;

/** MyMessageDao on the my_message table, with bound parameters. */
public final class MyMessageDao_Impl implements MyMessageDao {
    private final RoomDatabase db;

    public MyMessageDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * A constraint conflict makes the insert fail rather than replace an existing row; a null
     * createdTime binds as SQL NULL.
     */
    @Override
    public long insert(MessageItem message) {
        // id 0 means "not stored yet": nullif lets SQLite choose the new id.
        return db.getOpenDatabase().executeInsert("INSERT OR ABORT INTO my_message (id, imageUrl, title, body, summary,"
                        + " webUrl, buttonUrl, buttonText, createdTime, type, read) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                message.id, message.imageUrl, message.title, message.body, message.summary, message.url, message.buttonUrl, message.buttonText,
                message.createdTime == null ? null : message.createdTime.getTime(), message.type, message.read);
    }

    @Override
    public void deleteAll() {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM my_message");
    }

    @Override
    public List<MessageItem> getAll() {
        List<MessageItem> list = new ArrayList<>();
        // Ties on createdTime fall back to the higher id, so the order is fixed. SQLite orders
        // NULL lowest, so rows without a time come last. try-with-resources closes the cursor even
        // when a lookup throws.
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM my_message ORDER BY createdTime DESC, id DESC")) {
            while (c.moveToNext()) {
                MessageItem message = new MessageItem();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                int timeColumn = c.getColumnIndexOrThrow("createdTime");
                message.id = c.getLong(c.getColumnIndexOrThrow("id"));
                message.imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl"));
                message.title = c.getString(c.getColumnIndexOrThrow("title"));
                message.body = c.getString(c.getColumnIndexOrThrow("body"));
                message.summary = c.getString(c.getColumnIndexOrThrow("summary"));
                message.url = c.getString(c.getColumnIndexOrThrow("webUrl"));
                message.buttonUrl = c.getString(c.getColumnIndexOrThrow("buttonUrl"));
                message.buttonText = c.getString(c.getColumnIndexOrThrow("buttonText"));
                // isNull is checked first because getLong on NULL gives 0, which would turn a
                // missing time into the epoch instant.
                message.createdTime = c.isNull(timeColumn) ? null : new Date(c.getLong(timeColumn));
                message.type = c.getString(c.getColumnIndexOrThrow("type"));
                // Any nonzero stored value reads as true.
                message.read = c.getInt(c.getColumnIndexOrThrow("read")) != 0;
                list.add(message);
            }
        }
        return list;
    }
}
