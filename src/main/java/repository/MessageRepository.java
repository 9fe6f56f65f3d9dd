package repository;

import android.app.Application;

import com.fenlatec.notificationmessage.dao.MyMessageDatabase;

import b1.w_2;
import b1.y_2;
import messagedb.MyMessageDao;

/** Gives the my_message table's DAO; opens MyMessageDatabase once per process. */
public class MessageRepository {
    public final MyMessageDao dao;

    public MessageRepository(Application application) {
        if (MyMessageDatabase.instance == null) {
            synchronized (MyMessageDatabase.class) {
                if (MyMessageDatabase.instance == null) {
                    y_2.a_2<MyMessageDatabase> builder =
                            w_2.a(application.getApplicationContext(), MyMessageDatabase.class, "my_message.db");
                    builder.g = true;
                    builder.c();
                    MyMessageDatabase.instance = builder.b();
                }
            }
        }
        this.dao = MyMessageDatabase.instance.getMessageDao();
    }
}
