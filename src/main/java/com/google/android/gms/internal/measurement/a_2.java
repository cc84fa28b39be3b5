package com.google.android.gms.internal.measurement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import format.HexFormat;

/**
 * The app's own outlined drawing and colour steps (not a Play-services class): each does its path,
 * canvas or string step and returns what the caller needs next.
 */
public final class a_2 {
    /** The x of a point at radius r and the given angle (radians) from the centre c. */
    public static double A(double angle, double r, double c) {
        return c + r * Math.sin(angle);
    }

    /** Appends the hex alpha of percent - delta and the colour, so "#" + (50, 20, "FF0000") gives "#4DFF0000". */
    public static String h(int percent, int delta, StringBuilder sb, String color) {
        return i(percent - delta, sb, color);
    }

    /** Appends the hex alpha of the percentage and the colour: (20, "#", "FF0000") gives "#33FF0000". */
    public static String i(int percent, StringBuilder sb, String color) {
        return sb.append(HexFormat.toHex(percent)).append(color).toString();
    }

    /** Draws the path and starts a colour string with the prefix. */
    public static StringBuilder n(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    public static void q(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }

    public static void z(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }
}
