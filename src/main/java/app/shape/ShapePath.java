package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape path (corner or edge) in its own frame: a start point and a list of operations (lines,
 * arcs, and the shadow corners that join them), applied to a Path through a transform.
 */
public class ShapePath {
    /** Start x and y. */
    public float startX;
    public float startY;
    /** End x and y: where the last operation ended. */
    public float endX;
    public float endY;
    /** The shadow angle reached so far. */
    public float currentShadowAngle;
    /** The end shadow angle. */
    public float endShadowAngle;
    /** The operations, in order. */
    public final List<PathOperation> operations = new ArrayList<>();

    public ShapePath() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    /** Resets to a start point and its shadow angles, with no operations. */
    public void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        endX = startX;
        endY = startY;
        currentShadowAngle = startShadowAngle;
        this.endShadowAngle = endShadowAngle;
        operations.clear();
    }

    /** A straight line from the end point to (x, y). */
    public void lineTo(float x, float y) {
        addConnectingShadowIfNecessary((float) Math.toDegrees(Math.atan2(y - endY, x - endX)) + 270.0f);
        operations.add(new Line(endX, endY, x, y));
        endX = x;
        endY = y;
    }

    /** An arc of the oval, from startAngle through sweepAngle (degrees, clockwise). */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        Arc arc = new Arc(left, top, right, bottom, startAngle, sweepAngle);
        boolean concave = sweepAngle < 0.0f;
        addConnectingShadowIfNecessary(concave ? startAngle + 180.0f : startAngle);
        operations.add(arc);
        float[] end = arc.point(startAngle + sweepAngle);
        endX = end[0];
        endY = end[1];
        currentShadowAngle = normalizeAngle(concave ? startAngle + sweepAngle + 180.0f : startAngle + sweepAngle);
    }

    /** Adds the shadow corner that turns the shadow from its angle so far to the given angle. */
    public void addConnectingShadowIfNecessary(float angle) {
        angle = normalizeAngle(angle);
        if (currentShadowAngle == angle) {
            return;
        }
        float sweep = normalizeAngle(angle - currentShadowAngle);
        if (sweep <= 180.0f) {
            operations.add(new ShadowCorner());
        }
        currentShadowAngle = angle;
    }

    /** Applies the operations, transformed by the matrix, to the path. */
    public void applyToPath(Matrix matrix, Path path) {
        for (PathOperation op : operations) {
            op.applyToPath(matrix, path);
        }
    }

    private static float normalizeAngle(float angle) {
        return ((angle % 360.0f) + 360.0f) % 360.0f;
    }

    /** One operation of a shape path, also the unit of its shadow. */
    public abstract static class PathOperation {
        /** Applies this operation, transformed by the matrix, to the path. */
        public abstract void applyToPath(Matrix matrix, Path path);
    }

    static final class Line extends PathOperation {
        final float[] pts;

        Line(float fromX, float fromY, float toX, float toY) {
            pts = new float[] {fromX, fromY, toX, toY};
        }

        @Override
        public void applyToPath(Matrix matrix, Path path) {
            float[] p = pts.clone();
            matrix.mapPoints(p);
            if (path.isEmpty()) {
                path.moveTo(p[0], p[1]);
            }
            path.lineTo(p[2], p[3]);
        }
    }

    static final class Arc extends PathOperation {
        final float cx, cy, rx, ry, start, sweep;

        Arc(float left, float top, float right, float bottom, float start, float sweep) {
            cx = (left + right) / 2;
            cy = (top + bottom) / 2;
            rx = (right - left) / 2;
            ry = (bottom - top) / 2;
            this.start = start;
            this.sweep = sweep;
        }

        float[] point(float angle) {
            double t = Math.toRadians(angle);
            return new float[] {(float) (cx + rx * Math.cos(t)), (float) (cy + ry * Math.sin(t))};
        }

        /** Cubic segments of at most 90 degrees each, mapped by the matrix. */
        @Override
        public void applyToPath(Matrix matrix, Path path) {
            int n = Math.max(1, (int) Math.ceil(Math.abs(sweep) / 90.0f - 1e-4f));
            double step = Math.toRadians(sweep) / n;
            double k = 4.0 / 3.0 * Math.tan(step / 4);
            double t = Math.toRadians(start);
            float[] first = point(start);
            matrix.mapPoints(first);
            if (path.isEmpty()) {
                path.moveTo(first[0], first[1]);
            }
            for (int i = 0; i < n; i++) {
                double t2 = t + step;
                double c1 = Math.cos(t), s1 = Math.sin(t), c2 = Math.cos(t2), s2 = Math.sin(t2);
                float[] p = {
                    (float) (cx + rx * (c1 - k * s1)), (float) (cy + ry * (s1 + k * c1)),
                    (float) (cx + rx * (c2 + k * s2)), (float) (cy + ry * (s2 - k * c2)),
                    (float) (cx + rx * c2), (float) (cy + ry * s2)};
                matrix.mapPoints(p);
                path.cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
                t = t2;
            }
        }
    }

    /** The shadow's turn at a sharp join: it adds nothing to the outline. */
    static final class ShadowCorner extends PathOperation {
        @Override
        public void applyToPath(Matrix matrix, Path path) {
        }
    }
}
