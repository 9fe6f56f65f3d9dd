/* Stand-in for Room's InvalidationTracker (short name b1.p_2): knows the tables; nothing in the app observes them. */
package b1;

import java.util.Map;
import java.util.Set;

public class p_2 {
    public final y_2 database;
    public final String[] tables;
    public e1.a_2 db;

    public p_2(y_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }
}
