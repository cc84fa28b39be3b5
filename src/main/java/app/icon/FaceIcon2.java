/*
 * Draws a two-part icon onto a Canvas using straight segments, quadratic curves, a circle and
 * arcs. Every point is placed as a fraction of `size`, offset from an edge of `bounds`. The three
 * modes share the inherited `paint`, `path`, `bounds`, `size` and colour fields. Gradient and
 * plain modes reuse `drawLeftGlyph` and then `drawRightGlyph`, and the gradient shader reaches
 * only the right part. Two-tone mode builds its own separate geometry, first in `primaryColor` and
 * then in `secondaryColor`. `drawRightGlyph` never sets the paint style itself, so it inherits the
 * FILL style that `drawLeftGlyph` leaves behind.
 */
package app.icon;

import colors.ColorUtils;
import base.BaseIconView;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import shapes.PathSegments;
import util.MathUtils;

public final class FaceIcon2 extends BaseIconView {

    public FaceIcon2(android.content.Context context, IconConfig config) {
        super(context, config);
    }

    /**
     * Paints the left part in solid `primaryColor` and the right part through the gradient shader
     * that `setupGradient` prepares.
     */
    @Override
    public final void drawGradient(android.graphics.Canvas canvas) {
        android.graphics.RectF r = bounds;
        // The gradient axis is vertical through the centre, spanning 0.1·size above and below it;
        // with `size` 100 and centre y 50 it runs from y 40 to y 60.
        setupGradient(r.centerX(), r.centerY() - size * 0.10f, r.centerX(), r.centerY() + size * 0.10f, 0.00f, 1f);
        android.graphics.Paint p = paint;
        p.setColor(android.graphics.Color.parseColor("#" + primaryColor));
        // The shader is not attached yet, so the left part comes out in the plain colour.
        drawLeftGlyph(canvas);
        p.setShader(shader);
        drawRightGlyph(canvas);
        // The paint is shared, so the shader must be cleared or it would leak into later draws;
        // `reset` also turns anti-aliasing off, which is why it is set again.
        p.reset();
        p.setAntiAlias(true);
    }

    /**
     * Draws the same icon as separate primary and secondary colour groups, using coordinates
     * measured only from the left and top of `bounds`.
     */
    @Override
    public final void drawTwoTone(android.graphics.Canvas canvas) {
        android.graphics.Paint p = paint;
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, p);
        android.graphics.Path path = this.path;
        path.reset();
        android.graphics.RectF r = bounds;

