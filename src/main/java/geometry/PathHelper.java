/*
 * Starts a new contour at (x, c + a*b); a=0.5, b=100, c=20 gives y=70.
 */
package geometry;

import android.graphics.Path;

public final class PathHelper {
    public static void moveToOffset(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a * b);
    }
}
