package app.shape;

import u5.l5_2;

/**
 * A shape's appearance: corner treatments a b c d and corner sizes e_4 f g h (top-left,
 * top-right, bottom-right, bottom-left), edge treatments i j k l (top, right, bottom, left).
 */
public class i_2 {
    public l5_2 a;
    public l5_2 b;
    public l5_2 c;
    public l5_2 d;
    public c_2 e_4;
    public c_2 f;
    public c_2 g;
    public c_2 h;
    public EdgeTreatment i = new EdgeTreatment();
    public EdgeTreatment j = new EdgeTreatment();
    public EdgeTreatment k = new EdgeTreatment();
    public EdgeTreatment l = new EdgeTreatment();

    /** All four corners with one treatment and one size, and straight edges. */
    public i_2(l5_2 corner, c_2 size) {
        a = b = c = d = corner;
        e_4 = f = g = h = size;
    }

    /** An edge: draws itself along x from the path's start; straight by default. */
    public static class EdgeTreatment {
        public void f(float length, float center, float interpolation, l_2 path) {
            path.lineTo(length, 0.0f);
        }
    }
}
