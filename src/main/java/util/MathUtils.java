/*
 * Stateless static helpers that each do one or two drawing steps and hand back a value for the
 * caller's next step; many come as identical copies under different names. The StringBuilder ones
 * start a colour string that setColorAndGetCenterX can complete and parse. The draw-and-reset ones
 * end one shape and start the next on the same Path. The percentage ones turn fractions of a RectF
 * into pixel offsets from a given coordinate.
 */
package util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Small steps of the drawing code: text joins, integer and angle arithmetic, paint and canvas
 * steps that also start a colour string or return the next coordinate, path lines, and the
 * conversion of percentages of a bounds rectangle to pixels. Path helpers take (a, b, c, path, x)
 * and go to the point (x, c + a*b) or (x, c - a*b): y grows downwards, so "above" is c - a*b.
 */
public final class MathUtils {
    /**
     * Plain string join; a null operand becomes the text "null".
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends a number and a suffix, for example "60" and "%", and returns the whole text. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Same as the three-argument concat: it appends to the caller's builder, so the builder's
     * contents grow with each call.
     */
    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** d - a*b/c in integer arithmetic: the mirror of a*b/c measured back from d. */
    public static int scaledRatio(int a, int b, int c, int d) {
        // Division truncates before the subtraction: a=7, b=10, c=3, d=100 gives 70/3 = 23, so 77.
        // c = 0 throws ArithmeticException, and a large a*b can overflow int before the division.
        return d - a * b / c;
    }

