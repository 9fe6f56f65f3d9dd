/* Stand-in for Room's DBUtil (short name d1.c_2): drops the FTS content sync triggers Room may have left. */
package d1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** dropFtsSyncTriggers */
    public static void a(e1.a_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.g("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
