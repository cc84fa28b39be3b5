/*
 * Static one-step helpers: each performs a single Path, Canvas or Paint operation and then returns
 * a computed number, so a drawing routine can chain coordinates through calls. Many methods share
 * one body under different names, so read the body, not the name. Int results follow Java integer
 * rules: the product is formed before the truncating division, and a zero int divisor throws
 * ArithmeticException. Paths and paints are changed in place and shared with the caller, so the
 * call order decides what each drawPath shows.
 */
package app.pattern;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One-line drawing steps, as PathDrawing's: each does its path, canvas or paint step first, then
 * returns a value worked out from its remaining numbers only, which the caller uses as its next
 * coordinate. a/b/c/d are those numbers; a point "above" c is c - a*b (y grows downwards).
 */
public final class PathBuilder {
    // moveTo(x, c - a*b): a point above c
    public static void moveToAbove(float a, float b, float c, Path path, float x) {
        // Example: a=2, b=10, c=100 moves to (x, 80). A negative a or b puts the point below c
        // instead.
        path.moveTo(x, c - a * b);
    }

    /**
     * Same computation as moveToAbove.
     */
    public static void moveAbove(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /**
     * Same computation as moveToAbove.
     */
    public static void moveToScaled(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /**
     * Same computation as moveToAbove.
     */
    public static void moveToFromBottom(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /**
     * Despite the name, this only starts a new subpath at (x, c - a*b) and adds no segment.
     */
    public static void addTick(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /**
     * Despite the name, this only starts a new subpath at (x, c - a*b) and adds no curve.
     */
    public static void addCurveUp(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /**
     * Same computation as moveToAbove.
     */
    public static void moveToMinusProduct(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    // moveTo(x, c + a*b): a point below c
    public static void moveToBelow(float a, float b, float c, Path path, float x) {
        // Example: a=2, b=10, c=100 moves to (x, 120).
        path.moveTo(x, c + a * b);
    }

    public static void moveBelow(float a, float b, float c, Path path, float x) {
        // Same computation as moveToBelow.
        path.moveTo(x, c + a * b);
    }

    public static void moveTo(float a, float b, float c, Path path, float x) {
        // Same computation as moveToBelow; this is the float overload, not the one that returns
        // c*d.
        path.moveTo(x, c + a * b);
    }

    public static void moveToFromTop(float a, float b, float c, Path path, float x) {
        // Same computation as moveToBelow.
        path.moveTo(x, c + a * b);
    }

    public static void addTickUp(float a, float b, float c, Path path, float x) {
        // Despite the name, this only starts a new subpath at (x, c + a*b) and adds no segment.
        path.moveTo(x, c + a * b);
    }

    public static void addTopCurve(float a, float b, float c, Path path, float x) {
        // Despite the name, this only starts a new subpath and adds no curve.
        path.moveTo(x, c + a * b);
    }

    public static void addPoint(float a, float b, float c, Path path, float x) {
        // Only starts a new subpath at (x, c + a*b).
        path.moveTo(x, c + a * b);
    }

    public static void moveToPlusProduct(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a * b);
    }

    public static void moveToLevel(float scale, float level, float base, Path path, float x) {
        // The moveToBelow formula with named parameters: scale 4, level 5, base 10 gives y 30.
        path.moveTo(x, base + scale * level);
    }

    public static void moveToPlusQuotient(float a, float b, float c, Path path, float x) {
        // Float division: a=10, b=4, c=50 gives y 52.5. b=0 yields an infinite y rather than an
        // exception.
        path.moveTo(x, c + a / b);
    }

    /** Stops the line gap above (x, a/b), at the outline of the mark drawn there next. */
    public static void lineToInset(float a, float b, float gap, Path path, float x) {
        // Example: a=200, b=2, gap=8 ends the line at y 92.
        path.lineTo(x, a / b - gap);
    }

    // lineTo / moveTo (x, y), then a * b / c
    public static int moveToThenScale(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // The product comes first: a=7, b=3, c=2 returns 21/2 = 10, where 7*(3/2) would give 7. A
        // large a*b can overflow int before the division.
        return a * b / c;
    }

    public static int moveToThenRatio(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Same body as moveToThenScale.
        return a * b / c;
    }

    public static int moveAndFraction(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Same body as moveToThenScale.
        return a * b / c;
    }

    // moveTo (x, y), then c - a * b
    public static int moveToThenInset(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Example: a=3, b=4, c=20 returns 8.
        return c - a * b;
    }

    public static int moveToThenShift(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Same body as moveToThenInset.
        return c - a * b;
    }

    public static int moveToReturnMirrored(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Same body as moveToThenInset.
        return c - a * b;
    }

    public static int moveAndInset(Path path, float x, float y, int a, int b, int c) {
        path.moveTo(x, y);
        // Same body as moveToThenInset.
        return c - a * b;
    }

    // lineTo (x, y), then c - a / b
    public static int lineToThenInset(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // a/b truncates toward zero first: a=7, b=2, c=10 returns 7.
        return c - a / b;
    }

    public static int lineToThenDiff(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // Same body as lineToThenInset.
        return c - a / b;
    }

    public static int lineToThenAdd(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // Example: a=7, b=2, c=10 returns 3 + 10 = 13.
        return a / b + c;
    }

    public static int lineToThenSum(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // Same body as lineToThenAdd.
        return a / b + c;
    }

    public static int lineToThenSubtract(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // Example: a=7, b=2, c=1 returns 3 - 1 = 2.
        return a / b - c;
    }

    public static int lineToThenStep(Path path, float x, float y, int a, int b, int c) {
        path.lineTo(x, y);
        // Same body as lineToThenSubtract.
        return a / b - c;
    }

    public static float lineToScaledYAndSubtract(float a, float b, float c, Path path, float x, float d, float e) {
        // y is a*b/c in float, so it is not truncated. The return uses only d and e: d=5, e=2
        // gives 3.
        path.lineTo(x, a * b / c);
        return d - e;
    }

    // lineTo / moveTo (x, a/b), then c * d
    public static int lineTo(float a, float b, Path path, float x, int c, int d) {
        // y is a/b in float, while the returned c*d is an int product: c=6, d=7 returns 42.
        path.lineTo(x, a / b);
        return c * d;
    }

    public static int lineToReturnScaled(float a, float b, Path path, float x, int c, int d) {
        // Same body as lineTo.
        path.lineTo(x, a / b);
        return c * d;
    }

    public static int moveTo(float a, float b, Path path, float x, int c, int d) {
        // Same as lineTo, but starts a new subpath instead of drawing a segment.
        path.moveTo(x, a / b);
        return c * d;
    }

    public static int moveToReturnScaled(float a, float b, Path path, float x, int c, int d) {
        // Same body as the int-returning moveTo.
        path.moveTo(x, a / b);
        return c * d;
    }

    // draw the path and start the next one
    public static int drawPathThenDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        // Resetting after the draw empties the path, so the next shape starts fresh. The quotient
        // truncates: a=9, b=2 returns 4.
        canvas.drawPath(path, paint);
        path.reset();
        return a / b;
    }

    public static int drawResetThenDivide(Canvas canvas, Path path, Paint paint, int a, int b) {
        // Same body as drawPathThenDivide.
        canvas.drawPath(path, paint);
        path.reset();
        return a / b;
    }

    public static int drawReset(Canvas canvas, Path path, Paint paint, int a, int b) {
        canvas.drawPath(path, paint);
        path.reset();
        // Returns a product: a=3, b=4 gives 12.
        return a * b;
    }

    public static int drawResetScaled(Canvas canvas, Path path, Paint paint, int a, int b) {
        // Same body as drawReset.
        canvas.drawPath(path, paint);
        path.reset();
        return a * b;
    }

    public static int drawPathThenInset(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        canvas.drawPath(path, paint);
        path.reset();
        // Example: a=2, b=5, c=30 returns 20.
        return c - a * b;
    }

    public static int drawResetThenOffset(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        // Same body as drawPathThenInset.
        canvas.drawPath(path, paint);
        path.reset();
        return c - a * b;
    }

    public static int drawResetMirrored(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        // Same body as drawPathThenInset.
        canvas.drawPath(path, paint);
        path.reset();
        return c - a * b;
    }

    /** Draws without a reset: the callers reset the path themselves. */
    public static int drawPathThenScale(Canvas canvas, Path path, Paint paint, int a, int b, int c) {
        canvas.drawPath(path, paint);
        // Example: a=5, b=6, c=4 returns 30/4 = 7.
        return a * b / c;
    }

    public static int resetThenScale(Path path, int a, int b, int c) {
        // Clears without drawing, so whatever was built since the last draw is dropped.
        path.reset();
        return a * b / c;
    }

    public static int resetThenRatio(Path path, int a, int b, int c) {
        // Same body as resetThenScale.
        path.reset();
        return a * b / c;
    }

    public static int scaledMinus(int a, int b, int c, int d) {
        // No drawing: a=10, b=3, c=4, d=1 gives 30/4 - 1 = 6.
        return a * b / c - d;
    }

    public static int ratioMinus(int a, int b, int c, int d) {
        // Same body as scaledMinus.
        return a * b / c - d;
    }

    // marks at the ends of GlyphView2's lines
    public static int drawMarked(GlyphView2 view, float x, float y, Canvas canvas, Path path, int c, int d) {
        // Marks (x, y) through the view's drawBlob, then clears the path, and returns c*d.
        view.drawBlob(x, y, canvas);
        path.reset();
        return c * d;
    }

    public static int drawDotted(GlyphView2 view, float x, float y, Canvas canvas, Path path, int c, int d) {
        // Same as drawMarked, but marks through drawDot.
        view.drawDot(x, y, canvas);
        path.reset();
        return c * d;
    }

    public static int finishLine(float a, float b, GlyphView2 view, float x, Canvas canvas, int c, int d) {
        // No reset here: the path keeps its contents. The mark goes at (x, a/b) in float.
        view.drawBlob(x, a / b, canvas);
        return c * d;
    }

    // paint steps
    public static void closeDrawAndSetStyle(Path path, Canvas canvas, Path drawn, Paint paint, Paint.Style style) {
        // Closes path but draws drawn, which need not be the same Path object. The new style
        // applies only to later draws, not to this one.
        path.close();
        canvas.drawPath(drawn, paint);
        paint.setStyle(style);
    }

    public static void setColorAndDraw(String color, Paint paint, Canvas canvas, Path path, Paint drawPaint) {
        // The colour goes on paint, but the draw uses drawPaint. The new colour shows now only
        // when the two are the same object. parseColor throws IllegalArgumentException on an
        // unparsable string.
        paint.setColor(Color.parseColor(color));
        canvas.drawPath(path, drawPaint);
    }

    public static StringBuilder closeAndDraw(Path path, Canvas canvas, Path drawn, Paint paint, String prefix) {
        // Returns a new builder holding prefix, ready for one of the colour helpers below to
        // append a hex.
        path.close();
        canvas.drawPath(drawn, paint);
        return new StringBuilder(prefix);
    }

    public static StringBuilder withStroke(float width, float divisor, Paint paint, String prefix) {
        // The width is divided in float: 24 / 8 gives 3, and a divisor of 0 gives an infinite
        // width.
        paint.setStrokeWidth(width / divisor);
        return new StringBuilder(prefix);
    }

    // sets the colour prefix + hex and clears the path for the next shape
    public static void applyStroke(StringBuilder prefix, String hex, Paint paint, Path path) {
        // append changes prefix itself: '#' plus 'ff0000' parses as '#ff0000', but a second call
        // with the same builder appends again. Each builder serves one call.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        path.reset();
    }

    public static void setColorAndReset(StringBuilder prefix, String hex, Paint paint, Path path) {
        // Same body as applyStroke.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        path.reset();
    }

    public static void applyColorAndReset(StringBuilder prefix, String hex, Paint paint, Path path) {
        // Same body as applyStroke.
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        path.reset();
    }
}
