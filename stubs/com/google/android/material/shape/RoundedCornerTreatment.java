/* Stand-in for Material's RoundedCornerTreatment: draws a rounded corner. */
package com.google.android.material.shape;

import app.shape.ShapePath;

public class RoundedCornerTreatment {
    /**
     * A rounded corner of radius size * interpolation, from (0, radius) to (radius, 0) around the
     * corner at the origin; a zero radius gives a sharp corner.
     */
    public void getCornerPath(ShapePath path, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        path.reset(0.0f, radius, 180.0f, 180.0f + angle);
        path.addArc(0.0f, 0.0f, 2 * radius, 2 * radius, 180.0f, angle);
    }
}
