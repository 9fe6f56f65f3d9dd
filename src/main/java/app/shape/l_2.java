package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape path (corner or edge) in its own frame: a start point and a list of operations (lines,
 * arcs, and the shadow corners that join them), applied to a Path through a transform.
 */
public class l_2 {
    /** Start x and y. */
    public float a;
    public float b;
    /** End x and y: where the last operation ended. */
    public float c;
    public float d;
    /** The shadow angle reached so far. */
    public float e;
    /** The end shadow angle. */
    public float f;
    /** The operations, in order. */
    public final List<f_2> h = new ArrayList<>();

    public l_2() {
        e(0.0f, 0.0f, 270.0f, 0.0f);
    }

    /** Resets to a start point and its shadow angles, with no operations. */
    public void e(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        a = startX;
        b = startY;
        c = startX;
        d = startY;
        e = startShadowAngle;
        f = endShadowAngle;
        h.clear();
    }

    /** A straight line from the end point to (x, y). */
    public void lineTo(float x, float y) {
        b((float) Math.toDegrees(Math.atan2(y - d, x - c)) + 270.0f);
        h.add(new Line(c, d, x, y));
        c = x;
        d = y;
    }

    /** An arc of the oval, from startAngle through sweepAngle (degrees, clockwise). */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        Arc arc = new Arc(left, top, right, bottom, startAngle, sweepAngle);
        boolean concave = sweepAngle < 0.0f;
        b(concave ? startAngle + 180.0f : startAngle);
        h.add(arc);
        float[] end = arc.point(startAngle + sweepAngle);
        c = end[0];
        d = end[1];
        e = norm(concave ? startAngle + sweepAngle + 180.0f : startAngle + sweepAngle);
    }

    /** Adds the shadow corner that turns the shadow from its angle so far to the given angle. */
    public void b(float angle) {
        angle = norm(angle);
        if (e == angle) {
            return;
        }
        float sweep = norm(angle - e);
        if (sweep <= 180.0f) {
            h.add(new ShadowCorner());
        }
        e = angle;
    }

    /** Applies the operations, transformed by the matrix, to the path. */
    public void c(Matrix matrix, Path path) {
        for (f_2 op : h) {
            op.a(matrix, path);
        }
    }

    private static float norm(float angle) {
        return ((angle % 360.0f) + 360.0f) % 360.0f;
    }

    /** One operation of a shape path, also the unit of its shadow. */
    public abstract static class f_2 {
        /** Applies this operation, transformed by the matrix, to the path. */
        public abstract void a(Matrix matrix, Path path);
    }

    static final class Line extends f_2 {
        final float[] pts;

        Line(float fromX, float fromY, float toX, float toY) {
            pts = new float[] {fromX, fromY, toX, toY};
        }

        @Override
        public void a(Matrix matrix, Path path) {
            float[] p = pts.clone();
            matrix.mapPoints(p);
            if (path.isEmpty()) {
                path.moveTo(p[0], p[1]);
            }
            path.lineTo(p[2], p[3]);
        }
    }

    static final class Arc extends f_2 {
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
        public void a(Matrix matrix, Path path) {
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
    static final class ShadowCorner extends f_2 {
        @Override
        public void a(Matrix matrix, Path path) {
        }
    }
}
