package app.shape;

import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * A shape's appearance: a treatment and a size for each corner, and a treatment for each edge.
 */
public class ShapeAppearanceModel {
    public RoundedCornerTreatment topLeftCorner;
    public RoundedCornerTreatment topRightCorner;
    public RoundedCornerTreatment bottomRightCorner;
    public RoundedCornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();

    /** All four corners with one treatment and one size, and straight edges. */
    public ShapeAppearanceModel(RoundedCornerTreatment corner, CornerSize size) {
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
