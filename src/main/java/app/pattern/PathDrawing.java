/*
 * Static Path helpers that each combine one Path step with an unrelated arithmetic result, so
 * PatternView can nest them. A line-to or move-to helper appends its segment and returns a value
 * that the caller passes on as the next coordinate. Java evaluates arguments before making the
 * call, so in a nested expression the innermost helper's segment is appended first and the
 * outermost lineTo last. Other helpers draw a path and then reset the path or the paint, or they
 * build strings or set a paint colour. Some are plain aliases of another helper.
 */
package app.pattern;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import format.HexFormat;

import java.util.Random;

public abstract class PathDrawing {
    /**
     * Starts a new subpath at (offset, baseHeight) and returns count * v / x, which is unrelated
     * to that point. For example, height 800 with 76 and 100 returns 608 for the next y. Float
     * division means an x of 0 gives infinity or NaN instead of an exception.
     */
    public static float moveToAndScale(Path path, float offset, float baseHeight, float count, float v, float x) {
        path.moveTo(offset, baseHeight);
        return count * v / x;
    }

    public static float lineToAndSubtract(float count, float v, Path path, float x, float value, float h) {
        path.lineTo(x, count + v);
        return value - h;
    }

    public static float lineToAndSubtractDiff(float count, float v, Path path, float x, float value, float h) {
        path.lineTo(x, count - v);
        return value - h;
    }

    /**
     * Line-to twin of moveToAndScale: it joins the current point to (offset, baseHeight). Width
     * 400 with 72 and 100 returns 288 for the next point's x.
     */
    public static float lineToAndScale(Path path, float offset, float baseHeight, float count, float v, float x) {
        path.lineTo(offset, baseHeight);
        return count * v / x;
    }

    public static float lineToAndMulAdd(float count, float v, Path path, float x, float value, float h, float increment) {
        path.lineTo(x, count + v);
        return value * h + increment;
    }

    public static float lineToAndAdd(float count, float v, Path path, float x, float value, float h) {
        path.lineTo(x, count + v);
        return value + h;
    }
    /**
     * The y coordinate is lastY minus pathStrokeWith / moveBase, so lastY 100 with 12 and 4 gives
     * y 97.
     */
    public static void lineToScaledOffsetY(float pathStrokeWith, float moveBase, float lastY, Path path, float widthLine) {
        path.lineTo(widthLine, lastY - (pathStrokeWith / moveBase));
    }
    public static void moveToOffset(float width, float height, float lastY, Path path, float widthLine) {
        path.moveTo(widthLine, lastY - (width / height));
    }
    public static void lineToAndClose(float count, float v, Path path, float x) {
        path.lineTo(x, count - v);
        path.close();
    }
    public static void lineToSumAndClose(float count, float v, Path path, float x) {
        path.lineTo(x, count + v);
        path.close();
    }
    public static int lineTwiceAndSubtract(Path path, float x1, float y1, float x2, float y2, int value, int h) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return value - h;
    }
    public static void lineTwiceAndClose(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
    /**
     * Integer arithmetic truncates: 401, 72 and 100 give 28872 / 100 = 288, not 288.72. An i of 0
     * throws ArithmeticException.
     */
    public static int lineToAndScaleInt(Path path, float x, float y, int value, int h, int i) {
        path.lineTo(x, y) ;
        return value * h / i;
    }
    public static int closeDrawAndAdd(Path path, Canvas canvas, Path path1, Paint paint, int value, int h) {
        path.close();
        canvas.drawPath(path1, paint);
        return value + h;
    }
    /**
     * The draw comes before the reset, so it sees the full path and path1 is empty afterwards. A
     * later lineTo with no moveTo then starts from the origin.
     */
    public static float drawAndResetAdd(Canvas canvas, Path path1, Paint paint, float value, float h) {
        canvas.drawPath(path1, paint);
        path1.reset();
        return value + h;
    }
    public static float drawAndResetSubtract(Canvas canvas, Path path1, Paint paint, float value, float h) {
        canvas.drawPath(path1, paint);
        path1.reset();
        return value - h;
    }
    public static void drawResetAndMoveTo(Canvas canvas, Path path1, Paint paint, float x, float y) {
        canvas.drawPath(path1, paint);
        path1.reset();
        path1.moveTo(x, y);
    }
    public static void drawSetStyleAndReset(Canvas canvas, Path path1, Paint paint, Paint.Style style) {
        canvas.drawPath(path1, paint);
        paint.setStyle(style);
        path1.reset();
    }
    public static void drawAndResetStyle(Canvas canvas, Path path1, Paint paint, Paint.Style style) {
        drawSetStyleAndReset(canvas, path1, paint, style);
    }
    public static void closeDrawAndReset(Path path, Canvas canvas, Path path1, Paint paint) {
        path.close();
        canvas.drawPath(path1, paint);
        path.reset();
    }
    public static int lineToAndMulSubtract(Path path, float x, float y, int value, int h, int result) {
        path.lineTo(x, y) ;
        return result - value * h;
    }
    public static void lineToScaledY(float y, float h, float factor, Path path, float x) {
        path.lineTo(x, y * h / factor) ;
    }
    public static void lineToPercent(float y, float h, float factor, Path path, float x) {
        lineToScaledY(y, h, factor, path, x);
    }
    public static float lineToAndAddSum(float count, float v, Path path, float x, float value, float h) {
        path.lineTo(x, count - v);
        return value + h;
    }
    public static float lineToAndAddDiff(float count, float v, Path path, float x, float value, float h, float g) {
        path.lineTo(x, count - v);
        return value - h + g;
    }
    /**
     * Paint.reset restores every setting to its default, including colour, style, stroke width,
     * filters and anti-aliasing. Only anti-aliasing is set back, from b.
     */
    public static void drawAndResetAntiAlias(Canvas canvas, Path path1, Paint paint, boolean b) {
        canvas.drawPath(path1, paint);
        paint.reset();
        paint.setAntiAlias(b);
    }
    public static void drawPath(Canvas canvas, Path path1, Paint paint, boolean b) {
        drawAndResetAntiAlias(canvas, path1, paint, b);
    }
    public static void draw(Canvas canvas, Path path1, Paint paint, boolean b) {
        drawAndResetAntiAlias(canvas, path1, paint, b);
    }
    public static float scaleAddSubtract(float a, float b, float c, float value) {
        return a * b + c - value;
    }
    public static void lineToScaledOffset(float count, float moveBase, float lastY, Path path, float widthLine) {
        path.lineTo(widthLine, count / moveBase + lastY);
    }
    /**
     * The point added is (y + h, x): the parameter named y feeds the x coordinate and x feeds the
     * y coordinate.
     */
    public static float lineToXAndAdd(float y, float h, Path path, float x, float value, float i) {
        path.lineTo(y + h, x);
        return value + i;
    }
    /**
     * nextInt(value) yields 0 to value - 1 and throws IllegalArgumentException when value is not
     * positive. The returned string is the whole builder, not only the new digits.
     */
    public static String appendRandomInt(Random random, int value, StringBuilder stringBuilder) {
        stringBuilder.append(random.nextInt(value));
        return stringBuilder.toString();
    }
    public static void appendDifference(int value, int h, StringBuilder stringBuilder) {
        stringBuilder.append(HexFormat.format(value - h));
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in that
     * case the stroke width is left unchanged.
     */
    public static void setColorAndStrokeWidth(String color, Paint paint, float width) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(width);
    }
}
