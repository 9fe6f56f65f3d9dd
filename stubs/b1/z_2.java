/* Stand-in for Room's RoomOpenHelper (short name b1.z_2): creates, checks and migrates the tables through the generated delegate. */
package b1;

import android.database.Cursor;

public class z_2 extends e1.b_2.a_3 {
    private final g_2 configuration;
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public z_2(g_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(e1.a_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(e1.a_2 db, int oldVersion, int newVersion) {
        if (!configuration.destructiveMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        delegate.b(db);
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onOpen(e1.a_2 db) {
        String found = null;
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", "room_master_table")) {
            if (cursor.moveToFirst()) {
                try (Cursor hash = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                    found = hash.moveToFirst() ? hash.getString(0) : null;
                }
            }
        }
        if (found != null && !identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema"
                    + " but forgot to update the version number. Expected identity hash: " + identityHash + ", found: " + found);
        }
        b_2 result = delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException(result.b);
        }
        delegate.d(db);
    }

    /** RoomOpenHelper.Delegate, made by the generated database. */
    public abstract static class a_2 {
        /** The schema version. */
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        /** createAllTables */
        public abstract void a(e1.a_2 db);

        /** dropAllTables */
        public abstract void b(e1.a_2 db);

        /** onCreate */
        public abstract void c(e1.a_2 db);

        /** onOpen */
        public abstract void d(e1.a_2 db);

        /** onPostMigrate */
        public abstract void e(e1.a_2 db);

        /** onPreMigrate */
        public abstract void f(e1.a_2 db);

        /** onValidateSchema */
        public abstract b_2 g(e1.a_2 db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