        // This first group is drawn in primaryColor. Everything after the color switch to secondaryColor
        // belongs to the right-hand part.
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.015f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.015f);
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.27f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.27f);
        PathBuilder.moveTo(size, 0.435f, r.top, path, r.left + size * 0.35f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.35f);
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.35f);
        MathUtils.lineBelow(size, 0.41f, r.top, path, r.left + size * 0.35f);
        PathBuilder.moveTo(size, 0.43f, r.top, path, r.left + size * 0.43f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.43f);
        PathBuilder.moveTo(size, 0.51f, r.top, path, r.left + size * 0.56f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.56f);
        canvas.drawPath(path, p);
        // With `size` 100 and `bounds` at the origin, this circle is centred at (11, 53.2) with
        // radius 8.
        canvas.drawCircle(r.left + size * 0.11f, r.top + size * 0.532f, size * 0.08f, p);
        // Starting at 180° and sweeping 180° draws the upper half of the oval. `useCenter` false
        // leaves out radii to the centre.
        canvas.drawArc(r.left + size * 0.43f, r.top + size * 0.465f, r.left + size * 0.56f, r.top + size * 0.58f, 180, 180,
                false, p);
        PathBuilder.setColorAndReset(new StringBuilder("#"), secondaryColor, p, path);
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.642f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.642f);
        PathBuilder.moveTo(size, 0.435f, r.top, path, r.left + size * 0.835f);
        MathUtils.lineBelow(size, 0.634f, r.top, path, r.left + size * 0.835f);
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.835f);
        MathUtils.lineBelow(size, 0.41f, r.top, path, r.left + size * 0.835f);
        PathBuilder.moveTo(size, 0.46f, r.top, path, r.left + size * 0.895f);
        // This horizontal segment runs from 0.895·size to 1.02·size, so it ends 0.02·size beyond
        // `r.left + size`.
        MathUtils.lineBelow(size, 0.46f, r.top, path, r.left + size * 1.02f);
        PathBuilder.moveTo(size, 0.44f, r.top, path, r.left + size * 0.77f);
        MathUtils.lineBelow(size, 0.56f, r.top, path, r.left + size * 0.642f);
        PathBuilder.moveTo(size, 0.52f, r.top, path, r.left + size * 0.702f);
        MathUtils.lineBelow(size, 0.63f, r.top, path, r.left + size * 0.77f);
        PathBuilder.moveTo(size, 0.365f, r.top, path, r.left + size * 0.95f);
        MathUtils.lineBelow(size, 0.57f, r.top, path, r.left + size * 0.95f);
        // The offsets are relative to the last point (0.95, 0.57) in size units, so the curve ends
        // at (1.006, 0.62), bending through a control point directly below the start.
        path.rQuadTo(0, size * 0.05f, size * 0.056f, size * 0.05f);
        canvas.drawPath(path, p);
    }

    /**
     * Draws both parts in `primaryColor` with no shader; the paint keeps the FILL style and zero
     * stroke width that `drawLeftGlyph` set.
     */
    @Override
    public final void drawPlain(android.graphics.Canvas canvas) {
        android.graphics.Paint p = paint;
        p.setColor(android.graphics.Color.parseColor("#" + primaryColor));
        drawLeftGlyph(canvas);
        drawRightGlyph(canvas);
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        // The superclass draws first, so the icon from `drawIcon` is painted on top of it.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    /**
     * Ignores the canvas and only hands fixed arguments to `applyColorPreset`.
     */
    @Override
    public void setColorForIP13(android.graphics.Canvas canvas) {
        applyColorPreset(28, 0);
    }

    /**
     * Builds and draws the left part from several closed outlines, switching the shared paint from
     * stroke to fill partway through.
     */
    public final void drawLeftGlyph(android.graphics.Canvas canvas) {
        android.graphics.Paint p = paint;
        android.graphics.Path path = this.path;
        android.graphics.RectF r = bounds;

        // In Android a stroke width of 0 draws a hairline, one pixel wide whatever the canvas
        // scale.
        p.setStrokeWidth(0f);
        p.setStyle(android.graphics.Paint.Style.STROKE);

        path.reset();
        // Each helper call pairs an x coordinate with a fraction applied against `r.top`, matching
        // the explicit `r.top + size * f` values in the `quadTo` calls.
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.left + (size * 0.015f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.015f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.08f));
        MathUtils.lineBelow(size, 0.58f, r.top, path, r.left + (size * 0.08f));
        // These three curves bulge out to the right between y 0.44 and 0.58 and return to x 0.08,
        // giving the outline a rounded side.
        path.quadTo(r.left + (size * 0.15f), r.top + (size * 0.645f), r.left + (size * 0.207f), r.top + (size * 0.58f));
        path.quadTo(r.left + (size * 0.252f), r.top + (size * 0.5f), r.left + (size * 0.203f), r.top + (size * 0.44f));
        path.quadTo(r.left + (size * 0.15f), r.top + (size * 0.4f), r.left + (size * 0.08f), r.top + (size * 0.44f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.left + (size * 0.08f));
        canvas.drawPath(path, p);
        p.setStyle(android.graphics.Paint.Style.FILL);
        // The path is not reset after the stroke, so the outline and the oval added next are
        // filled together. Even-odd filling leaves the overlapping oval as a hole. `Path.reset`
        // keeps the fill type, so EVEN_ODD stays on this shared path for every later shape.
        path.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        // If `bounds` is a square of side `size` at the origin with `size` 100, the oval spans x
        // 8.3 to 16.2 and y 47 to 56, inside the curved part. The sweep is 359°, not a full 360°.
        path.addArc(r.left + (size * 0.083f), r.top + (size * 0.47f), r.right - (size * 0.838f), r.bottom - (size * 0.44f), 0,
                359);
        PathDrawing.closeDrawAndReset(path, canvas, path, p);
        // A solid bar from x 0.24 to 0.295, spanning y 0.355 to 0.61.
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.left + (size * 0.24f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.24f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.295f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.left + (size * 0.295f));
        canvas.drawPath(path, p);
        path.reset();
        // This bar and the short block drawn next share x 0.31 to 0.37, separated by a gap from y
        // 0.4 to 0.42.
        PathBuilder.moveTo(size, 0.42f, r.top, path, r.left + (size * 0.31f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.31f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.37f));
        PathSegments.lastLineTo(size, 0.42f, r.top, path, r.left + (size * 0.37f));
        canvas.drawPath(path, p);
        path.reset();
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.left + (size * 0.31f));
        MathUtils.lineBelow(size, 0.4f, r.top, path, r.left + (size * 0.31f));
        MathUtils.lineBelow(size, 0.4f, r.top, path, r.left + (size * 0.37f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.left + (size * 0.37f));
        canvas.drawPath(path, p);
        path.reset();
        // Two legs joined by curves at the top form an arch. The second curve returns to x 0.45
        // before the outline closes back at y 0.42.
        PathBuilder.moveTo(size, 0.42f, r.top, path, r.left + (size * 0.39f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.39f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.45f));
        MathUtils.lineBelow(size, 0.5f, r.top, path, r.left + (size * 0.45f));
        path.quadTo(r.left + (size * 0.485f), r.top + (size * 0.435f), r.left + (size * 0.51f), r.top + (size * 0.5f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.51f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.left + (size * 0.57f));
        MathUtils.lineBelow(size, 0.5f, r.top, path, r.left + (size * 0.57f));
        path.quadTo(r.left + (size * 0.57f), r.top + (size * 0.375f), r.left + (size * 0.45f), r.top + (size * 0.44f));
        PathSegments.lastLineTo(size, 0.42f, r.top, path, r.left + (size * 0.45f));
        canvas.drawPath(path, p);
        path.reset();
        // These x values are measured from the right edge; when the width equals `size`, 0.41 from
        // the right is 0.59 from the left.
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.right - (size * 0.41f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.41f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.35f));
        MathUtils.lineBelow(size, 0.56f, r.top, path, r.right - (size * 0.35f));
        MathUtils.lineBelow(size, 0.545f, r.top, path, r.right - (size * 0.33f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.29f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.225f));
        MathUtils.lineBelow(size, 0.51f, r.top, path, r.right - (size * 0.295f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.23f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.3f));
        MathUtils.lineBelow(size, 0.485f, r.top, path, r.right - (size * 0.35f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.right - (size * 0.35f));
        canvas.drawPath(path, p);
    }

    /**
     * Draws the right part with whatever shader, colour and style the caller left on `paint`,
     * including any gradient shader.
     */
    public final void drawRightGlyph(android.graphics.Canvas canvas) {
        android.graphics.Path path = this.path;
        path.reset();
        android.graphics.RectF r = bounds;

        // The bar and the block above it repeat the split pattern used at x 0.31 in the left part,
        // here at 0.215 to 0.16 from the right.
        PathBuilder.moveTo(size, 0.42f, r.top, path, r.right - (size * 0.215f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.215f));
        MathUtils.lineBelow(size, 0.61f, r.top, path, r.right - (size * 0.16f));
        PathSegments.lastLineTo(size, 0.42f, r.top, path, r.right - (size * 0.16f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.right - (size * 0.215f));
        MathUtils.lineBelow(size, 0.4f, r.top, path, r.right - (size * 0.215f));
        MathUtils.lineBelow(size, 0.4f, r.top, path, r.right - (size * 0.16f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.right - (size * 0.16f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.moveTo(size, 0.355f, r.top, path, r.right - (size * 0.12f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.12f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.145f));
        MathUtils.lineBelow(size, 0.47f, r.top, path, r.right - (size * 0.145f));
        MathUtils.lineBelow(size, 0.47f, r.top, path, r.right - (size * 0.12f));
        MathUtils.lineBelow(size, 0.55f, r.top, path, r.right - (size * 0.12f));
        // This curve dips below the baseline to y 0.64 before rising to end near the right edge at
        // y 0.595.
        path.quadTo(r.right - (size * 0.11f), r.top + (size * 0.64f), r.right - (size * 0.013f), r.top + (size * 0.595f));
        MathUtils.lineBelow(size, 0.56f, r.top, path, r.right - (size * 0.03f));
        path.quadTo(r.right - (size * 0.06f), r.top + (size * 0.57f), r.right - (size * 0.06f), r.top + (size * 0.53f));
        MathUtils.lineBelow(size, 0.47f, r.top, path, r.right - (size * 0.06f));
        MathUtils.lineBelow(size, 0.47f, r.top, path, r.right - (size * 0.02f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.02f));
        MathUtils.lineBelow(size, 0.42f, r.top, path, r.right - (size * 0.06f));
        PathSegments.lastLineTo(size, 0.355f, r.top, path, r.right - (size * 0.06f));
        canvas.drawPath(path, paint);
    }
}
