/*
 * Passes calls through to PathDrawing with identical arguments and results, so these names add no
 * behaviour of their own to the int line helpers.
 */
package app.pattern;

import android.graphics.Path;

/**
 * PathDrawing's int line helpers under the names that PatternView2 and PatternView3 call.
 */
public final class PathUtils {
    public static int lineToThenRatio(Path path, float x, float y, int a, int b, int c) {
        return PathDrawing.lineToAndScaleInt(path, x, y, a, b, c);
    }

    public static int lineToThenInset(Path path, float x, float y, int a, int b, int c) {
        return PathDrawing.lineToAndMulSubtract(path, x, y, a, b, c);
    }
}
