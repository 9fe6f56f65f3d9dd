package app.shape;

import u5.l5_2;

/**
 * A shape's appearance: a treatment and a size for each corner, and a treatment for each edge.
 */
public class ShapeAppearanceModel {
    public l5_2 topLeftCorner;
    public l5_2 topRightCorner;
    public l5_2 bottomRightCorner;
    public l5_2 bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();

    /** All four corners with one treatment and one size, and straight edges. */
    public ShapeAppearanceModel(l5_2 corner, CornerSize size) {
        topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
        topLeftCornerSize = topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = size;
    }

    /** An edge: draws itself along x from the path's start; straight by default. */
    public static class EdgeTreatment {
        public void getEdgePath(float length, float center, float interpolation, ShapePath path) {
            path.lineTo(length, 0.0f);
        }
    }
}
