package w8;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for Remote Config's ConfigContainer (short name e_2): the configs. */
public final class e_2 {
    /** The fetch time of configs never fetched (defaults). */
    public static final Date f = new Date(0L);

    public final JSONObject configs;

    /** Declares JSONException as the callers expect of a container built from JSON. */
    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = configs;
    }
}
