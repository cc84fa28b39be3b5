/*
 * Draws a horizontal chain of five stroked rings in one colour, each a circle with a larger
 * concentric half-arc below it, linked by straight segments along the view's vertical middle from
 * the left edge to the right edge. The colour string is kept in text and reapplied to the paint on
 * every draw. setText changes it and redraws only while the view is attached, a flag kept by the
 * attach and detach callbacks. onDraw reuses the centre, radius, angle and path fields as scratch
 * state, so their values only mean something within one draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.pattern.PathBuilder;
import app.style.TextStyleable;

public final class ArcPatternView extends RelativeLayout implements TextStyleable {
    public final int unit;
    public final Paint paint;
    public final RectF arcBounds;
    public String text;
    public final int width;
    public final int height;
    public final Path path;
    public int centerX;
    public int centerY;
    public int radius;
    public float xPos;
    public int angle;

    public boolean attached = false;


    public ArcPatternView(int viewWidth, int viewHeight, Context ctx, String colorHex) {
        super(ctx);
        text = colorHex;
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        width = viewWidth;
        height = viewHeight;
        // Base length for the stroke, 1/60 of the width with integer division; a width under 60
        // gives 0, which Paint draws as a hairline.
        unit = width / 60;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        // Only an attached view is redrawn; while detached the new colour is just stored and
        // picked up by the next onDraw.
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refresh() {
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
        ColorUtils.applyColor(new StringBuilder("#"), text, paint);
        paint.setStrokeWidth((float) unit / 5);
        paint.setStyle(Paint.Style.STROKE);
        // Every size comes from the width. For width 600 and height 120: unit is 10, the circle
        // radius (deviation) is 42, the arc radius is 54, the first centre is (66, 60) and the
        // stroke is 2.
        int deviation = width / 14;
        centerX = width / 9;
        centerY = height / 2;
        radius = width / 11;
        canvas.drawCircle(centerX, (float) centerY, deviation, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Start angle 0 with sweep 180 runs clockwise on the Android canvas, so only the lower
        // half of the larger circle is drawn.
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        Path path1 = path;
        float height1 = (float) height / 2;
        path1.moveTo(0, height1);
        angle = 180;
        // At 180 degrees the cosine is -1 and the sine is nearly zero, so this is the arc's left
        // end on the middle line; in the example the first segment runs from (0, 60) to (12, 60).
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        float yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.lineTo(xPos, yPos);
        canvas.drawPath(path1, paint);
        path1.reset();
        // Angle 0 gives the arc's right end, (120, 60) in the example, where the next segment
        // starts.
        angle = 0;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        // The path and the right end are handed to PathBuilder, and the path's current point after
        // the call is where the next lineTo begins. The returned offset places the second ring and
        // is mirrored for the fourth, so the chain is symmetric.
        int sideOffset = PathBuilder.moveAndFraction(path1, xPos, yPos, width, 3, 10);
        centerX = sideOffset + unit / 3;
        int tileHeight = height / 2;
        centerY = tileHeight;
        radius = width / 11;
        canvas.drawCircle(centerX, (float) tileHeight, deviation, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        angle = 180;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.lineTo(xPos, yPos);
        canvas.drawPath(path1, paint);
        path1.reset();
        angle = 0;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.moveTo(xPos, yPos);
        // The third ring sits at the horizontal centre.
        centerX = width / 2;
        centerY = tileHeight;
        radius = width / 11;
        canvas.drawCircle(centerX, (float) tileHeight, deviation, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        angle = 180;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.lineTo(xPos, yPos);
        canvas.drawPath(path1, paint);
        path1.reset();
        angle = 0;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.moveTo(xPos, yPos);
        // Mirror of the second ring's centre about the middle of the view.
        centerX = width - sideOffset - (unit / 3);
        centerY = tileHeight;
        radius = width / 11;
        canvas.drawCircle(centerX, (float) tileHeight, deviation, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        angle = 180;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.lineTo(xPos, yPos);
        canvas.drawPath(path1, paint);
        path1.reset();
        angle = 0;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.moveTo(xPos, yPos);
        // Mirror of the first ring, 66 from the right edge in the example, so its right end is 588
        // and the closing segment ends at (600, 60).
        centerX = width - width / 9;
        centerY = tileHeight;
        radius = width / 11;
        canvas.drawCircle(centerX, (float) tileHeight, deviation, paint);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 0, 180, false, paint);
        angle = 180;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.lineTo(xPos, yPos);
        canvas.drawPath(path1, paint);
        path1.reset();
        angle = 0;
        xPos = (float) Math.cos(Math.toRadians(angle)) * radius + centerX;
        yPos = (float) Math.sin(Math.toRadians(angle)) * radius + centerY;
        path1.moveTo(xPos, yPos);
        path1.lineTo(width, height1);
        canvas.drawPath(path1, paint);
        // Leaves the shared path empty, so the next draw starts from a clean path.
        path1.reset();
    }

}
