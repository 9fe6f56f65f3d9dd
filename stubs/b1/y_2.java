/* Stand-in for Room's RoomDatabase (short name b1.y_2): opens the generated database through e1.b_2 and holds it. */
package b1;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.Map;

public abstract class y_2 {
    /** The open database, set by the open callback. */
    public volatile e1.a_2 a;
    /** Callbacks run when the database opens. */
    public List<b_2> g;
    public e1.b_2 helper;
    public boolean allowMainThreadQueries;

    /** createOpenHelper */
    public abstract e1.b_2 d(g_2 configuration);

    /** createInvalidationTracker */
    public abstract p_2 c();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> e();

    /** internalInitInvalidationTracker */
    public void i(e1.a_2 db) {
    }

    /** The open database for a DAO; refused on the main thread unless main-thread queries are allowed. */
    public e1.a_2 getOpenDatabase() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return helper.getWritableDatabase();
    }

    /** RoomDatabase.Callback */
    public abstract static class b_2 {
        /** onOpen */
        public void a(e1.a_2 db) {
        }
    }

    /** RoomDatabase.Builder */
    public static class a_2<T extends y_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        /** allowMainThreadQueries */
        public boolean g;
        private boolean destructiveMigration;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** fallbackToDestructiveMigration */
        public a_2<T> c() {
            destructiveMigration = true;
            return this;
        }

        /** build: makes the generated `<class>_Impl` and opens its database. */
        @SuppressWarnings("unchecked")
        public T b() {
            T db;
            try {
                db = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            db.allowMainThreadQueries = g;
            db.helper = db.d(new g_2(e1.b_2::new, context, name, destructiveMigration));
            db.helper.getWritableDatabase();
            return db;
        }
    }
}
