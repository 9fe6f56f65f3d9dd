package u5;

import android.content.Context;

/* Stand-in for the Mobile Ads flags (short name no): fixed values, no server to load them from. */
public final class no {
    /** The flag "initialisation functionality available": on. */
    public static final no j3 = new no(true);

    public final boolean value;

    private no(boolean value) {
        this.value = value;
    }

    /** Loads the flags for the context: they are fixed here. */
    public static void a(Context context) {
    }
}
