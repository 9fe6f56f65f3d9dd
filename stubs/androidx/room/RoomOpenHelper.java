/* Stand-in for Room's RoomOpenHelper: creates, checks and migrates the tables through the generated delegate. */
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates, checks and rebuilds the tables through the generated delegate; unlike Room, no
 * migrations are ever run, so any version change throws unless destructive migration is on, which
 * drops and recreates all tables, and onPreMigrate and onPostMigrate are never called.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final DatabaseConfiguration configuration;
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (!configuration.destructiveMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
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
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(result.expectedFoundMsg);
        }
        delegate.onOpen(db);
    }

    /** RoomOpenHelper.Delegate, made by the generated database. */
    public abstract static class Delegate {
        /** The schema version. */
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        public abstract void onPostMigrate(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
