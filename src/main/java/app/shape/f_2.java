package app.shape;

import java.util.BitSet;

/**
 * The shape drawable's record of its outline: for each corner and edge, its shadow operation, and
 * a bit (corners 0-3, edges 4-7) set when that one can't be drawn as a shadow.
 */
public class f_2 {
    public final BitSet s = new BitSet(8);
    public final l_2.f_2[] q_3 = new l_2.f_2[4];
    public final l_2.f_2[] r = new l_2.f_2[4];

    /** The path builder's callback that fills in the drawable's record. */
    public static class a implements ShapePathBuilder.Callback {
        public final f_2 outer;

        public a(f_2 outer) {
            this.outer = outer;
        }
    }
}
