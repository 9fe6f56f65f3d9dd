/* Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (short name e1.b_2): hands on to android.database.sqlite.SQLiteOpenHelper. */
package e1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b_2 {
    private final SQLiteOpenHelper helper;
    private a_2 wrapped;

    public b_2(final b_3 configuration) {
        final a_3 callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** Opens the database (creating or migrating it through the callback first). */
    public a_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized a_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new a_2(db);
        }
        return wrapped;
    }

    /** SupportSQLiteOpenHelper.Callback: what to do when the file is created, migrated or opened. */
    public abstract static class a_3 {
        public final int version;

        public a_3(int version) {
            this.version = version;
        }

        public abstract void onCreate(a_2 db);

        public abstract void onUpgrade(a_2 db, int oldVersion, int newVersion);

        public void onDowngrade(a_2 db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        public void onOpen(a_2 db) {
        }
    }

    /** SupportSQLiteOpenHelper.Configuration. */
    public static class b_3 {
        public final Context context;
        public final String name;
        public final a_3 callback;

        public b_3(Context context, String name, a_3 callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** SupportSQLiteOpenHelper.Factory. */
    public interface c_3 {
        b_2 a(b_3 configuration);
    }
}
