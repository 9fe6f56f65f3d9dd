package w4;

import java.util.Map;

/* Stand-in for Mobile Ads' InitializationStatus (short name b_2): adapter name -> status. */
public final class b_2 {
    private final Map<String, String> statuses;

    public b_2(Map<String, String> statuses) {
        this.statuses = statuses;
    }

    public Map<String, String> p() {
        return statuses;
    }
}
