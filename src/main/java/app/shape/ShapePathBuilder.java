package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.shape.CornerSize;
import app.shape.MaterialShapeDrawable;
import app.shape.ShapeAppearanceModel;
import app.shape.ShapePath;
import app.shape.ShapePathSnapshot;

import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.ArrayList;

/**
 * Builds a rounded or cut outline from four corners and four edges. Fields are reused scratch
 * state, so calls on one instance must not overlap.
 */
public class ShapePathBuilder {
    /**
     * Index 0 is the top-right corner; the rest follow clockwise (bottom-right, bottom-left,
     * top-left).
     */
    public final ShapePath[] edges = new ShapePath[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] edgeInverseMatrices = new Matrix[4];
    public final PointF cornerPoint = new PointF();

    public static class Holder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    public interface Callback {
    }

    public final Path opPath = new Path();
    
    public final Path rectPath = new Path();
    
    public final ShapePath edgeTreatment = new ShapePath();
    
    public final float[] pointBuffer = new float[2];
    
    public final float[] pointBuffer2 = new float[2];
    
    public final Path edgePath = new Path();
    
    public final Path boundsPath = new Path();
    /**
     * When false, every edge is appended straight to the output path, with no overlap test against
     * the corners.
     */
    public boolean clipEnabled = true;

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.edges[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.edgeInverseMatrices[i] = new Matrix();
        }
    }

    public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, Callback callback, Path path) {
        RoundedCornerTreatment cornerTreatment;
        CornerSize cornerSize;
        float centerY;
        float pointCoord;
        // Every reused path is emptied first, or shapes from the previous call would leak into
        // this one.
        path.rewind();
        this.opPath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            if (i == 1) {
                cornerTreatment = shapeAppearance.bottomRightCorner;
            } else if (i == 2) {
                cornerTreatment = shapeAppearance.bottomLeftCorner;
            } else if (i != 3) {
                cornerTreatment = shapeAppearance.topRightCorner;
            } else {
                cornerTreatment = shapeAppearance.topLeftCorner;
            }
            if (i == 1) {
                cornerSize = shapeAppearance.bottomRightCornerSize;
            } else if (i == 2) {
                cornerSize = shapeAppearance.bottomLeftCornerSize;
            } else if (i != 3) {
                cornerSize = shapeAppearance.topRightCornerSize;
            } else {
                cornerSize = shapeAppearance.topLeftCornerSize;
            }
            ShapePath cornerPath = this.edges[i];
            // Each corner is built in its own local frame with a 90 degree sweep, and its size is
            // taken from the current bounds.
            cornerTreatment.getCornerPath(cornerPath, 90.0f, interpolation, cornerSize.getCornerSize(bounds));
            float angle = (i + 1) * 90;
            this.edgeMatrices[i].reset();
            PointF pointF = this.cornerPoint;
            float cornerX = bounds.right;
            float cornerY = bounds.bottom;
            if (i == 1) {
                cornerX = bounds.right;
            } else if (i == 2) {
                cornerX = bounds.left;
                cornerY = bounds.bottom;
            } else if (i != 3) {
                cornerX = bounds.right;
                cornerY = bounds.top;
            } else {
                cornerX = bounds.left;
                cornerY = bounds.top;
            }
            pointF.set(cornerX, cornerY);
            this.edgeMatrices[i].setTranslate(this.cornerPoint.x, this.cornerPoint.y);
            // preRotate turns the local frame before the translation moves it onto the bounds
            // corner. Angles are 90, 180, 270 and 360 for i from 0 to 3.
            this.edgeMatrices[i].preRotate(angle);
            float[] endPoint = this.pointBuffer;
            endPoint[0] = this.edges[i].endX;
            endPoint[1] = this.edges[i].endY;
            this.edgeMatrices[i].mapPoints(this.pointBuffer);
            this.edgeInverseMatrices[i].reset();
            // The edge transform starts at the mapped end point of the corner
            Matrix matrix = this.edgeInverseMatrices[i];
            float[] mappedEnd = this.pointBuffer;
            matrix.setTranslate(mappedEnd[0], mappedEnd[1]);
            this.edgeInverseMatrices[i].preRotate(angle);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            float[] cornerStart = this.pointBuffer;
            cornerStart[0] = this.edges[i2].startX;
            cornerStart[1] = this.edges[i2].startY;
            this.edgeMatrices[i2].mapPoints(cornerStart);
            if (i2 == 0) {
                // Only the first corner starts a new contour. Later corners are joined to the
                // previous edge by a straight line.
                path.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
            } else {
                path.lineTo(this.pointBuffer[0], this.pointBuffer[1]);
            }
            this.edges[i2].applyToPath(this.edgeMatrices[i2], path);
            if (callback != null) {
                // Store a snapshot of the corner path and its transform in the drawable
                ShapePath cornerPath = this.edges[i2];
                Matrix cornerMatrix = this.edgeMatrices[i2];
                // Callback has no methods, so any implementation other than
                // MaterialShapeDrawable.PathListener throws ClassCastException here.
                MaterialShapeDrawable.PathListener drawableCallback = (MaterialShapeDrawable.PathListener) callback;
                // Bits 0 to 3 flag corners and bits 4 to 7 flag edges (see i2 + 4 below).
                drawableCallback.outer.containsIncompatibleShadowOp.set(i2, false);
                ShapePath.PathOperation[] cornerOperations = drawableCallback.outer.cornerShadowOperation;
                cornerPath.addConnectingShadowIfNecessary(cornerPath.endShadowAngle);
                // The list and matrix are copied because edges and edgeMatrices are overwritten on
                // the next build.
                cornerOperations[i2] = new ShapePathSnapshot(cornerPath, new ArrayList(cornerPath.operations), new Matrix(cornerMatrix));
            }
            // Wraps so the last edge ends at corner 0.
            int i3 = (i2 + 1) % 4;
            float[] edgeStart = this.pointBuffer;
            edgeStart[0] = this.edges[i2].endX;
            edgeStart[1] = this.edges[i2].endY;
            this.edgeMatrices[i2].mapPoints(edgeStart);
            float[] edgeEnd = this.pointBuffer2;
            edgeEnd[0] = this.edges[i3].startX;
            edgeEnd[1] = this.edges[i3].startY;
            this.edgeMatrices[i3].mapPoints(edgeEnd);
            // Edge length is the gap from this corner's end to the next corner's start, less 0.001
            // and never negative. For example, (100,10) to (100,90) gives 79.999.
            float max = Math.max(((float) Math.hypot(this.pointBuffer[0] - this.pointBuffer2[0], this.pointBuffer[1] - this.pointBuffer2[1])) - 0.001f, 0.0f);
            float[] cornerEnd = this.pointBuffer;
            cornerEnd[0] = this.edges[i2].endX;
            cornerEnd[1] = this.edges[i2].endY;
            this.edgeMatrices[i2].mapPoints(cornerEnd);
            // Edges 1 and 3 are horizontal, so the offset is measured along x; edges 0 and 2 use
            // y. For example, with top 0, bottom 100 and a corner end at y=10, abs is 40.
            if (i2 == 1 || i2 == 3) {
                centerY = bounds.centerX();
                pointCoord = this.pointBuffer[0];
            } else {
                centerY = bounds.centerY();
                pointCoord = this.pointBuffer[1];
            }
            float abs = Math.abs(centerY - pointCoord);
            // The shared edge shape is reset before each edge so that no earlier edge carries
            // over.
            this.edgeTreatment.reset(0.0f, 0.0f, 270.0f, 0.0f);
            (i2 == 1 ? shapeAppearance.bottomEdge : i2 == 2 ? shapeAppearance.leftEdge : i2 == 3 ? shapeAppearance.topEdge : shapeAppearance.rightEdge).getEdgePath(max, abs, interpolation, this.edgeTreatment);
            this.edgePath.reset();
            this.edgeTreatment.applyToPath(this.edgeInverseMatrices[i2], this.edgePath);
            // intersectsCorner changes the path it is given, so each test gets its own copy of
            // edgePath. An edge that overlaps an adjacent corner goes into opPath instead of the
            // main outline.
            if (this.clipEnabled && (intersectsCorner(new Path(this.edgePath), i2) || intersectsCorner(new Path(this.edgePath), i3))) {
                Path path2 = this.edgePath;
                path2.op(path2, this.rectPath, Path.Op.DIFFERENCE);
                float[] edgeOrigin = this.pointBuffer;
                edgeOrigin[0] = this.edgeTreatment.startX;
                edgeOrigin[1] = this.edgeTreatment.startY;
                this.edgeInverseMatrices[i2].mapPoints(edgeOrigin);
                Path path3 = this.opPath;
                path3.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
                this.edgeTreatment.applyToPath(this.edgeInverseMatrices[i2], this.opPath);
            } else {
                this.edgeTreatment.applyToPath(this.edgeInverseMatrices[i2], path);
            }
            if (callback != null) {
                // Store a snapshot of the edge path and its transform in the drawable
                ShapePath edgeShape = this.edgeTreatment;
                Matrix edgeMatrix = this.edgeInverseMatrices[i2];
                MaterialShapeDrawable.PathListener drawableCallback = (MaterialShapeDrawable.PathListener) callback;
                drawableCallback.outer.containsIncompatibleShadowOp.set(i2 + 4, false);
                ShapePath.PathOperation[] edgeOperations = drawableCallback.outer.edgeShadowOperation;
                edgeShape.addConnectingShadowIfNecessary(edgeShape.endShadowAngle);
                edgeOperations[i2] = new ShapePathSnapshot(edgeShape, new ArrayList(edgeShape.operations), new Matrix(edgeMatrix));
            }
        }
        path.close();
        this.opPath.close();
        // The union runs only when at least one edge was diverted, because an empty opPath would
        // only add cost.
        if (!this.opPath.isEmpty()) {
            path.op(this.opPath, Path.Op.UNION);
        }
    }

    /**
     * Appends corner i into boundsPath and leaves path cut down to its overlap with that corner.
     * Returns true when the overlap has non-empty bounds.
     */
    public final boolean intersectsCorner(Path path, int i) {
        this.boundsPath.reset();
        this.edges[i].applyToPath(this.edgeMatrices[i], this.boundsPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.boundsPath.computeBounds(rectF, true);
        path.op(this.boundsPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
