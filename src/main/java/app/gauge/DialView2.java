/*
 * Draws a stroked dial in the colour held by label. The dial has a centre circle, two concentric
 * open arcs whose ends are joined by two radial pointer lines, and a translucent band of
 * one-degree ticks plus short ring segments. All geometry is fixed in the constructor from the
 * width and height. onDraw reuses the shared paint, bounds and path and the mutable radius field,
 * so the order of assignments in onDraw decides which ring each shape lands on. setText stores a
 * new label and redraws only while the view is attached, which the two window callbacks track.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.style.TextStyleable;
import colors.ColorUtils;
import util.MathUtils;

/**
 * A custom view that draws a circular dial with pointer lines and tick marks.
 */
public final class DialView2 extends RelativeLayout implements TextStyleable {

    public final Paint paint;
    public final RectF bounds;
    public final Path path;
    public final int size;
    /**
     * One sixtieth of the width; every stroke width and ring offset below is a multiple of it, for
     * example 10 for a width of 600.
     */
    public final int tickUnit;
    public final int centerX;
    public final int centerY;
    public final int dotRadius;
    /**
     * Rewritten several times during each draw; each drawing step reads whatever ring radius the
     * step before it left here.
     */
    public int radius;

    public float pointerX;
    public int angle;

    public boolean attached = false;
    public String label;

    @Override
    public final void setText(String newLabel) {
        label = newLabel;
        // Before attachment the label is only stored, and the next draw picks it up.
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) { /* no-op */ }

    @Override
    public final void refresh() { /* no-op */ }

    public DialView2(int width, int height, Context ctx, String hexCode) {
        super(ctx);
        label = hexCode;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        size = width;
        tickUnit = width / 60;
        centerX = width / 2;
        centerY = height / 2;
        dotRadius = width / 4;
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

        // Set up paint with dynamic color
        Paint p = paint;
        ColorUtils.applyColor(new StringBuilder("#"), label, p);
        p.setStrokeWidth(tickUnit / 4f);
        p.setStyle(Paint.Style.STROKE);

        // Central circle
        radius = size / 4 + tickUnit * 3;
        // The centre circle uses dotRadius, 150 for a width of 600, while the radius set just
        // above puts the inner arc at 150 + 30 = 180, just outside it.
        canvas.drawCircle(centerX, centerY, dotRadius, p);

        // Inner arc
        RectF arcRect = bounds;
        arcRect.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        // Canvas angles run clockwise from three o'clock, so starting at 310 and sweeping -270
        // goes counter-clockwise round the left side to 40, leaving a 90 degree gap on the right.
        canvas.drawArc(arcRect, 310, -270, false, p);

        // Outer arc
        p.setStrokeWidth(tickUnit / 4f);
        // The outer ring sits one tick unit inside the half width: 300 - 10 = 290 for a width of
        // 600.
        radius = size / 2 - tickUnit;
        arcRect.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcRect, 310, -270, false, p);

        // First pointer line
        angle = 310;
        // radius still holds the outer value here, so the first pointer starts on the outer ring
        // at 310 degrees; radius is then set back to the inner value for its end point, joining
        // the two arc ends on that side.
        pointerX = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        float startY = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path.moveTo(pointerX, startY);
        radius = size / 4 + tickUnit * 3;
        pointerX = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        float endY = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path.lineTo(pointerX, endY);
        canvas.drawPath(path, p);

        // Second pointer line
        angle = 40;
        // radius still holds the inner value set above, so the second pointer runs outward from
        // the inner ring to the outer ring at 40 degrees, closing the other end of the gap.
        pointerX = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        startY = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path.moveTo(pointerX, startY);
        radius = size / 2 - tickUnit;
        pointerX = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        endY = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path.lineTo(pointerX, endY);

        // Switch to a translucent color for the thick arcs
        p.setColor(Color.parseColor(MathUtils.drawAndStartColor(canvas, path, p, "#4D")
                .append(label).toString()));
        // The colour set above is "#4D" followed by label, which parseColor accepts only as eight
        // hex digits, so label must be six hex digits or the draw throws. The band then moves to a
        // quarter width plus five tick units, 200 for a width of 600, with a stroke of four tick
        // units.
        radius = size / 4 + tickUnit * 5;
        p.setStrokeWidth(tickUnit * 4);
        arcRect.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        // A thick 60 degree block on the left, from 150 to 210 degrees.
        canvas.drawArc(arcRect, 150, 60, false, p);

        // Tick marks
        arcRect.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcRect, 44, 1, false, p);

        // Steps of four degrees give 28 one-degree ticks, starting at 40 and ending at 148, along
        // the lower side.
        for (int i = 40; i < 149; i += 4) {
            arcRect.set(centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);
            canvas.drawArc(arcRect, i, 1, false, p);
        }

        // The same spacing on the upper side gives 25 ticks from 210 to 306. Together the two runs
        // leave the thick block from 150 to 210 free of ticks.
        for (int i = 210; i < 308; i += 4) {
            arcRect.set(centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);
            canvas.drawArc(arcRect, i, 1, false, p);
        }

        // Short arc segments on a middle ring
        radius = size / 2 - tickUnit * 3;
        // The middle ring is half the width minus three tick units, 270 for a width of 600.
        // Segments start at 40, 70 and 100, each 20 degrees long with 10 degree gaps.
        for (int i = 40; i < 120; i += 30) {
            arcRect.set(centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);
            canvas.drawArc(arcRect, i, 20, false, p);
        }
        // This mirrors the loop above: starting at 310, 280 and 250 and sweeping -20, the segments
        // run counter-clockwise and end at 290, 260 and 230.
        for (int i = 310; i > 230; i -= 30) {
            arcRect.set(centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius);
            canvas.drawArc(arcRect, i, -20, false, p);
        }
    }
}
