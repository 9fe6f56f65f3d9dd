/* Stand-in for Room's RoomDatabase: opens the generated database through its SupportSQLiteOpenHelper and holds it. */
package androidx.room;

import android.content.Context;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

/**
 * Instantiates the generated `_Impl` by reflection and opens its database at once in build(),
 * unlike Room, which opens on first use; only the destructive-migration and main-thread options
 * are passed on, and internalInitInvalidationTracker does nothing.
 */
public abstract class RoomDatabase {
    /** The open database, set by the open callback. */
    public volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks run when the database opens. */
    public List<Callback> mCallbacks;
    public SupportSQLiteOpenHelper helper;
    public boolean allowMainThreadQueries;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    /** The open database for a DAO; refused on the main thread unless main-thread queries are allowed. */
    public SupportSQLiteDatabase getOpenDatabase() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
        return helper.getWritableDatabase();
    }

    public abstract static class Callback {
        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        public boolean mAllowMainThreadQueries;
        private boolean destructiveMigration;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            destructiveMigration = true;
            return this;
        }

        /** Makes the generated `<class>_Impl` and opens its database. */
        @SuppressWarnings("unchecked")
        public T build() {
            T db;
            try {
                db = (T) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            db.allowMainThreadQueries = mAllowMainThreadQueries;
            db.helper = db.createOpenHelper(new DatabaseConfiguration(SupportSQLiteOpenHelper::new, context, name, destructiveMigration));
            db.helper.getWritableDatabase();
            return db;
        }
    }
}
