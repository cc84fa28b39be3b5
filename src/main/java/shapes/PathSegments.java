/*
 * Adds the last two edges of a contour: to (x, c + a*b), then back to its first point.
 */
package shapes;

import android.graphics.Path;

public final class PathSegments {
    /** Ends a contour with a line to (x, c + a*b) and closes it. */
    public static void lastLineTo(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
        path.close();
    }
}