    /**
     * Identical to scaledRatio.
     */
    public static int minusScaled(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    /**
     * Identical to scaledRatio and minusScaled.
     */
    public static int subtractFraction(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    /** a*b/c + d in integer arithmetic. */
    public static int mulDivAdd(int a, int b, int c, int d) {
        // Truncation is toward zero, so a=-7, b=10, c=3, d=0 gives -23, not -24.
        return a * b / c + d;
    }

    /** The y of a point at angle (radians) and distance r from centre c: c + r*cos(angle). */
    public static double cosOffset(double angle, int r, int c) {
        // Angle 0 gives c + r and angle PI gives c - r: for r=100, c=200 that is 300 and 100.
        return c + r * Math.cos(angle);
    }

    /**
     * Same formula as cosOffset.
     */
    public static double pointY(double angle, int r, int c) {
        return c + r * Math.cos(angle);
    }

    /** The x of a point at angle (radians) and distance r from centre c: c + r*sin(angle). */
    public static double pointX(double angle, double r, double c) {
        // Angle 0 gives c and angle PI/2 gives c + r: for r=100, c=200 that is 200 and 300.
        return c + r * Math.sin(angle);
    }

    /** Sets the paint style and starts a colour string with prefix. */
    public static StringBuilder withStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    /**
     * Same as withStyle.
     */
    public static StringBuilder styledPaint(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    /**
     * Same as withStyle; the paint keeps this style for every later draw until it is changed or
     * reset.
     */
    public static StringBuilder applyStyle(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    /** Sets the stroke cap and starts a colour string with prefix. */
    public static StringBuilder withStrokeCap(Paint paint, Paint.Cap cap, String prefix) {
        paint.setStrokeCap(cap);
        return new StringBuilder(prefix);
    }

    /**
     * Same as withStrokeCap.
     */
    public static StringBuilder startColorWithCap(Paint paint, Paint.Cap cap, String prefix) {
        paint.setStrokeCap(cap);
        return new StringBuilder(prefix);
    }

    /** Draws the path and starts a colour string with the prefix. */
    public static StringBuilder drawAndStartColor(Canvas canvas, Path path, Paint paint, String prefix) {
        // The path is not reset, so drawing it again later repaints these segments together with
        // any new ones.
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    /** Draws the path, then resets the paint with the given anti-alias flag. */
    public static StringBuilder drawPathAndPrefix(Canvas canvas, Path path, Paint paint, boolean antiAlias, String prefix) {
        // reset also clears the anti-alias flag, which is why the flag is set again right after.
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(antiAlias);
        return new StringBuilder(prefix);
    }

    /** Line to (x, c - a*b). */
    public static void lineAbove(float a, float b, float c, Path path, float x) {
        // a=0.25, b=400, c=200 ends the line at y=100.
        path.lineTo(x, c - a * b);
    }

    /**
     * Same as lineAbove.
     */
    public static void lineToAbove(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    /**
     * Same as lineAbove.
     */
    public static void addCornerLine(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    /** Line to (x, c + a*b). */
    public static void lineBelow(float a, float b, float c, Path path, float x) {
        // The lineAbove example's inputs end here at y=300.
        path.lineTo(x, c + a * b);
    }

    /** Line to (x, c - a*b), then close the contour. */
    public static void lineToAboveAndClose(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
        path.close();
    }

    /** Line to (x, c + a*b), then close the contour. */
    public static void lineToBelowAndClose(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
        path.close();
    }

    /**
     * Same as lineToBelowAndClose.
     */
    public static void lineToAndClose(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
        path.close();
    }

    /** Draws the path, starts a new one and returns the centre x of the bounds. */
    public static float drawAndCenter(Canvas canvas, Path path, Paint paint, RectF bounds) {
        // Resetting after the draw keeps the next shape from redrawing this one's segments.
        canvas.drawPath(path, paint);
        path.reset();
        return bounds.centerX();
    }

    /**
     * Same as drawAndCenter.
     */
    public static float drawAndGetCenterX(Canvas canvas, Path path, Paint paint, RectF bounds) {
        canvas.drawPath(path, paint);
        path.reset();
        return bounds.centerX();
    }

    /** Closes the contour, draws, starts a new path and returns the centre x of the bounds. */
    public static float drawAndGetCenterX(Path contour, Canvas canvas, Path path, Paint paint, RectF bounds) {
        // Only path is drawn and reset; the close of contour shows in the drawing only when both
        // arguments are the same Path.
        contour.close();
        canvas.drawPath(path, paint);
        path.reset();
        return bounds.centerX();
    }

    /** Sets the paint colour from prefix + hex and returns the centre x of the bounds. */
    public static float setColorAndGetCenterX(StringBuilder prefix, String hex, Paint paint, RectF bounds) {
        // The builder is appended to in place, so afterwards it holds the full colour text; for
        // example prefix "#" and hex "FF8000" give "#FF8000". parseColor throws
        // IllegalArgumentException on text it cannot read.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        return bounds.centerX();
    }

    /** Sets the paint colour from prefix + hex, starts a new path and returns the centre x. */
    public static float switchColorAndCenterX(StringBuilder prefix, String hex, Paint paint, Path path, RectF bounds) {
        // Same colour step as setColorAndGetCenterX, plus a path reset so the next shape starts
        // empty.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        path.reset();
        return bounds.centerX();
    }

    /** Draws the path, starts a new one and sets the paint colour to prefix + hex. */
    public static void drawAndSwitchColor(Canvas canvas, Path path, Paint paint, String prefix, String hex) {
        canvas.drawPath(path, paint);
        path.reset();
        // Unlike setColorAndGetCenterX, the prefix is a String, so nothing the caller holds is
        // changed.
        paint.setColor(Color.parseColor(prefix + hex));
    }

    /** c + width*p/q: p percent (of q) to the right of c. */
    public static float toPixelX(RectF bounds, float p, float q, float c) {
        // Width 400, p 25, q 100, c 50 gives 150; q = 0 gives an infinite or NaN result rather
        // than an exception.
        return c + bounds.width() * p / q;
    }

    /**
     * Same as toPixelX.
     */
    public static float shiftRightByPercent(RectF bounds, float p, float q, float c) {
        return c + bounds.width() * p / q;
    }

    /**
     * Same as toPixelX: it moves right, while offsetY moves up.
     */
    public static float offsetX(RectF bounds, float p, float q, float c) {
        return c + bounds.width() * p / q;
    }

    /** c - width*p/q: to the left of c. */
    public static float toPixelXAlt(RectF bounds, float p, float q, float c) {
        // With the toPixelX example's numbers this gives -50.
        return c - bounds.width() * p / q;
    }

    /**
     * Same as toPixelXAlt.
     */
    public static float shiftLeftByPercent(RectF bounds, float p, float q, float c) {
        return c - bounds.width() * p / q;
    }

    /** c + height*p/q: below c. */
    public static float toPixelY(RectF bounds, float p, float q, float c) {
        return c + bounds.height() * p / q;
    }

    /**
     * Same as toPixelY.
     */
    public static float shiftDownByPercent(RectF bounds, float p, float q, float c) {
        return c + bounds.height() * p / q;
    }

    /** c - height*p/q: above c. */
    public static float toPixelYAlt(RectF bounds, float p, float q, float c) {
        return c - bounds.height() * p / q;
    }

    /**
     * Same as toPixelYAlt.
     */
    public static float shiftUpByPercent(RectF bounds, float p, float q, float c) {
        return c - bounds.height() * p / q;
    }

    /**
     * Same as toPixelYAlt.
     */
    public static float offsetY(RectF bounds, float p, float q, float c) {
        return c - bounds.height() * p / q;
    }
}
