/*
 * Draws a circular glyph in three styles, with drawGradient, drawTwoTone and drawPlain as the
 * entry points. All geometry is scaled from the inherited size and bounds. The methods share
 * inherited scratch fields: circleX, circleY and circleRadius set the anchor that drawOutline and
 * drawRing read, and arcX, arcY, arcRadius and oval are overwritten freely. One Path and one Paint
 * are reused throughout, so the order of reset, style and fill-type changes decides what each draw
 * call paints. drawOutline resets the path itself, but drawRing only appends to whatever the path
 * already holds.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import colors.ColorUtils;
import base.BaseIconView;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import util.MathUtils;

/**
 * Circle glyph, drawn in gradient, flat-color and stroke styles.
 */
public final class CircleGlyphView extends BaseIconView {

    public CircleGlyphView(Context context, IconConfig config) {
        super(context, config);
    }

    /**
     * The gradient runs vertically from 0.1*size above the centre to 0.25*size below it. The
     * outline is drawn before the shader is set, so it uses the paint's earlier state, and only
     * the ring group is painted with the gradient.
     */
    @Override
    public final void drawGradient(Canvas canvas) {
        RectF b = bounds;

        // Gradient direction
        setupGradient(
                b.centerX(), b.centerY() - size * 0.1f,
                b.centerX(), size * 0.25f + b.centerY(),
                0f, 1f);

        circleX = MathUtils.setColorAndGetCenterX(new StringBuilder("#"), primaryColor, paint, b);
        circleY = b.centerY();
        // Half of size, so the outline spans the full glyph; with size 100 the radius is 50.
        circleRadius = size * 0.5f;
        drawOutline(canvas);
        paint.setShader(shader);
        // drawOutline leaves its outline in the path. Without this reset, drawRing would append to
        // it and the outline would be painted again with the gradient.
        path.reset();
        drawRing(canvas);
    }

