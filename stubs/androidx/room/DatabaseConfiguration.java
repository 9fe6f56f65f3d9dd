/* Stand-in for Room's DatabaseConfiguration: what a database is opened with. */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    /** The file name (null: in memory). */
    public final String name;
    /** Whether a version change may drop and recreate the tables. */
    public final boolean destructiveMigration;

    public DatabaseConfiguration(SupportSQLiteOpenHelper.Factory factory, Context context, String name, boolean destructiveMigration) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.destructiveMigration = destructiveMigration;
    }
}
