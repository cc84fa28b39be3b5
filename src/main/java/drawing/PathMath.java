/*
 * Static arithmetic for paths: points offset from a centre c by a fraction p/q of a rectangle's
 * side, and lines that end a contour.
 */
package drawing;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathMath {
    public static void lineToAboveAndClose(float a, float b, float c, Path path, float x) {
        // a 2, b 5, c 100 gives y 90; close then joins back to the contour's start.
        path.lineTo(x, c - a * b);
        path.close();
    }

    public static void lineToBelowAndClose(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
        path.close();
    }

    /** c less p/q of the rectangle's width. */
    public static float leftOfCenter(RectF rect, float p, float q, float c) {
        // Width 200 with p 1, q 4 and c 100 gives 50.
        return c - rect.width() * p / q;
    }

    public static float rightOfCenter(RectF rect, float p, float q, float c) {
        return c + rect.width() * p / q;
    }

    public static float aboveCenter(RectF rect, float p, float q, float c) {
        return c - rect.height() * p / q;
    }

    public static float belowCenter(RectF rect, float p, float q, float c) {
        return c + rect.height() * p / q;
    }
}
