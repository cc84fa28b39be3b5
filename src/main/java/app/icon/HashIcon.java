/*
 * Draws a hash-style icon onto a Canvas in three variants: two-tone strokes, a plain outlined
 * shape, and a gradient version that mixes a stroked outline with shaded fills. Each variant
 * rebuilds the shared path inherited from BaseIconView and draws it with the shared paint, sizing
 * every coordinate as a fraction of width around the centre or edges of bounds. The variants
 * change paint state as they go (cap, color, style, shader), so later pieces depend on what
 * earlier steps left set. onDraw runs the base drawing before drawIcon.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import colors.ColorUtils;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import util.MathUtils;
import base.BaseIconView;

public final class HashIcon extends BaseIconView {
    public HashIcon(Context context, IconConfig config) {
        super(context, config);
    }

    @Override public void setColorForIP13(Canvas canvas) {
        applyColorPreset(16, 90);
    }

    /**
     * super.onDraw runs first so the base view's drawing lies under the icon, because later Canvas
     * draws paint over earlier ones.
     */
    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override public final void drawTwoTone(Canvas canvas) {
        RectF rect = bounds;
        // Passes minus 2% of the bounds width to shiftX before any path is built, for example -2
        // for a 100-wide rect.
        shiftX(-rect.width() * 0.02f);
        // The first group of strokes uses primaryColor, applied through the same "#" prefix
        // pattern that later yields the secondary color.
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        // BUTT caps end each stroke flat at its endpoint, so segments that meet are not lengthened
        // by cap overhang.
        paint.setStrokeCap(Paint.Cap.BUTT);

        path.reset();
        // Coordinates are fractions of width around the bounds centre; with width 100 and centerX
        // 50, centerX - 0.4925 * width gives an x of 0.75.
        PathBuilder.moveBelow(width, 0.38f, rect.centerY(), path,
                rect.centerX() - width * 0.4925f);
        MathUtils.lineAbove(width, 0.38f, rect.centerY(), path,
                rect.centerX() - width * 0.4925f);
        // The float returned by drawAndCenter, minus 0.5% of width, becomes the x for the next
        // moveBelow, so each segment's position depends on the value the previous helper call
        // returns.
        float horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect)
                - width * 0.005f;
        PathBuilder.moveBelow(width, 0.0375f, rect.centerY(), path,
                horizontalOffset);
        MathUtils.lineAbove(width, 0.1975f, rect.centerY(), path,
                rect.centerX() + width * 0.265f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveBelow(width, 0.3825f, rect.centerY(), path,
                horizontalOffset + width * 0.3615f);
        MathUtils.lineAbove(width, 0.025f, rect.centerY(), path,
                rect.centerX() + width * 0.3615f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveBelow(width, 0.25f, rect.centerY(), path,
                horizontalOffset + width * 0.0025f);
        MathUtils.lineBelow(width, 0.1f, rect.centerY(), path,
                rect.centerX() - width * 0.195f);
        // This draws whatever the path holds after the last drawAndCenter call, still with butt
        // caps and primaryColor.
        canvas.drawPath(path, paint);

        // The next group is drawn with round caps, and the path is reset so earlier segments are
        // not stroked again.
        paint.setStrokeCap(Paint.Cap.ROUND);
        path.reset();
        PathBuilder.moveAbove(width, 0.3825f, rect.centerY(), path,
                rect.centerX() - width * 0.4915f);
        MathUtils.lineBelow(width, 0.0375f, rect.centerY(), path,
                rect.centerX() - width * 0.005f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveAbove(width, 0.0275f, rect.centerY(), path,
                horizontalOffset + width * 0.3615f);
        MathUtils.lineBelow(width, 0.25f, rect.centerY(), path,
                rect.centerX() + width * 0.0025f);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so "#" plus
        // secondaryColor must form a valid color; the strokes from here on use this second color.
        paint.setColor(Color.parseColor(MathUtils.drawAndStartColor(canvas, path, paint, "#")
                .append(secondaryColor).toString()));
        // Switching back to BUTT and resetting starts the secondary-color group that mirrors the
        // first one on the right side.
        paint.setStrokeCap(Paint.Cap.BUTT);
        path.reset();
        PathBuilder.moveBelow(width, 0.38f, rect.centerY(), path,
                rect.centerX() + width * 0.4925f);
        MathUtils.lineAbove(width, 0.35f, rect.centerY(), path,
                rect.centerX() + width * 0.4925f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveAbove(width, 0.3825f, rect.centerY(), path,
                horizontalOffset + width * 0.4925f);
        MathUtils.lineAbove(width, 0.245f, rect.centerY(), path,
                rect.centerX() + width * 0.325f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveBelow(width, 0.3825f, rect.centerY(), path,
                horizontalOffset - width * 0.3615f);
        // A plain lineTo ends exactly on centerY; with width 100 and centerX 50 the x is 13.85.
        path.lineTo(
                rect.centerX() - width * 0.3615f,
                rect.centerY()
        );
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        PathBuilder.moveAbove(width, 0.03f, rect.centerY(), path,
                horizontalOffset - width * 0.3615f);
        MathUtils.lineBelow(width, 0.065f, rect.centerY(), path,
                rect.centerX() - width * 0.24f);
        canvas.drawPath(path, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);
        path.reset();
        PathBuilder.moveAbove(width, 0.35f, rect.centerY(), path,
                rect.centerX() + width * 0.4925f);
        MathUtils.lineAbove(width, 0.3825f, rect.centerY(), path,
                rect.centerX() + width * 0.4925f);
        horizontalOffset = MathUtils.drawAndCenter(canvas, path, paint, rect);
        // A direct moveTo on centerY starts the last round-capped stroke without connecting it to
        // the segment before.
        path.moveTo(
                horizontalOffset - width * 0.3615f,
                rect.centerY()
        );
        MathUtils.lineAbove(width, 0.03f, rect.centerY(), path,
                rect.centerX() - width * 0.3615f);
        canvas.drawPath(path, paint);
        // The cap is left as BUTT on return, which is the cap this method sets before its first
        // stroke.
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override public final void drawPlain(Canvas canvas) {
        // drawPlain sets no color, style or shader, so it draws with whatever the paint already
        // holds from earlier calls.
        path.reset();
        RectF rect = bounds;
        // The outer path's left side is measured from rect.left and its right side from rect.right
        // with the same fractions, so the outline is mirrored about the centre.
        PathBuilder.moveAbove(width, 0.18f, rect.centerY(), path,
                rect.left + width * 0.02f);
        MathUtils.lineAbove(width, 0.31f, rect.centerY(), path,
                rect.left + width * 0.02f);
        // Three short quads round the top-left corner; with width 100 and left 0 the first goes
        // from (2, cy-31) via control (2, cy-32) to (2.5, cy-33).
        path.quadTo(
                rect.left + width * 0.02f,
                rect.centerY() - width * 0.32f,
                rect.left + width * 0.025f,
                rect.centerY() - width * 0.33f
        );
        path.quadTo(
                rect.left + width * 0.06f,
                rect.centerY() - width * 0.385f,
                rect.left + width * 0.12f,
                rect.centerY() - width * 0.377f
        );
        path.quadTo(
                rect.left + width * 0.13f,
                rect.centerY() - width * 0.375f,
                rect.left + width * 0.14f,
                rect.centerY() - width * 0.37f
        );
        MathUtils.lineAbove(width, 0.09f, rect.centerY(), path,
                rect.centerX());
        MathUtils.lineAbove(width, 0.37f, rect.centerY(), path,
                rect.right - width * 0.14f);
        path.quadTo(
                rect.right - width * 0.13f,
                rect.centerY() - width * 0.375f,
                rect.right - width * 0.12f,
                rect.centerY() - width * 0.377f
        );
        path.quadTo(
                rect.right - width * 0.06f,
                rect.centerY() - width * 0.385f,
                rect.right - width * 0.025f,
                rect.centerY() - width * 0.33f
        );
        path.quadTo(
                rect.right - width * 0.02f,
                rect.centerY() - width * 0.32f,
                rect.right - width * 0.02f,
                rect.centerY() - width * 0.31f
        );
        // The right edge runs down to 0.32 width below centre, then a quad turns into the bottom
        // edge at 0.37 width below.
        MathUtils.lineBelow(width, 0.32f, rect.centerY(), path,
                rect.right - width * 0.02f);
        path.quadTo(
                rect.right - width * 0.02f,
                rect.centerY() + width * 0.365f,
                rect.right - width * 0.075f,
                rect.centerY() + width * 0.37f
        );
        // From the bottom edge the path climbs at 24.5% width in from the right, then heads to
        // centre, leaving a notch in the outline.
        MathUtils.lineBelow(width, 0.37f, rect.centerY(), path,
                rect.right - width * 0.245f);
        MathUtils.lineAbove(width, 0.01f, rect.centerY(), path,
                rect.right - width * 0.245f);
        MathUtils.lineBelow(width, 0.195f, rect.centerY(), path,
                rect.centerX());
        canvas.drawPath(path, paint);

        // A separate lower-left piece is built on a fresh path and drawn on its own, using the
        // same left-edge fractions as the outer path's mirrored right side.
        path.reset();
        PathBuilder.moveBelow(width, 0.32f, rect.centerY(), path,
                rect.left + width * 0.02f);
        path.quadTo(
                rect.left + width * 0.02f,
                rect.centerY() + width * 0.365f,
                rect.left + width * 0.075f,
                rect.centerY() + width * 0.37f
        );
        MathUtils.lineBelow(width, 0.37f, rect.centerY(), path,
                rect.left + width * 0.245f);
        MathUtils.lineBelow(width, 0.02f, rect.centerY(), path,
                rect.left + width * 0.245f);
        MathUtils.lineAbove(width, 0.155f, rect.centerY(), path,
                rect.left + width * 0.02f);
        canvas.drawPath(path, paint);
    }

    @Override public final void drawGradient(Canvas canvas) {
        RectF rect = bounds;
        // cx, cy and radius are reassigned on every call, so the gradients and paths always follow
        // the current bounds and width.
        cx = rect.centerX();
        cy = rect.centerY();
        radius = width * 0.5f;
        // With width 100, radius is 50, so shader1 spans x from cx-50 to cx-37.5 and shader2 spans
        // cx+37.5 to cx+50, covering only the outer eighth on each side.
        shader1 = setupGradient(cx - radius, cy, cx - radius * 0.75f, cy, 0, 1);
        shader2 = setupGradient(cx + radius * 0.75f, cy, cx + radius, cy, 0, 1);

        // The outline is stroked as a rounded rectangle 0.995 radius wide and 0.725 radius tall on
        // each side of centre, each corner a quad whose control point is the sharp corner.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        path.reset();
        PathBuilder.moveAbove(radius, 0.6f, cy, path, cx - radius * 0.995f);
        MathUtils.lineBelow(radius, 0.6f, cy, path, cx - radius * 0.995f);
        path.quadTo(cx - radius * 0.995f, cy + radius * 0.725f,
                cx - radius * 0.875f, cy + radius * 0.725f);
        MathUtils.lineBelow(radius, 0.725f, cy, path, cx + radius * 0.875f);
        path.quadTo(cx + radius * 0.995f, cy + radius * 0.725f,
                cx + radius * 0.995f, cy + radius * 0.6f);
        MathUtils.lineAbove(radius, 0.6f, cy, path, cx + radius * 0.995f);
        path.quadTo(cx + radius * 0.995f, cy - radius * 0.725f,
                cx + radius * 0.875f, cy - radius * 0.725f);
        MathUtils.lineAbove(radius, 0.725f, cy, path, cx - radius * 0.875f);
        path.quadTo(cx - radius * 0.995f, cy - radius * 0.725f,
                cx - radius * 0.995f, cy - radius * 0.6f);
        // close joins the last corner back to the start so the stroke has no gap at the left edge.
        path.close();
        canvas.drawPath(path, paint);

        // Switching to FILL with shader1 fills the left strip between 0.995 and 0.775 radius left
        // of centre, on top of the outline just stroked.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader1);
        path.reset();
        PathBuilder.moveAbove(radius, 0.725f, cy, path, cx - radius * 0.875f);
        path.quadTo(cx - radius * 0.995f, cy - radius * 0.725f,
                cx - radius * 0.995f, cy - radius * 0.575f);
        MathUtils.lineBelow(radius, 0.6f, cy, path, cx - radius * 0.995f);
        path.quadTo(cx - radius * 0.995f, cy + radius * 0.725f,
                cx - radius * 0.875f, cy + radius * 0.725f);
        MathUtils.lineBelow(radius, 0.725f, cy, path, cx - radius * 0.775f);
        MathUtils.lineAbove(radius, 0.4f, cy, path, cx - radius * 0.775f);
        canvas.drawPath(path, paint);

        // The right strip mirrors the left one with the x offsets negated and uses shader2 for its
        // fill.
        paint.setShader(shader2);
        path.reset();
        PathBuilder.moveAbove(radius, 0.725f, cy, path, cx + radius * 0.875f);
        path.quadTo(cx + radius * 0.995f, cy - radius * 0.725f,
                cx + radius * 0.995f, cy - radius * 0.575f);
        MathUtils.lineBelow(radius, 0.6f, cy, path, cx + radius * 0.995f);
        path.quadTo(cx + radius * 0.995f, cy + radius * 0.725f,
                cx + radius * 0.875f, cy + radius * 0.725f);
        MathUtils.lineBelow(radius, 0.725f, cy, path, cx + radius * 0.775f);
        MathUtils.lineAbove(radius, 0.4f, cy, path, cx + radius * 0.775f);
        canvas.drawPath(path, paint);

        // The top band runs from 0.125 radius above center to 0.17 radius below it at cx, and
        // rises toward the corners at 0.5 to 0.725 radius above center.
        path.reset();
        // Nothing clears the shader or style here, so this band is filled with shader2 still set
        // on the paint.
        PathBuilder.moveAbove(radius, 0.125f, cy, path, cx);
        MathUtils.lineAbove(radius, 0.725f, cy, path, cx - radius * 0.875f);
        path.quadTo(cx - radius * 0.995f, cy - radius * 0.725f,
                cx - radius * 0.995f, cy - radius * 0.575f);
        path.quadTo(cx - radius * 0.995f, cy - radius * 0.535f,
                cx - radius * 0.95f, cy - radius * 0.5f);
        MathUtils.lineBelow(radius, 0.17f, cy, path, cx);
        MathUtils.lineAbove(radius, 0.5f, cy, path, cx + radius * 0.95f);
        path.quadTo(cx + radius * 0.995f, cy - radius * 0.535f,
                cx + radius * 0.995f, cy - radius * 0.575f);
        path.quadTo(cx + radius * 0.995f, cy - radius * 0.725f,
                cx + radius * 0.875f, cy - radius * 0.725f);
        // The path ends back at 0.125 radius above centre where it started, so the band is a
        // closed outline.
        MathUtils.lineAbove(radius, 0.125f, cy, path, cx);
        PathDrawing.draw(canvas, path, paint, true);
    }
}
