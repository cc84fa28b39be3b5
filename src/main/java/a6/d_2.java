package a6;

import android.graphics.Color;
import android.graphics.Paint;

/** Outlined colour steps: a colour is "#" (plus an optional alpha) followed by a hex colour. */
public final class d_2 {
    /** Appends hex to the prefix and returns the parsed colour. */
    public static int parseColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** Appends hex to the prefix and sets the result as the paint colour. */
    public static void applyPaintColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Sets the paint colour to prefix + hex. */
    public static void setPaintColor(String prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /**
     * Stands where a slide callback would be told of a move. The side sheet registers no such
     * callback, and its caller throws right after, so there is nothing to do here.
     */
    public static void s(Object callback) {
    }
}
