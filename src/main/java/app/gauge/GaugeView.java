/*
 * Draws a decorative gauge made only of arcs, coloured from the hex string in label, grey and
 * white. It stacks concentric rings at fixed offsets from a base radius, adds dashed bands and
 * three groups of short white segments, and finishes with small rings at the centre. The
 * constructor fixes the centre, the stroke unit and the base radius from the two sizes, and it
 * builds three dash patterns. onDraw then walks a long fixed sequence that reuses one Paint, one
 * RectF and the arcRadius field, resetting the paint between groups so a path effect or colour
 * does not carry into later arcs. setText swaps the colour and redraws only while the view is
 * attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.pattern.PathBuilder;
import app.style.TextStyleable;
import colors.ColorUtils;
import util.MathUtils;

public final class GaugeView extends RelativeLayout implements TextStyleable {

    public final Paint paint;
    public final RectF arcBounds;
    public final int width;
    /**
     * One thirtieth of size; every ring inset and stroke is measured in it, for example 20 for a
     * size of 600.
     */
    public final int strokeWidth;
    public final int centerX;
    public final int centerY;
    public final int baseRadius;
    /**
     * Recomputed at the start of each draw from baseRadius, and most rings below are insets from
     * it.
     */
    public int arcRadius;

    /**
     * Built once and switched onto the paint with setPathEffect; the next paint reset removes them
     * again.
     */
    public final DashPathEffect longDash;
    public final DashPathEffect mediumDash;
    public final DashPathEffect shortDash;

    public boolean attached = false;
    public String label;

    @Override
    public final void setText(String newLabel) {
        label = newLabel;
        if (attached) invalidate();
    }

    /**
     * onDraw draws no text, so typeface and refresh have nothing to act on.
     */
    @Override
    public final void setTypeface(Typeface tf) {}

    @Override
    public final void refresh() {}

    public GaugeView(int size, int deviceWidth, Context ctx, String hexColor) {
        super(ctx);
        label = hexColor;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
        width = size;
        strokeWidth = size / 30;
        centerX = size / 2;
        // centerY is half of the second argument, so the first argument sets the horizontal extent
        // and the second sets the vertical extent.
        centerY = deviceWidth / 2;
        // The base radius comes from the smaller half-size less half a stroke. For size 600 and
        // deviceWidth 800 it is 300 - 10 = 290.
        if (size < deviceWidth) {
            baseRadius = centerX - strokeWidth / 2;
        } else {
            baseRadius = centerY - strokeWidth / 2;
        }
        // Each array holds on and off lengths in pixels, with a phase of 10. The three patterns
        // differ only in their on length (20, 7 and 2) and share a 10 pixel gap.
        longDash = new DashPathEffect(new float[]{20, 10}, 10);
        mediumDash = new DashPathEffect(new float[]{7, 10}, 10);
        shortDash = new DashPathEffect(new float[]{2, 10}, 10);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = paint;
        // The reset at the top of each draw clears what the previous pass left, such as the dash
        // effect. It also drops the anti-alias flag given in the constructor, which is why the
        // flag is set again straight after, here and after every later reset.
        p.reset();
        p.setAntiAlias(true);

        ColorUtils.applyColor(PathBuilder.withStroke(strokeWidth, 2.0F, p, "#"), label, p);
        p.setStyle(Paint.Style.STROKE);

        // For size 600 this is 290 - 20 - 10 = 260.
        arcRadius = baseRadius - strokeWidth - strokeWidth / 2;

        RectF rect = arcBounds;

        int cx = centerX;
        int cy = centerY;
        int r = arcRadius;

        // Insetting by half a stroke and then pushing out by a full stroke gives a net outward
        // shift of half a stroke, a radius of 270 for size 600.
        rect.set(cx - r + strokeWidth / 2f - strokeWidth,
                cy - r + strokeWidth / 2f - strokeWidth,
                cx + r - strokeWidth / 2f + strokeWidth,
                cy + r - strokeWidth / 2f + strokeWidth);
        canvas.drawArc(rect, 260, 180, false, p);

        p.setStrokeWidth(strokeWidth);
        r = arcRadius;
        // Inset by a seventh of a stroke, about 257 for size 600. The arc runs clockwise 290
        // degrees from 220 round to 150.
        rect.set(cx - r + strokeWidth / 7f,
                cy - r + strokeWidth / 7f,
                cx + r - strokeWidth / 7f,
                cy + r - strokeWidth / 7f);
        canvas.drawArc(rect, 220, 290, false, p);

        // The dash applies only until the reset below: a 40 degree stretch from 190 to 230, drawn
        // over the solid arc.
        p.setPathEffect(longDash);
        canvas.drawArc(rect, 190, 40, false, p);

        // reset also returns the style to FILL, so STROKE is set again below.
        p.reset();
        p.setAntiAlias(true);
        ColorUtils.applyColor(new StringBuilder("#"), label, p);
        p.setStrokeWidth(strokeWidth);
        p.setStyle(Paint.Style.STROKE);

        r = arcRadius;
        rect.set(cx - r + strokeWidth,
                cy - r + strokeWidth,
                cx + r - strokeWidth,
                cy + r - strokeWidth);
        // This stroke width replaces the one set a few lines up. On the 240 ring (size 600) it
        // draws a hairline of 320 degrees, from 130 round to 90.
        p.setStrokeWidth(strokeWidth / 7f);
        canvas.drawArc(rect, 130, 320, false, p);

        r = arcRadius;
        // Two strokes in, 220 for size 600, this draws a block three strokes wide spanning 10
        // degrees, from 290 to 300.
        rect.set(cx - r + strokeWidth * 2,
                cy - r + strokeWidth * 2,
                cx + r - strokeWidth * 2,
                cy + r - strokeWidth * 2);
        p.setStrokeWidth(strokeWidth * 3);
        canvas.drawArc(rect, 290, 10, false, p);

        r = arcRadius;
        // An inset of 1.1 strokes, 238 for size 600, carrying a half-stroke arc from 20 to 80
        // degrees.
        rect.set(cx - r + strokeWidth + strokeWidth / 10f,
                cy - r + strokeWidth + strokeWidth / 10f,
                cx + r - strokeWidth - strokeWidth / 10f,
                cy + r - strokeWidth - strokeWidth / 10f);
        p.setStrokeWidth(strokeWidth / 2f);
        canvas.drawArc(rect, 20, 60, false, p);

        r = arcRadius;
        rect.set(cx - r + strokeWidth * 2,
                cy - r + strokeWidth * 2,
                cx + r - strokeWidth * 2,
                cy + r - strokeWidth * 2);
        p.setStrokeWidth(strokeWidth / 5f);
        canvas.drawArc(rect, 30, 100, false, p);

        // Same rect as the thin arc above, with only the stroke changed, giving a second thick
        // block from 340 to 350.
        p.setStrokeWidth(strokeWidth * 3);
        canvas.drawArc(rect, 340, 10, false, p);

        // Grey, one and a half strokes wide (30 for size 600) and medium-dashed, running from 355
        // through 0 to 25.
        p.setColor(Color.GRAY);
        p.setStrokeWidth(strokeWidth * 2 - strokeWidth / 2f);
        p.setPathEffect(mediumDash);
        canvas.drawArc(rect, 355, 30, false, p);

        p.reset();
        p.setAntiAlias(true);

        // label is parsed directly after "#", so it must be six or eight hex digits, or parseColor
        // throws IllegalArgumentException during the draw.
        p.setColor(Color.parseColor("#" + label));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth / 7f);
        canvas.drawArc(rect, 300, 40, false, p);

        p.setColor(Color.GRAY);
        p.setStrokeWidth(strokeWidth / 2f);
        r = arcRadius;
        // Three strokes in, 200 for size 600, drawn in grey.
        rect.set(cx - r + strokeWidth * 3,
                cy - r + strokeWidth * 3,
                cx + r - strokeWidth * 3,
                cy + r - strokeWidth * 3);
        canvas.drawArc(rect, 300, 40, false, p);

        p.setColor(Color.GRAY);
        p.setStrokeWidth(strokeWidth / 7f);
        r = arcRadius;
        // One and a half strokes in, 230 for size 600, so this grey hairline sits between the 240
        // and 220 rings.
        rect.set(cx - r + strokeWidth * 2 - strokeWidth / 2f,
                cy - r + strokeWidth * 2 - strokeWidth / 2f,
                cx + r - strokeWidth * 2 + strokeWidth / 2f,
                cy + r - strokeWidth * 2 + strokeWidth / 2f);
        canvas.drawArc(rect, 300, 40, false, p);

        ColorUtils.applyColor(new StringBuilder("#"), label, p);
        p.setStrokeWidth(strokeWidth / 3f);
        r = arcRadius;
        // Two and a half strokes in, 210 for size 600, with an arc from 350 through 0 to 50.
        rect.set(cx - r + strokeWidth * 3 - strokeWidth / 2f,
                cy - r + strokeWidth * 3 - strokeWidth / 2f,
                cx + r - strokeWidth * 3 + strokeWidth / 2f,
                cy + r - strokeWidth * 3 + strokeWidth / 2f);
        canvas.drawArc(rect, 350, 60, false, p);

        p.reset();
        p.setAntiAlias(true);

        p.setStyle(Paint.Style.STROKE);
        // White, for three short segments per ring covering 200 to 220, 230 to 250 and 260 to 280,
        // with 10 degree gaps.
        p.setColor(Color.WHITE);
        p.setStrokeWidth(strokeWidth / 3f);

        r = arcRadius;
        rect.set(cx - r + strokeWidth * 2,
                cy - r + strokeWidth * 2,
                cx + r - strokeWidth * 2,
                cy + r - strokeWidth * 2);
        canvas.drawArc(rect, 260, 20, false, p);
        canvas.drawArc(rect, 230, 20, false, p);
        canvas.drawArc(rect, 200, 20, false, p);

        // This ring is sized from width rather than from arcRadius: a third of size, 200 for size
        // 600.
        rect.set(cx - width / 3f,
                cy - width / 3f,
                cx + width / 3f,
                cy + width / 3f);
        canvas.drawArc(rect, 260, 20, false, p);
        canvas.drawArc(rect, 230, 20, false, p);
        canvas.drawArc(rect, 200, 20, false, p);

        ColorUtils.applyColor(new StringBuilder("#"), label, p);
        // From here the rings are measured from a quarter of size. This one is a quarter plus a
        // stroke, 170 for size 600, with an arc from 180 to 330.
        rect.set(cx - width / 4f - strokeWidth,
                cy - width / 4f - strokeWidth,
                cx + width / 4f + strokeWidth,
                cy + width / 4f + strokeWidth);
        canvas.drawArc(rect, 180, 150, false, p);

        p.setStrokeWidth(strokeWidth);
        rect.set(cx - width / 4f,
                cy - width / 4f,
                cx + width / 4f,
                cy + width / 4f);
        // A full-stroke arc from 150 to 300 on the 150 ring (size 600).
        canvas.drawArc(rect, 150, 150, false, p);

        rect.set(cx - width / 4f + strokeWidth / 2f,
                cy - width / 4f + strokeWidth / 2f,
                cx + width / 4f - strokeWidth / 4f,
                cy + width / 4f - strokeWidth / 4f);
        ColorUtils.applyColor(new StringBuilder("#99"), label, p);
        canvas.drawArc(rect, 160, 15, false, p);
        canvas.drawArc(rect, 200, 60, false, p);
        canvas.drawArc(rect, 280, 60, false, p);

        ColorUtils.applyColor(new StringBuilder("#"), label, p);
        p.setStrokeWidth(strokeWidth / 3f);
        rect.set(cx - width / 4f - strokeWidth,
                cy - width / 4f - strokeWidth,
                cx + width / 4f + strokeWidth,
                cy + width / 4f + strokeWidth);
        // A thin arc from 350 round through 0 to 140 on the 170 ring. The same span is then drawn
        // on the 150 ring with the short two-pixel dash.
        canvas.drawArc(rect, 350, 150, false, p);

        p.setStrokeWidth(strokeWidth);
        ColorUtils.applyColor(new StringBuilder("#99"), label, p);
        p.setPathEffect(shortDash);
        rect.set(cx - width / 4f,
                cy - width / 4f,
                cx + width / 4f,
                cy + width / 4f);
        canvas.drawArc(rect, 350, 150, false, p);

        // Removes the short dash before the centre rings are drawn.
        p.reset();
        p.setAntiAlias(true);

        p.setColor(Color.parseColor(PathBuilder.withStroke(strokeWidth, 3.0F, p, "#").append(label).toString()));
        p.setStyle(Paint.Style.STROKE);
        // A seventh of size, about 86 for size 600, with an arc from 10 to 320 that leaves a 50
        // degree opening.
        rect.set(cx - width / 7f,
                cy - width / 7f,
                cx + width / 7f,
                cy + width / 7f);
        canvas.drawArc(rect, 10, 310, false, p);

        p.setStrokeWidth(strokeWidth / 2f);
        // An eighth of size plus a quarter stroke, 80 for size 600, carrying four separate arcs.
        rect.set(cx - width / 8f - strokeWidth / 4f,
                cy - width / 8f - strokeWidth / 4f,
                cx + width / 8f + strokeWidth / 4f,
                cy + width / 8f + strokeWidth / 4f);
        canvas.drawArc(rect, 300, 120, false, p);
        canvas.drawArc(rect, 170, 70, false, p);
        canvas.drawArc(rect, 260, 20, false, p);
        canvas.drawArc(rect, 90, 40, false, p);

        p.setStrokeWidth(strokeWidth);
        p.setColor(Color.parseColor(MathUtils.withStyle(p, Paint.Style.FILL, "#40").append(label).toString()));

        // With a 360 degree sweep, drawArc covers the whole oval. Here that gives circles of
        // radius one, two and three strokes round the centre: 20, 40 and 60 for size 600.
        rect.set(cx - strokeWidth,
                cy - strokeWidth,
                cx + strokeWidth,
                cy + strokeWidth);
        canvas.drawArc(rect, 0, 360, false, p);

        rect.set(cx - strokeWidth * 2,
                cy - strokeWidth * 2,
                cx + strokeWidth * 2,
                cy + strokeWidth * 2);
        canvas.drawArc(rect, 0, 360, false, p);

        rect.set(cx - strokeWidth * 3,
                cy - strokeWidth * 3,
                cx + strokeWidth * 3,
                cy + strokeWidth * 3);
        canvas.drawArc(rect, 0, 360, false, p);
    }
}
