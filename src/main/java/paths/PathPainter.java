/*
 * Finishes one shape: closing first adds the edge back to the contour's start, and the reset
 * leaves no colour or style for the next shape.
 */
package paths;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathPainter {
    /** Closes and draws the path, then resets the paint, keeping only anti-aliasing as given. */
    public static void closeAndDraw(Canvas canvas, Path path, Paint paint, boolean antiAlias) {
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        // Needed because reset also clears the anti-alias flag.
        paint.setAntiAlias(antiAlias);
    }
}
