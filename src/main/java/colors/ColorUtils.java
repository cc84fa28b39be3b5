/*
 * Stateless static helpers. The StringBuilder forms append to the caller's builder, so each call
 * needs a fresh one. Every colour goes through Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot read.
 */
package colors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import format.HexFormat;

/**
 * Colour, small arithmetic, text and layout-size steps shared by the views. A colour is built
 * from a prefix ("#" plus an optional alpha such as "4D") and a hex colour without '#'.
 */
public final class ColorUtils {
    /** Appends hex to the prefix and sets the result as the paint colour. */
    public static void applyColor(StringBuilder prefix, String hex, Paint paint) {
        // The appended hex stays in prefix: a builder reused for a second call yields a string
        // such as "#FF0000FF0000", which fails to parse.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /**
     * Behaves exactly as applyColor, including leaving hex appended to prefix.
     */
    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Sets the paint colour to prefix + hex. */
    public static void setPaintColor(String prefix, String hex, Paint paint) {
        // This String form leaves the caller's prefix unchanged.
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /**
     * Behaves exactly as applyColor, including leaving hex appended to prefix.
     */
    public static void applyHexColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    /** Appends the hex alpha of the percentage and the colour: (20, "#", "FF0000") gives "#33FF0000". */
    public static String withAlpha(int percent, StringBuilder prefix, String color) {
        // Appends to prefix as well, so a builder reused after this call still carries the alpha
        // and colour.
        return prefix.append(HexFormat.toHex(percent)).append(color).toString();
    }

    /** The same with the alpha of percent - delta: (50, 20, "#", "FF0000") gives "#4DFF0000". */
    public static String withAlphaLess(int percent, int delta, StringBuilder prefix, String color) {
        return withAlpha(percent - delta, prefix, color);
    }

    /** Appends hex to the prefix and returns the parsed colour. */
    public static int parseColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /** d - a*b/c, for example the bottom twin of a y measured a*b/c from the top. */
    public static float subtractScaled(float a, float b, float c, float d) {
        // Floating-point: (3, 100, 4, 100) gives 25. A c of 0 gives an infinity or NaN rather than
        // throwing.
        return d - a * b / c;
    }

    /** d + a*b/c in integer arithmetic. */
    public static int scaledFraction(int a, int b, int c, int d) {
        // Evaluated as (a*b)/c with truncation: (7, 10, 3, 5) gives 70 / 3 = 23, then 28. A c of 0
        // throws ArithmeticException, and a large a*b can overflow before the division.
        return d + a * b / c;
    }

    /**
     * Identical to scaledFraction.
     */
    public static int scaledPlus(int a, int b, int c, int d) {
        return d + a * b / c;
    }

    /** a*b + c + d. */
    public static int scaledOffset(int a, int b, int c, int d) {
        // (3, 4, 5, 6) gives 23.
        return a * b + c + d;
    }

    /**
     * Identical to scaledOffset.
     */
    public static int timesPlus(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /** Sets the string resource resId as the text of view. */
    public static void applyText(Context context, int resId, TextView view) {
        // getString throws Resources.NotFoundException for an id with no string.
        view.setText(context.getResources().getString(resId));
    }

    /**
     * Identical to applyText.
     */
    public static void setTextResource(Context context, int resId, TextView view) {
        view.setText(context.getResources().getString(resId));
    }

    /** Gives view a width and height (px, or -1 MATCH_PARENT / -2 WRAP_CONTENT). */
    public static void applyLayoutSize(int width, int height, View view) {
        // Replaces any params already set, so margins, weights or gravity given earlier are lost.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
