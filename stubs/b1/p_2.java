/* Stand-in for Room's InvalidationTracker (short name b1.p_2): nothing in the app observes the tables, so it keeps nothing. */
package b1;

import java.util.Map;
import java.util.Set;

public class p_2 {
    public p_2(y_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
