/*
 * Builds the Room database for my_message.db on first use and keeps it in the static
 * MyMessageDatabase.instance, which every repository reuses. The check repeats inside a lock on
 * the class, so two threads that both pass the first check build only one instance.
 */
package repository;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenlatec.notificationmessage.dao.MyMessageDatabase;

import messagedb.MyMessageDao;

/** Gives the my_message table's DAO; opens MyMessageDatabase once per process. */
public class MessageRepository {
    public final MyMessageDao dao;

    public MessageRepository(Application application) {
        if (MyMessageDatabase.instance == null) {
            synchronized (MyMessageDatabase.class) {
                if (MyMessageDatabase.instance == null) {
                    RoomDatabase.Builder<MyMessageDatabase> builder =
                            Room.databaseBuilder(application.getApplicationContext(), MyMessageDatabase.class, "my_message.db");
                    // Lets queries run on the main thread, as MessageViewModel's direct getAll
                    // calls need.
                    builder.mAllowMainThreadQueries = true;
                    // On a schema version change with no migration, Room drops and recreates the
                    // tables, and the stored messages are lost.
                    builder.fallbackToDestructiveMigration();
                    MyMessageDatabase.instance = builder.build();
                }
            }
        }
        this.dao = MyMessageDatabase.instance.getMessageDao();
    }
}