    /**
     * Each shape resets the path before it is added, and circleX, circleY and circleRadius are
     * reused as scratch values for every shape. The small dots, large circle and bars come first,
     * and the later pieces follow the color change made inside the chained helper call.
     */
    @Override
    public final void drawTwoTone(Canvas canvas) {
        RectF b = bounds;
        ColorUtils.applyColor(new StringBuilder("#"), secondaryColor, paint);

        // With size 100, each dot has radius 4 and sits 32.7 left of the centre and 0.2 below it.
        circleX = b.centerX() - size * 0.327f;
        circleY = b.centerY() + size * 0.002f;
        circleRadius = size * 0.04f;
        path.reset();
        path.addCircle(circleX, circleY, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Only y changes, so the second dot lies 19.3 below the first with the same x and radius.
        circleY = b.centerY() + size * 0.195f;
        path.reset();
        path.addCircle(circleX, circleY, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        circleX = b.centerX() + size * 0.17f;
        circleY = b.centerY() + size * 0.15f;
        // With size 100 the radius is 21.3. The four bars below are offset from this circle as
        // fractions of its radius: half-widths of 0.85r or 0.95r, at vertical offsets 0.535,
        // 0.158, 0.21 and 0.6.
        circleRadius = size * 0.213f;
        path.reset();
        path.addCircle(circleX, circleY, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToAbove(circleRadius, 0.535f, circleY, path, circleX - circleRadius * 0.85f);
        MathUtils.lineAbove(circleRadius, 0.535f, circleY, path, circleX + circleRadius * 0.85f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToAbove(circleRadius, 0.158f, circleY, path, circleX - circleRadius * 0.95f);
        MathUtils.lineAbove(circleRadius, 0.158f, circleY, path, circleX + circleRadius * 0.95f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToBelow(circleRadius, 0.21f, circleY, path, circleX - circleRadius * 0.95f);
        MathUtils.lineBelow(circleRadius, 0.21f, circleY, path, circleX + circleRadius * 0.95f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToBelow(circleRadius, 0.6f, circleY, path, circleX - circleRadius * 0.8f);
        MathUtils.lineBelow(circleRadius, 0.6f, circleY, path, circleX + circleRadius * 0.8f);

        // Draws the pending path, then switches to the stroke color
        circleX = MathUtils.setColorAndGetCenterX(MathUtils.drawAndStartColor(canvas, path, paint, "#"), primaryColor, paint, b)
                + size * 0.4f;
        // With size 100 this circle has radius 5.4 and sits 43.1 above the centre.
        circleY = b.centerY() - size * 0.431f;
        circleRadius = size * 0.054f;
        path.reset();
        path.addCircle(circleX, circleY, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        circleX = b.centerX() - size * 0.343f;
        circleY = b.centerY() - size * 0.17f;
        circleRadius = size * 0.07f;
        oval.set(circleX - circleRadius, circleY - circleRadius,
                circleX + circleRadius, circleY + circleRadius);
        path.reset();
        // Android angles grow clockwise on the y-down canvas. A -180 sweep from 0° therefore runs
        // from the rightmost point over the top to the leftmost point, drawing only the open upper
        // half.
        path.addArc(oval, 0f, -180f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToAbove(size, 0.053f, circleY, path, circleX + size * 0.05f);
        MathUtils.lineAbove(size, 0.415f, b.centerY(), path, b.centerX() + size * 0.34f);
        canvas.drawPath(path, paint);

        // Rounded rectangle
        circleX = b.centerX();
        circleY = b.centerY() + size * 0.158f;
        circleRadius = size * 0.11f;
        path.reset();
        // The rectangle spans the full size horizontally and 0.654*size vertically. With size 100
        // it runs from 16.9 above the centre to 48.5 below it, with corner radius 11.
        path.addRoundRect(circleX - size * 0.5f, circleY - size * 0.327f,
                circleX + size * 0.5f, circleY + size * 0.327f,
                circleRadius, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // The outline is stroked with round caps. There is no path.reset before drawRing, so the
        // path still holds the outline when the ring shapes are appended, and the filled pass
        // covers both.
        paint.setStyle(Paint.Style.STROKE);
        ColorUtils.applyColor(MathUtils.withStrokeCap(paint, Paint.Cap.ROUND, "#"), primaryColor, paint);
        circleX = bounds.centerX();
        circleY = bounds.centerY();
        circleRadius = size * 0.5f;
        drawOutline(canvas);

        // Ring body: even-odd so the inner shapes cut out
        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);
        drawRing(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Whatever super.onDraw paints lies beneath the icon drawn next.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // The canvas is ignored and fixed arguments are passed to the inherited preset method.
        applyColorPreset(2, 90);
    }

    /** Adds the inner circles, ring and bars to the path and draws it. */
    public final void drawRing(Canvas canvas) {
        // circleX, circleY and circleRadius must already be set by the caller. Shapes are appended
        // to the current path, so the caller decides whether earlier contents stay and are filled
        // together.
        RectF b = bounds;

        // The two dots share x and differ only in y. Both offsets are taken as percentages of the
        // bounds rather than of circleRadius.
        arcX = MathUtils.shiftLeftByPercent(b, 32.5f, 100f, circleX);
        arcY = circleY;
        arcRadius = circleRadius * 0.115f;
        path.addCircle(arcX, arcY, arcRadius, Path.Direction.CW);

        arcY = MathUtils.shiftDownByPercent(b, 19.25f, 100f, circleY);
        path.addCircle(arcX, arcY, arcRadius, Path.Direction.CW);

        // Ring: outer arc forward, inner arc backward
        arcX = MathUtils.shiftRightByPercent(b, 17f, 100f, circleX);
        arcY = MathUtils.shiftDownByPercent(b, 15.25f, 100f, circleY);
        // The outer radius is 0.435r and the inner radius is 0.35r. With r = 50 that gives 21.75
        // and 17.5, a band 4.25 wide.
        arcRadius = circleRadius * 0.435f;
        oval.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
        path.addArc(oval, 0f, 359.99f);
        arcRadius = circleRadius * 0.35f;
        oval.set(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius);
        // The inner arc sweeps the opposite way, and arcTo joins it to the outer arc's end at
        // angle 0. Both boundaries then form one contour that close() finishes.
        path.arcTo(oval, 0f, -359.99f);
        path.close();

        // The first bar is a thin box 0.09r tall centred on arcY. The next two are trapezoids
        // narrowing from 0.31r to 0.265r half-width as they move away from the centre.
        PathBuilder.moveToAbove(circleRadius, 0.045f, arcY, path, arcX - circleRadius * 0.3275f);
        MathUtils.lineBelow(circleRadius, 0.045f, arcY, path, arcX - circleRadius * 0.3275f);
        MathUtils.lineBelow(circleRadius, 0.045f, arcY, path, arcX + circleRadius * 0.3275f);
        MathUtils.lineToAboveAndClose(circleRadius, 0.045f, arcY, path, arcX + circleRadius * 0.3275f);

        PathBuilder.moveToAbove(circleRadius, 0.115f, arcY, path, arcX - circleRadius * 0.31f);
        MathUtils.lineAbove(circleRadius, 0.115f, arcY, path, arcX + circleRadius * 0.31f);
        MathUtils.lineAbove(circleRadius, 0.195f, arcY, path, arcX + circleRadius * 0.265f);
        MathUtils.lineToAboveAndClose(circleRadius, 0.195f, arcY, path, arcX - circleRadius * 0.265f);

        PathBuilder.moveToBelow(circleRadius, 0.115f, arcY, path, arcX - circleRadius * 0.31f);
        MathUtils.lineBelow(circleRadius, 0.115f, arcY, path, arcX + circleRadius * 0.31f);
        MathUtils.lineBelow(circleRadius, 0.195f, arcY, path, arcX + circleRadius * 0.265f);
        MathUtils.lineToBelowAndClose(circleRadius, 0.195f, arcY, path, arcX - circleRadius * 0.265f);

        PathBuilder.moveToAbove(circleRadius, 0.25f, arcY, path, arcX - circleRadius * 0.215f);
        MathUtils.lineAbove(circleRadius, 0.25f, arcY, path, arcX + circleRadius * 0.215f);
        // The control point sits at 0.42r, beyond the straight edge at 0.25r, so the curve bulges
        // outward and returns to the starting x to cap the shape. The block below mirrors it
        // downward.
        path.quadTo(arcX, arcY - circleRadius * 0.42f,
                arcX - circleRadius * 0.215f, arcY - circleRadius * 0.25f);

        PathBuilder.moveToBelow(circleRadius, 0.25f, arcY, path, arcX - circleRadius * 0.215f);
        MathUtils.lineBelow(circleRadius, 0.25f, arcY, path, arcX + circleRadius * 0.215f);
        path.quadTo(arcX, arcY + circleRadius * 0.42f,
                arcX - circleRadius * 0.215f, arcY + circleRadius * 0.25f);

        PathDrawing.drawPath(canvas, path, paint, true);
    }

    /** Draws the outer outline around (circleX, circleY) with radius circleRadius. */
    public final void drawOutline(Canvas canvas) {
        // The path is reset here, so callers need not clear it first. It still holds the outline
        // after drawing, which drawPlain relies on.
        path.reset();
        PathBuilder.moveToAbove(circleRadius, 0.15f, circleY, path, circleX - circleRadius * 0.997f);
        MathUtils.lineBelow(circleRadius, 0.775f, circleY, path, circleX - circleRadius * 0.997f);
        path.quadTo(circleX - 0.957f * circleRadius, circleY + 0.95f * circleRadius,
                circleX - 0.8f * circleRadius, circleY + circleRadius * 0.96f);
        MathUtils.lineBelow(circleRadius, 0.96f, circleY, path, circleX + circleRadius * 0.825f);
        path.quadTo(circleX + 0.947f * circleRadius, circleY + 0.925f * circleRadius,
                circleX + circleRadius * 0.995f, circleY + circleRadius * 0.775f);
        MathUtils.lineAbove(circleRadius, 0.15f, circleY, path, circleX + 0.995f * circleRadius);
        path.quadTo(circleX + circleRadius * 0.967f, circleY - circleRadius * 0.305f,
                circleX + 0.825f * circleRadius, circleY - circleRadius * 0.35f);
        MathUtils.lineAbove(circleRadius, 0.35f, circleY, path, circleX - 0.545f * circleRadius);
        path.quadTo(circleX - 0.54f * circleRadius, circleY - 0.375f * circleRadius,
                circleX - 0.55f * circleRadius, circleY - circleRadius * 0.41f);
        MathUtils.lineAbove(circleRadius, 0.78f, circleY, path, circleX + 0.7f * circleRadius);

        RectF b = bounds;
        arcX = MathUtils.shiftRightByPercent(b, 40f, 100f, circleX);
        arcY = MathUtils.shiftUpByPercent(b, 42.5f, 100f, circleY);
        arcRadius = circleRadius * 0.115f;
        // The arc starts at 120° and sweeps -295°, ending at -175° (185°). Because forceMoveTo is
        // false, a straight line joins it to the current point. Its radius is 0.115r, which is
        // 5.75 when r = 50.
        path.arcTo(arcX - arcRadius, arcY - arcRadius, arcX + arcRadius, arcY + arcRadius,
                120f, -295f, false);

        MathUtils.lineAbove(circleRadius, 0.49f, circleY, path, circleX - 0.625f * circleRadius);
        path.quadTo(circleX - 0.81f * circleRadius, circleY - 0.535f * circleRadius,
                circleX - 0.83f * circleRadius, circleY - circleRadius * 0.35f);
        path.quadTo(circleX - 0.967f * circleRadius, circleY - 0.305f * circleRadius,
                circleX - 0.997f * circleRadius, circleY - circleRadius * 0.15f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
