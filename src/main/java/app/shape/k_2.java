package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/** A snapshot of a shape path's operations and of the transform that placed them. */
public class k_2 extends l_2.f_2 {
    public final List<l_2.f_2> operations;
    public final Matrix matrix;

    public k_2(l_2 shape, List<l_2.f_2> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }

    /** Applies the recorded operations under the recorded transform, then the given one. */
    @Override
    public void a(Matrix matrix, Path path) {
        Matrix combined = new Matrix(matrix);
        combined.preConcat(this.matrix);
        for (l_2.f_2 op : operations) {
            op.a(combined, path);
        }
    }
}
