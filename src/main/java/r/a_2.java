package r;

import android.graphics.Paint;

/** Outlined paint step. */
public final class a_2 {
    /** Sets the paint style and starts a colour string with prefix. */
    public static StringBuilder setStyleAndPrefix(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
