/*
 * Draws a ring emblem: an optional black disc under three concentric bands of arcs, all coloured
 * from the label string, with the innermost band dashed. The constructor fixes the size and
 * derives a unit of width/40. Every inset and stroke width in onDraw scales from that unit, and
 * the constructor builds the one RectF, Paint and DashPathEffect that each draw reuses. setText
 * swaps the label and asks for a redraw only while the attach hooks mark the view as on a window.
 * Variant 0 leaves out the disc, and every other variant draws it.
 */
package app.progress;

import colors.ColorUtils;

import app.style.TextStyleable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

public final class LoadingArcView extends RelativeLayout implements TextStyleable {

    public String label;
    public final int height;
    public final int width;
    /**
     * Integer division, so a width of 400 gives 10 and any width under 40 gives 0, which collapses
     * every inset and stroke width to zero.
     */
    public final int unit;
    /**
     * Reset with new insets before each band in onDraw, so no band can rely on the value a
     * previous one left behind.
     */
    public final RectF arcBounds;
    /**
     * Shared by every band; onDraw changes its style, width, colour and path effect as it goes and
     * resets it at the end.
     */
    public final Paint arcPaint;
    /**
     * With unit 10 each dash is 2.5 pixels on and 10 off, starting at phase 1.
     */
    public final DashPathEffect dashEffect;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow. setText reads it to skip
     * invalidate() while detached.
     */
    public boolean attached = false;
    /**
     * Only 0 changes drawing (no black disc). The constructor and the other methods run the same
     * steps for variant 1 and for any other value.
     */
    public final int variant;

    /**
     * width and height are stored as given and are not taken from layout, so the drawing stays
     * this size whatever space the parent grants.
     */
    public LoadingArcView(int width, int height, int variant, Context context, String label) {
        super(context);
        switch (this.variant = variant) {
            case 1:
                this.label = label;
                this.width = width;
                this.height = height;
                this.unit = width / 40;
                arcBounds = new RectF();
                arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashEffect = new DashPathEffect(new float[]{unit / 4f, unit}, 1);
                break;
            default:
                attached = false;
                this.label = label;
                this.width = width;
                this.height = height;
                unit = width / 40;
                arcBounds = new RectF();
                arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashEffect = new DashPathEffect(new float[]{unit / 4f, unit}, 1);
                break;
        }
    }

    /**
     * The label is never drawn as text; it only feeds the colour in onDraw, which is why a change
     * needs a redraw.
     */
    @Override
    public void setText(String label) {
        switch (variant) {
            case 1:
                this.label = label;
                if (attached)
                    invalidate();
                break;
            default:
                this.label = label;
                if (attached)
                    invalidate();
                break;
        }
    }

    /**
     * Left empty, so calling it neither redraws nor resets anything.
     */
    @Override
    public void refresh() { }

    /**
     * No text is drawn, so a typeface has nothing to act on.
     */
    @Override
    public void setTypeface(Typeface tface) { }

    @Override
    public void onAttachedToWindow() {
        switch (variant) {
            case 1:
                super.onAttachedToWindow();
                // Set only after the superclass call returns, so setText cannot invalidate while
                // attachment is still under way.
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (variant) {
            case 1:
                // Cleared before the superclass teardown, so a setText during detaching stores the
                // label without invalidating.
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (variant) {
            // default is listed first, but variant 0 still reaches its own case below; every other
            // value lands here.
            default:
                super.onDraw(canvas);
                // With width 400, height 400 and unit 10 the outer band spans 10 to 390 on both
                // axes. Width and height are used separately, so a non-square size gives ellipses.
                arcBounds.set(unit, unit, width - unit, height - unit);

                // solid black disc behind the rings
                arcPaint.setStrokeWidth(unit / 2);
                arcPaint.setStyle(Paint.Style.FILL);
                arcPaint.setColor(Color.BLACK);
                // A full 360 sweep with FILL paints the whole oval, giving the dark backing that
                // the bands sit on.
                canvas.drawArc(arcBounds, 0, 360, false, arcPaint);

                // Integer half of unit, so unit 10 gives 5 and unit 5 gives 2.
                arcPaint.setStrokeWidth(unit / 2);
                arcPaint.setStyle(Paint.Style.STROKE);
                // The label, the paint and a builder starting with '#' go to
                // ColorUtils.applyHexColor; all three bands are stroked with whatever colour the
                // paint then holds.
                ColorUtils.applyHexColor(new StringBuilder("#"), label, arcPaint);

                // Four 60 degree arcs starting at 240, 330, 60 and 150 leave 30 degree gaps at
                // 300, 30, 120 and 210.
                canvas.drawArc(arcBounds, 240, 60, false, arcPaint);
                canvas.drawArc(arcBounds, -30, 60, false, arcPaint);
                canvas.drawArc(arcBounds, 60, 60, false, arcPaint);
                canvas.drawArc(arcBounds, 150, 60, false, arcPaint);

                // The middle band is thinner (unit 10 gives 2) and inset by 2 units. Its four 80
                // degree arcs leave 10 degree gaps centred on 0, 90, 180 and 270.
                arcPaint.setStrokeWidth(unit / 5);
                arcBounds.set(2 * unit, 2 * unit, width - 2 * unit, height - 2 * unit);
                canvas.drawArc(arcBounds, 275, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 5, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 95, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 185, 80, false, arcPaint);

                arcPaint.setStrokeWidth(3 * unit / 2);
                // Only this innermost band is dashed; the effect stays on the paint until the
                // reset below.
                arcPaint.setPathEffect(dashEffect);
                // 7 * unit / 2 is integer maths, so unit 10 gives an inset of 35 and unit 15 gives
                // 52. The stroke of 15 at unit 10 makes this the widest band.
                arcBounds.set(7 * unit / 2, 7 * unit / 2, width - 7 * unit / 2, height - 7 * unit / 2);
                canvas.drawArc(arcBounds, 275, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 5, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 95, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 185, 80, false, arcPaint);

                // Clears the style, colour, width and dash effect left by this draw, then restores
                // the anti-alias flag the constructor set.
                arcPaint.reset();
                arcPaint.setAntiAlias(true);
                break;
            // Same three bands as above but with no black disc, so whatever lies behind the view
            // shows between the arcs.
            case 0:
                super.onDraw(canvas);
                arcBounds.set(unit, unit, width - unit, height - unit);

                arcPaint.setStrokeWidth(unit / 2);
                arcPaint.setStyle(Paint.Style.STROKE);
                ColorUtils.applyHexColor(new StringBuilder("#"), label, arcPaint);

                canvas.drawArc(arcBounds, 240, 60, false, arcPaint);
                canvas.drawArc(arcBounds, -30, 60, false, arcPaint);
                canvas.drawArc(arcBounds, 60, 60, false, arcPaint);
                canvas.drawArc(arcBounds, 150, 60, false, arcPaint);

                arcPaint.setStrokeWidth(unit / 5);
                arcBounds.set(2 * unit, 2 * unit, width - 2 * unit, height - 2 * unit);
                canvas.drawArc(arcBounds, 275, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 5, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 95, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 185, 80, false, arcPaint);

                arcPaint.setStrokeWidth(3 * unit / 2);
                arcPaint.setPathEffect(dashEffect);
                arcBounds.set(7 * unit / 2, 7 * unit / 2, width - 7 * unit / 2, height - 7 * unit / 2);
                canvas.drawArc(arcBounds, 275, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 5, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 95, 80, false, arcPaint);
                canvas.drawArc(arcBounds, 185, 80, false, arcPaint);

                arcPaint.reset();
                arcPaint.setAntiAlias(true);
                break;
        }
    }
}
