package drawing;

import android.graphics.Paint;

/** Outlined paint step. */
public final class PaintSupport {
    /** Sets the paint style and starts a colour string with prefix. */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
