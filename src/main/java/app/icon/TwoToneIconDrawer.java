/*
 * Draws an icon as two groups of filled shapes, built from PathBuilder and MathUtils segment
 * helpers with coordinates given as fractions of iconSize from the center or edges of bounds.
 * Neither drawUpperPart nor drawLowerPart sets the paint, so each rendering mode chooses it.
 * drawTwoTone uses primaryColor and then secondaryColor, drawGradient uses primaryColor and then a
 * gradient shader, and drawPlain uses the paint unchanged. Each part resets the shared path before
 * building, so only the paint state carries over between them.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import util.MathUtils;
import app.pattern.PathBuilder;

public final class TwoToneIconDrawer extends BaseIconView {

    /**
     * The outer outline uses insets of 0.072 and 0.095·iconSize from each side, and the inner
     * outline, traced back in the opposite direction, uses 0.125 and 0.135, mirrored left and
     * right; with iconSize 100 and bounds.left 0 the outer edge sits at x 7.2 and the inner one at
     * x 12.5.
     */
    public final void drawUpperPart(Canvas canvas) {
        Path path = this.path;
        path.reset();
        RectF bounds = this.bounds;
        PathBuilder.addCurveUp(iconSize, 0.008f, bounds.bottom, path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.258f, bounds.centerY(), path, bounds.left + (iconSize * 0.072f));
        MathUtils.lineBelow(iconSize, 0.035f, bounds.top, path, bounds.left + (iconSize * 0.072f));
        MathUtils.lineBelow(iconSize, 0.015f, bounds.top, path, bounds.left + (iconSize * 0.095f));
        MathUtils.lineBelow(iconSize, 0.015f, bounds.top, path, bounds.right - (iconSize * 0.095f));
        MathUtils.lineBelow(iconSize, 0.035f, bounds.top, path, bounds.right - (iconSize * 0.072f));
        MathUtils.lineBelow(iconSize, 0.258f, bounds.centerY(), path, bounds.right - (iconSize * 0.072f));
        MathUtils.lineAbove(iconSize, 0.008f, bounds.bottom, path, bounds.centerX());
        MathUtils.lineAbove(iconSize, 0.065f, bounds.bottom, path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.228f, bounds.centerY(), path, bounds.right - (iconSize * 0.125f));
        MathUtils.lineBelow(iconSize, 0.08f, bounds.top, path, bounds.right - (iconSize * 0.125f));
        MathUtils.lineBelow(iconSize, 0.07f, bounds.top, path, bounds.right - (iconSize * 0.135f));
        MathUtils.lineBelow(iconSize, 0.07f, bounds.top, path, bounds.left + (iconSize * 0.135f));
        MathUtils.lineBelow(iconSize, 0.08f, bounds.top, path, bounds.left + (iconSize * 0.125f));
        MathUtils.lineBelow(iconSize, 0.228f, bounds.centerY(), path, bounds.left + (iconSize * 0.125f));
        MathUtils.lineAbove(iconSize, 0.065f, bounds.bottom, path, bounds.centerX());
        Paint paint = this.paint;
        // The returned float plus 0.14·iconSize is the starting x of a second shape, built around
        // centerY.
        float startX = MathUtils.drawAndCenter(canvas, path, paint, bounds) + (iconSize * 0.14f);
        PathBuilder.addTopCurve(iconSize, 0.075f, bounds.centerY(), path, startX);
        MathUtils.lineBelow(iconSize, 0.155f, bounds.centerY(), path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.083f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.13f));
        MathUtils.lineAbove(iconSize, 0.059f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.13f));
        MathUtils.lineAbove(iconSize, 0.059f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.185f));
        MathUtils.lineBelow(iconSize, 0.11f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.185f));
        MathUtils.lineBelow(iconSize, 0.213f, bounds.centerY(), path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.12f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.165f));
        canvas.drawPath(path, paint);
    }

    /**
     * Builds two shapes: one around centerY between left + 0.2 and right − 0.2 of iconSize, and
     * one near the top between left + 0.31 and right − 0.2.
     */
    public final void drawLowerPart(Canvas canvas) {
        Path path = this.path;
        path.reset();
        RectF bounds = this.bounds;
        PathBuilder.addCurveUp(iconSize, 0.145f, bounds.bottom, path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.188f, bounds.centerY(), path, bounds.left + (iconSize * 0.2f));
        MathUtils.lineAbove(iconSize, 0.23f, bounds.centerY(), path, bounds.left + (iconSize * 0.2f));
        MathUtils.lineAbove(iconSize, 0.235f, bounds.centerY(), path, bounds.left + (iconSize * 0.21f));
        MathUtils.lineAbove(iconSize, 0.235f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.125f));
        MathUtils.lineAbove(iconSize, 0.18f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.125f));
        MathUtils.lineAbove(iconSize, 0.18f, bounds.centerY(), path, bounds.left + (iconSize * 0.25f));
        MathUtils.lineBelow(iconSize, 0.153f, bounds.centerY(), path, bounds.left + (iconSize * 0.25f));
        MathUtils.lineAbove(iconSize, 0.205f, bounds.bottom, path, bounds.centerX());
        MathUtils.lineBelow(iconSize, 0.153f, bounds.centerY(), path, bounds.right - (iconSize * 0.25f));
        // These two points are placed with plain lineTo calls so that they sit exactly on centerY,
        // with no fractional offset.
        path.lineTo(bounds.right - (iconSize * 0.25f), bounds.centerY());
        path.lineTo(bounds.right - (iconSize * 0.2f), bounds.centerY());
        MathUtils.lineBelow(iconSize, 0.188f, bounds.centerY(), path, bounds.right - (iconSize * 0.2f));
        Paint paint = this.paint;
        canvas.drawPath(path, paint);
        // Clearing the path here keeps the second drawPath from repainting the first shape.
        path.reset();
        PathBuilder.addTopCurve(iconSize, 0.14f, bounds.top, path, bounds.left + (iconSize * 0.31f));
        MathUtils.lineBelow(iconSize, 0.14f, bounds.top, path, bounds.right - (iconSize * 0.21f));
        MathUtils.lineBelow(iconSize, 0.15f, bounds.top, path, bounds.right - (iconSize * 0.2f));
        MathUtils.lineBelow(iconSize, 0.38f, bounds.top, path, bounds.right - (iconSize * 0.2f));
        MathUtils.lineBelow(iconSize, 0.38f, bounds.top, path, bounds.right - (iconSize * 0.25f));
        MathUtils.lineBelow(iconSize, 0.195f, bounds.top, path, bounds.right - (iconSize * 0.25f));
        MathUtils.lineBelow(iconSize, 0.195f, bounds.top, path, bounds.left + (iconSize * 0.31f));
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF bounds = this.bounds;
        // The gradient runs horizontally through centerY, spanning ±0.35·iconSize around centerX;
        // for iconSize 100 and center 50 that is x 15 to 85.
        setupGradient(bounds.centerX() - (iconSize * 0.35f), bounds.centerY(), bounds.centerX() + (iconSize * 0.35f), bounds.centerY(), 0.0f, 1.0f);
        // Color.parseColor needs the leading "#", so primaryColor is held without it; a malformed
        // value makes parseColor throw IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawUpperPart(canvas);
        // As in the other drawer, the shader is applied only after the upper part, so the upper
        // part stays flat primaryColor and the lower part gets the gradient.
        paint.setShader(shader);
        drawLowerPart(canvas);
        // reset drops the shader and anti-aliasing, and anti-aliasing is then restored.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        // Only this mode sets FILL explicitly before drawing both parts.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawUpperPart(canvas);
        paint.setColor(Color.parseColor("#" + secondaryColor));
        drawLowerPart(canvas);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Draws both parts with whatever the paint currently holds, since neither part sets a
        // color.
        drawUpperPart(canvas);
        drawLowerPart(canvas);
    }

    // Constructor
    public TwoToneIconDrawer(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // Ignores the canvas and only forwards fixed preset arguments to applyColorPreset.
        applyColorPreset(43, 45);
    }
}
