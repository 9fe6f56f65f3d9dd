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

    @Override
    public long insert(MessageItem m) {
        // id 0 means "not stored yet": nullif lets SQLite choose the new id.
        return db.getOpenDatabase().executeInsert("INSERT OR ABORT INTO my_message (id, imageUrl, title, body, summary,"
                        + " webUrl, buttonUrl, buttonText, createdTime, type, read) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                m.id, m.imageUrl, m.title, m.body, m.summary, m.url, m.buttonUrl, m.buttonText,
                m.createdTime == null ? null : m.createdTime.getTime(), m.type, m.read);
    }

    @Override
    public void deleteAll() {
        db.getOpenDatabase().executeUpdateDelete("DELETE FROM my_message");
    }

    @Override
    public List<MessageItem> getAll() {
        List<MessageItem> list = new ArrayList<>();
        try (Cursor c = db.getOpenDatabase().query("SELECT * FROM my_message ORDER BY createdTime DESC, id DESC")) {
            while (c.moveToNext()) {
                MessageItem m = new MessageItem();
                int time = c.getColumnIndexOrThrow("createdTime");
                m.id = c.getLong(c.getColumnIndexOrThrow("id"));
                m.imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl"));
                m.title = c.getString(c.getColumnIndexOrThrow("title"));
                m.body = c.getString(c.getColumnIndexOrThrow("body"));
                m.summary = c.getString(c.getColumnIndexOrThrow("summary"));
                m.url = c.getString(c.getColumnIndexOrThrow("webUrl"));
                m.buttonUrl = c.getString(c.getColumnIndexOrThrow("buttonUrl"));
                m.buttonText = c.getString(c.getColumnIndexOrThrow("buttonText"));
                m.createdTime = c.isNull(time) ? null : new Date(c.getLong(time));
                m.type = c.getString(c.getColumnIndexOrThrow("type"));
                m.read = c.getInt(c.getColumnIndexOrThrow("read")) != 0;
                list.add(m);
            }
        }
        return list;
    }
}
