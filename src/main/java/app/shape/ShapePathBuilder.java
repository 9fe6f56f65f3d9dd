/*
 * Builds the outline Path of a rectangle from the per-corner and per-edge treatments in a
 * ShapeAppearanceModel. buildPath first places each corner shape by rotating it in 90-degree steps
 * and moving it to its corner of bounds. It then walks the corners clockwise from the top-right,
 * joining each one to the next with an edge shape laid along the side between them. When clipping
 * is on, an edge that intersectsCorner reports as overlapping a neighbouring corner is drawn into
 * a separate path, which is unioned into the result at the end. A non-null callback receives
 * copies of each corner's and each edge's operation list with its matrix.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.ArrayList;

public class ShapePathBuilder {
    /**
     * Per-corner state indexed 0 top-right, 1 bottom-right, 2 bottom-left and 3 top-left;
     * cornerPaths hold shapes in local coordinates, and the two matrix arrays place each corner
     * and the edge that follows it.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF cornerPoint = new PointF();

    /**
     * One shared builder; because a builder keeps its working paths and buffers in fields, all
     * users of INSTANCE share that state between calls.
     */
    public static class Holder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    public interface Callback {
    }

    /**
     * Collects, as separate contours, the edges found to overlap a corner; it is closed and
     * unioned into the result at the end of buildPath.
     */
    public final Path overlappedEdgePath = new Path();
    
    /**
     * The bounds rectangle, rebuilt on each call and subtracted from overlapping edges.
     */
    public final Path rectPath = new Path();
    
    public final ShapePath edgeShapePath = new ShapePath();
    
    /**
     * Scratch point for Matrix.mapPoints; several steps overwrite it in turn, so each mapped value
     * is read before the next step writes it.
     */
    public final float[] pointBuffer = new float[2];
    
    /**
     * Second scratch point, holding the next corner's mapped start while pointBuffer holds the
     * current corner's mapped end.
     */
    public final float[] pointBuffer2 = new float[2];
    
    /**
     * The current edge in view coordinates, used for the corner-overlap tests.
     */
    public final Path edgePath = new Path();
    
    /**
     * Scratch path into which intersectsCorner places one transformed corner.
     */
    public final Path boundsPath = new Path();
    /**
     * When false, every edge goes straight into the main outline and no overlap tests run.
     */
    public boolean clipEnabled = true;

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Fills path with the closed outline for bounds; interpolation is passed unchanged to every
     * corner and edge treatment, and rewind discards whatever path held before.
     */
    public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, Callback callback, Path path) {
        RoundedCornerTreatment cornerTreatment;
        CornerSize cornerSize;
        float edgeCenter;
        float pointCoord;
        path.rewind();
        this.overlappedEdgePath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(bounds, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            // Indices run clockwise from the top-right corner; the same mapping chooses the
            // treatment, the size and the anchor point below.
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
            ShapePath cornerPath = this.cornerPaths[i];
            // The treatment writes a 90-degree corner into cornerPath in its own local frame, with
            // the size resolved against bounds.
            cornerTreatment.getCornerPath(cornerPath, 90.0f, interpolation, cornerSize.getCornerSize(bounds));
            // The angles are 90, 180, 270 and 360 degrees for indices 0 to 3, turning the local
            // frame so each corner faces its own side.
            float angle = (i + 1) * 90;
            this.cornerTransforms[i].reset();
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
            this.cornerPoint.set(cornerX, cornerY);
            // Translate followed by preRotate means points are rotated about the local origin
            // first and then moved to the corner of bounds.
            this.cornerTransforms[i].setTranslate(this.cornerPoint.x, this.cornerPoint.y);
            this.cornerTransforms[i].preRotate(angle);
            float[] endPoint = this.pointBuffer;
            endPoint[0] = this.cornerPaths[i].endX;
            endPoint[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.pointBuffer);
            this.edgeTransforms[i].reset();
            // The edge transform starts at the mapped end point of the corner
            float[] mappedEnd = this.pointBuffer;
            this.edgeTransforms[i].setTranslate(mappedEnd[0], mappedEnd[1]);
            // Reusing the corner's rotation makes the edge's local frame run along the side that
            // leads to the next corner.
            this.edgeTransforms[i].preRotate(angle);
        }
        // Second pass: for each corner it appends a line to the corner's start, then the corner
        // itself, then the edge to the next corner.
        for (int cornerIndex = 0; cornerIndex < 4; cornerIndex++) {
            float[] cornerStart = this.pointBuffer;
            cornerStart[0] = this.cornerPaths[cornerIndex].startX;
            cornerStart[1] = this.cornerPaths[cornerIndex].startY;
            this.cornerTransforms[cornerIndex].mapPoints(cornerStart);
            if (cornerIndex == 0) {
                // Only the first corner starts a contour, so the whole outline stays one contour,
                // which close() finishes.
                path.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
            } else {
                path.lineTo(this.pointBuffer[0], this.pointBuffer[1]);
            }
            this.cornerPaths[cornerIndex].applyToPath(this.cornerTransforms[cornerIndex], path);
            if (callback != null) {
                // Store a snapshot of the corner path and its transform in the drawable
                ShapePath cornerPath = this.cornerPaths[cornerIndex];
                Matrix cornerMatrix = this.cornerTransforms[cornerIndex];
                // Callback has no methods, so any implementation other than
                // MaterialShapeDrawable.PathListener throws ClassCastException here.
                MaterialShapeDrawable.PathListener drawableCallback = (MaterialShapeDrawable.PathListener) callback;
                // Bits 0 to 3 flag corners and bits 4 to 7 flag edges (see cornerIndex + 4 below).
                drawableCallback.drawable.containsIncompatibleShadowOp.set(cornerIndex, false);
                ShapePath.PathOperation[] cornerOperations = drawableCallback.drawable.cornerShadowOperation;
                // The connecting shadow is added before the operations are copied, so the snapshot
                // includes it.
                cornerPath.addConnectingShadowIfNecessary(cornerPath.endShadowAngle);
                // The list and matrix are copied because cornerPaths and cornerTransforms are
                // overwritten on the next build.
                cornerOperations[cornerIndex] = new ShapePathSnapshot(cornerPath, new ArrayList<>(cornerPath.operations), new Matrix(cornerMatrix));
            }
            // Wraps around so the edge after corner 3 (top-left) ends at corner 0 (top-right).
            int nextCornerIndex = (cornerIndex + 1) % 4;
            float[] edgeStart = this.pointBuffer;
            edgeStart[0] = this.cornerPaths[cornerIndex].endX;
            edgeStart[1] = this.cornerPaths[cornerIndex].endY;
            this.cornerTransforms[cornerIndex].mapPoints(edgeStart);
            float[] edgeEnd = this.pointBuffer2;
            edgeEnd[0] = this.cornerPaths[nextCornerIndex].startX;
            edgeEnd[1] = this.cornerPaths[nextCornerIndex].startY;
            this.cornerTransforms[nextCornerIndex].mapPoints(edgeEnd);
            // Edge length is the distance from this corner's mapped end to the next corner's
            // mapped start, less 0.001 and floored at zero; for ends at (100,10) and (100,90) it
            // is 79.999.
            float edgeLength = Math.max(((float) Math.hypot(this.pointBuffer[0] - this.pointBuffer2[0], this.pointBuffer[1] - this.pointBuffer2[1])) - 0.001f, 0.0f);
            float[] cornerEnd = this.pointBuffer;
            cornerEnd[0] = this.cornerPaths[cornerIndex].endX;
            cornerEnd[1] = this.cornerPaths[cornerIndex].endY;
            this.cornerTransforms[cornerIndex].mapPoints(cornerEnd);
            // Edges 1 and 3 are horizontal, so the offset is measured along x; edges 0 and 2 use
            // y. For example, with top 0, bottom 100 and a corner end at y=10, centerOffset is 40.
            if (cornerIndex == 1 || cornerIndex == 3) {
                edgeCenter = bounds.centerX();
                pointCoord = this.pointBuffer[0];
            } else {
                edgeCenter = bounds.centerY();
                pointCoord = this.pointBuffer[1];
            }
            float centerOffset = Math.abs(edgeCenter - pointCoord);
            // Restarts the shared edge shape at its local origin before the treatment writes into
            // it.
            this.edgeShapePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            (cornerIndex == 1 ? shapeAppearance.bottomEdge : cornerIndex == 2 ? shapeAppearance.leftEdge : cornerIndex == 3 ? shapeAppearance.topEdge : shapeAppearance.rightEdge).getEdgePath(edgeLength, centerOffset, interpolation, this.edgeShapePath);
            this.edgePath.reset();
            this.edgeShapePath.applyToPath(this.edgeTransforms[cornerIndex], this.edgePath);
            // intersectsCorner changes the path it is given, so each test gets its own copy of
            // edgePath. An edge that overlaps an adjacent corner goes into overlappedEdgePath
            // instead of the main outline.
            if (this.clipEnabled && (intersectsCorner(new Path(this.edgePath), cornerIndex) || intersectsCorner(new Path(this.edgePath), nextCornerIndex))) {
                this.edgePath.op(this.edgePath, this.rectPath, Path.Op.DIFFERENCE);
                float[] edgeOrigin = this.pointBuffer;
                edgeOrigin[0] = this.edgeShapePath.startX;
                edgeOrigin[1] = this.edgeShapePath.startY;
                this.edgeTransforms[cornerIndex].mapPoints(edgeOrigin);
                // Each overlapping edge starts its own contour at its mapped start point, so it is
                // not joined by lines to the main outline.
                this.overlappedEdgePath.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
                this.edgeShapePath.applyToPath(this.edgeTransforms[cornerIndex], this.overlappedEdgePath);
            } else {
                // Without overlap, the edge continues the main contour from the corner's end.
                this.edgeShapePath.applyToPath(this.edgeTransforms[cornerIndex], path);
            }
            if (callback != null) {
                // Store a snapshot of the edge path and its transform in the drawable
                ShapePath edgeShape = this.edgeShapePath;
                Matrix edgeMatrix = this.edgeTransforms[cornerIndex];
                MaterialShapeDrawable.PathListener drawableCallback = (MaterialShapeDrawable.PathListener) callback;
                drawableCallback.drawable.containsIncompatibleShadowOp.set(cornerIndex + 4, false);
                ShapePath.PathOperation[] edgeOperations = drawableCallback.drawable.edgeShadowOperation;
                edgeShape.addConnectingShadowIfNecessary(edgeShape.endShadowAngle);
                edgeOperations[cornerIndex] = new ShapePathSnapshot(edgeShape, new ArrayList<>(edgeShape.operations), new Matrix(edgeMatrix));
            }
        }
        // Closing adds the final segment back to the start of corner 0.
        path.close();
        this.overlappedEdgePath.close();
        // The union runs only when at least one edge was diverted, because an empty
        // overlappedEdgePath would only add cost.
        if (!this.overlappedEdgePath.isEmpty()) {
            path.op(this.overlappedEdgePath, Path.Op.UNION);
        }
    }

    /**
     * Appends the corner at cornerIndex into boundsPath and leaves path cut down to its overlap with
     * that corner. Returns true when the overlap has non-empty bounds.
     */
    public final boolean intersectsCorner(Path path, int cornerIndex) {
        // boundsPath is emptied first, so only this one corner is tested.
        this.boundsPath.reset();
        this.cornerPaths[cornerIndex].applyToPath(this.cornerTransforms[cornerIndex], this.boundsPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.boundsPath.computeBounds(rectF, true);
        path.op(this.boundsPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Any non-empty bounds give true; for example, an overlap of 0.5 by 3 pixels still counts.
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
