package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/** A snapshot of a shape path's operations and of the transform that placed them. */
public class ShapePathSnapshot extends ShapePath.PathOperation {
    public final List<ShapePath.PathOperation> operations;
    public final Matrix matrix;

    public ShapePathSnapshot(ShapePath shape, List<ShapePath.PathOperation> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }

    /** Applies the recorded operations under the recorded transform, then the given one. */
    @Override
    public void applyToPath(Matrix matrix, Path path) {
        Matrix combined = new Matrix(matrix);
        combined.preConcat(this.matrix);
        for (ShapePath.PathOperation op : operations) {
            op.applyToPath(combined, path);
        }
    }
}
