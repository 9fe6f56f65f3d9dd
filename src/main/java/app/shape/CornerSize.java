package app.shape;

import android.graphics.RectF;

/** A corner size: a fixed size, whatever the bounds. */
public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
