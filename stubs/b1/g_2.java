/* Stand-in for Room's DatabaseConfiguration (short name b1.g_2): what a database is opened with. */
package b1;

import android.content.Context;

public class g_2 {
    /** The open-helper factory. */
    public final e1.b_2.c_3 a;
    public final Context b;
    /** The file name (null: in memory). */
    public final String c;
    /** Whether a version change may drop and recreate the tables. */
    public final boolean destructiveMigration;

    public g_2(e1.b_2.c_3 factory, Context context, String name, boolean destructiveMigration) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.destructiveMigration = destructiveMigration;
    }
}
