/*
 * One static helper with no state: the paint is changed in place, and a new builder holding prefix
 * is returned.
 */
package drawing;

import android.graphics.Paint;

/** A paint step of the drawing code: sets the paint style and starts a colour string. */
public final class PaintSupport {
    /** Sets the paint style and starts a colour string with prefix. */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
