package app.shape;

import java.util.BitSet;

/**
 * The shape drawable's record of its outline: for each corner and edge, its shadow operation, and
 * a bit (corners 0-3, edges 4-7) set when that one can't be drawn as a shadow.
 */
public class MaterialShapeDrawable {
    public final BitSet containsIncompatibleShadowOp = new BitSet(8);
    public final ShapePath.PathOperation[] cornerShadowOperation = new ShapePath.PathOperation[4];
    public final ShapePath.PathOperation[] edgeShadowOperation = new ShapePath.PathOperation[4];

    /** The path builder's callback that fills in the drawable's record. */
    public static class PathListener implements ShapePathBuilder.Callback {
        public final MaterialShapeDrawable drawable;

        public PathListener(MaterialShapeDrawable drawable) {
            this.drawable = drawable;
        }
    }
}
