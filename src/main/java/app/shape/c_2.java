package app.shape;

import android.graphics.RectF;

/** A corner size: a fixed size, whatever the bounds. */
public class c_2 {
    public final float size;

    public c_2(float size) {
        this.size = size;
    }

    public float a(RectF bounds) {
        return size;
    }
}
