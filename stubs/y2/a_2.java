/* Stand-in for Glide's BaseRequestOptions (short name a_2): the options a request builder carries. */
package y2;

import p2.k_2;
import p2.p_2;

public class a_2 {
    public p_2 transform;
    /** A flag the caller sets; nothing here reads it. */
    public boolean N;

    /** Fit-centre: the strategy and transformation to apply; returns these options. */
    public a_2 r(k_2 strategy, p_2 transform) {
        this.transform = transform;
        return this;
    }
}
