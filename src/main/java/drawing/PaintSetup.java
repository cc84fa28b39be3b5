/*
 * One static helper with no state; the paint is changed in place.
 */
package drawing;

import android.graphics.Paint;

/** A paint step of the drawing code: sets the stroke width and starts a colour string. */
public final class PaintSetup {
    /** Sets the stroke width to width / divisor and starts a colour string with prefix. */
    public static StringBuilder withStroke(float width, float divisor, Paint paint, String prefix) {
        // Float division: a width of 10 over 4 gives a stroke of 2.5.
        paint.setStrokeWidth(width / divisor);
        return new StringBuilder(prefix);
    }
}
