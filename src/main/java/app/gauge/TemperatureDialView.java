/*
 * Draws a thermometer-style dial as a short segment of large circles: two thin boundary arcs, a
 * translucent band filled in proportion to a below-zero temperature, long and short ticks, and
 * four scale labels. updateLabels reads the unit and temperature from the DataSource, clamps the
 * reading to its scale (-45..0 for Celsius, -90..0 otherwise) and stores a sweep angle, and onDraw
 * renders everything from those fields. refresh and reload both run updateLabels and repaint only
 * while attached, and onAttachedToWindow posts a WidgetRefresh 350 ms later. onDraw reuses the
 * radius, coordinate and path fields as scratch space, recomputing each before use.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.tiles.TileTouchHandler;
import data.DataSource;
import format.HexFormat;
import colors.ColorUtils;
import widget.Refreshable;

public final class TemperatureDialView extends RelativeLayout implements Refreshable
{
    public static final int DEFAULT_TICK = 0;
    public String unit;
    public String tickLabel1;
    public String tickLabel2;
    public String tickLabel3;
    public String tickLabel4;
    public final TextPaint textPaint;
    public final Paint arcPaint;
    public final Path path;
    public final int size;
    /**
     * Basic length unit, one sixtieth of the width; e.g. width 600 gives 10, so the band is 60 px
     * wide and long ticks are 120 px.
     */
    public final int tickUnit;
    public final int centerX;
    public final int centerY;
    public final RectF arcBounds;
    public final DataSource prefs;
    public int radius;
    public String colorHex;
    public int labelRadius;
    public int tickAngle;
    public float startX;
    public float endX;
    public float startY;
    public Typeface typeface;
    public int reading;
    public float touchX;
    /**
     * Degrees the filled band spans from 337. It lies between -28 and 0, so the band runs
     * counterclockwise on screen.
     */
    public float sweepAngle;
    public boolean attached;

    public TemperatureDialView(Context context, String colorHex, Typeface typeface, int width, int height, DataSource prefs)
    {
        super(context);
        this.unit = "";
        this.tickLabel1 = "";
        this.tickLabel2 = "";
        this.tickLabel3 = "";
        this.tickLabel4 = "";
        this.attached = false;
        this.typeface = typeface;
        this.colorHex = colorHex;
        this.prefs = prefs;
        this.arcBounds = new RectF();
        this.arcPaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.size = width;
        this.tickUnit = this.size / 60;
        // Only a starting value; onDraw overwrites labelRadius before reading it.
        this.labelRadius = this.size / 2 - this.tickUnit;
        // For positive sizes the circle center lies left of the view and below its bottom; e.g.
        // width 600 and height 400 give centerX 140 - 600 = -460 and centerY 600, with arcs of
        // radius about 900 around that point.
        this.centerX = 0 + this.tickUnit * 14 + -this.size;
        this.centerY = height / 2 + height;
        this.setOnTouchListener(new TileTouchHandler(this, context, height, width, 4));
    }

    @Override
    public final void setText(final String colorHex) {
        this.colorHex = colorHex;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refresh() {
        this.updateLabels();
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void reload() {
        this.updateLabels();
        if (this.attached) {
            this.invalidate();
        }
    }

    /**
     * Picks the label set for the unit, then clamps reading and maps it onto the 28-degree span. A
     * reading of 0 or above yields no sweep.
     */
    public final void updateLabels() {
        this.unit = this.prefs.getUnit();
        // A Celsius reading is used as getTemperature returns it. Any other unit converts it
        // through HexFormat.toFahrenheit.
        this.reading = "C".equalsIgnoreCase(this.unit) ? this.prefs.getTemperature() : HexFormat.toFahrenheit(this.prefs.getTemperature());
        // Case-insensitive here, as in the label placement check in onDraw.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.tickLabel1 = "-45";
            this.tickLabel2 = "-30";
            this.tickLabel3 = "-15";
            this.tickLabel4 = "0";
        }
        else {
            this.tickLabel1 = "-90";
            this.tickLabel2 = "-60";
            this.tickLabel3 = "-30";
            this.tickLabel4 = "0";
        }
        // scale the reading onto the dial's 28-degree sweep
        if (this.unit.equalsIgnoreCase("C")) {
            // Celsius maps -45..0 linearly onto -28..0 degrees; e.g. -30 gives -30 * 28 / 45,
            // about -18.7, so the band ends near 318 degrees.
            if (this.reading <= -45) {
                this.reading = -45;
                this.sweepAngle = -45.0f * 28.0f / 45.0f;
            }
            else if (this.reading >= 0) {
                this.reading = 0;
                this.sweepAngle = 0.0f;
            }
            else {
                this.sweepAngle = this.reading * 28.0f / 45.0f;
            }
        }
        else if (this.reading < -90) {
            this.reading = -90;
            this.sweepAngle = -90.0f * 28.0f / 90.0f;
        }
        else {
            if (this.reading >= 0) {
                this.reading = 0;
                this.sweepAngle = 0.0f;
                return;
            }
            this.sweepAngle = this.reading * 28.0f / 90.0f;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // The WidgetRefresh runs 350 ms later on a Handler bound to the attaching thread. Until a
        // reload happens, reading is 0 and unit is empty, so no band is drawn and the non-Celsius
        // labels are empty strings.
        new Handler().postDelayed(new WidgetRefresh(this, 25), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the super call so later refresh, reload or setText calls stop
        // invalidating.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint arcPaint = this.arcPaint;
        ColorUtils.setPaintColor(new StringBuilder("#"), this.colorHex, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        final float thinStroke = this.tickUnit / 3.0f;
        arcPaint.setStrokeWidth(thinStroke);
        // The outer boundary has a radius of 1.5 times the width and is drawn from 337 degrees
        // back 31 degrees to 306. Android angles run clockwise from the positive x axis, so this
        // span lies above and to the right of the center.
        this.radius = this.size / 2 + this.size;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.radius + this.centerY));
        canvas.drawArc(this.arcBounds, 337.0f, -31.0f, false, arcPaint);
        final int bandWidth = this.tickUnit * 6;
        // The inner boundary sits one band width, 6 tickUnits, inside the outer one.
        this.radius -= bandWidth;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.radius + this.centerY));
        canvas.drawArc(this.arcBounds, 337.0f, -31.0f, false, arcPaint);
        // A zero sweep is never drawn, because clamped readings of 0 and above leave reading at 0.
        if (this.reading < 0) {
            arcPaint.setStrokeWidth((float)bandWidth);
            // The band uses the same hex with a 4D alpha prefix (77 of 255), so parseColor gets an
            // #AARRGGBB string only when colorHex holds six hex digits.
            arcPaint.setColor(Color.parseColor("#4D" + this.colorHex));
            // A stroke is centered on its path, so a 6-tickUnit stroke at 3 tickUnits inside the
            // outer radius exactly fills the space between the two boundary arcs.
            this.radius = this.size / 2 + this.size - this.tickUnit * 3;
            this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.radius + this.centerY));
            canvas.drawArc(this.arcBounds, 337.0f, this.sweepAngle, false, arcPaint);
        }
        arcPaint.setStrokeWidth(thinStroke);
        // The band replaced the paint color with the translucent one, so the opaque color is
        // applied again before the ticks are drawn.
        ColorUtils.setPaintColor(new StringBuilder("#"), this.colorHex, arcPaint);
        // Each long tick runs from 12 tickUnits inside the outer radius out to it. The four ticks
        // sit at 337, 306, 326 and 316 degrees.
        this.radius = this.size / 2 + this.size - this.tickUnit * 12;
        this.tickAngle = 337;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.reset();
        this.path.moveTo(this.startX, this.startY);
        this.radius = this.size / 2 + this.size;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.lineTo(this.endX, endY);
        canvas.drawPath(this.path, arcPaint);
        // Setting radius back to the inner tick radius lets the next tick start at the same
        // distance as this one.
        this.radius -= this.tickUnit * 12;
        this.tickAngle = 306;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.reset();
        this.path.moveTo(this.startX, this.startY);
        this.radius = this.size / 2 + this.size;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY2 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.lineTo(this.endX, endY2);
        canvas.drawPath(this.path, arcPaint);
        this.radius -= this.tickUnit * 12;
        this.tickAngle = 326;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.reset();
        this.path.moveTo(this.startX, this.startY);
        this.radius = this.size / 2 + this.size;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY3 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.lineTo(this.endX, endY3);
        canvas.drawPath(this.path, arcPaint);
        this.radius -= this.tickUnit * 12;
        this.tickAngle = 316;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.reset();
        this.path.moveTo(this.startX, this.startY);
        this.radius = this.size / 2 + this.size;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY4 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        this.path.lineTo(this.endX, endY4);
        canvas.drawPath(this.path, arcPaint);
        // degree is an int, so degree + 1.5 truncates back to degree + 1 (307 + 1.5 = 308.5
        // becomes 308). Short ticks therefore fall at each whole degree from 307 to 336, 30 in
        // all, each 4 tickUnits long.
        for (int degree = 307; degree < 337; degree = (int)(degree + 1.5)) {
            this.radius = this.size / 2 + this.size - this.tickUnit * 4;
            this.startX = (float)Math.cos(Math.toRadians(degree)) * this.radius + this.centerX;
            this.startY = (float)Math.sin(Math.toRadians(degree)) * this.radius + this.centerY;
            this.path.reset();
            this.path.moveTo(this.startX, this.startY);
            this.radius = this.size / 2 + this.size;
            this.endX = (float)Math.cos(Math.toRadians(degree)) * this.radius + this.centerX;
            final float endY5 = (float)Math.sin(Math.toRadians(degree)) * this.radius + this.centerY;
            this.path.lineTo(this.endX, endY5);
            canvas.drawPath(this.path, arcPaint);
            this.path.reset();
        }
        final TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Labels are 4 tickUnits tall and sit on a circle one label height beyond the outer arc,
        // clear of the tick ends.
        final int labelSize = this.tickUnit * 4;
        textPaint.setTextSize((float)labelSize);
        textPaint.setTypeface(this.typeface);
        this.labelRadius = labelSize + this.size / 2 + this.size;
        // Either case of "C" places the Celsius labels. Any other unit string uses the second set of
        // start angles.
        if (this.unit != null && this.unit.equalsIgnoreCase("C")) {
            // Each label is drawn along a 30-degree arc starting at its angle. With the paint's
            // default left alignment, the text begins at that angle and runs clockwise.
            this.path.reset();
            this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
            this.path.addArc(this.arcBounds, 304.0f, 30.0f);
            canvas.drawTextOnPath(this.tickLabel1, this.path, 0.0f, 0.0f, textPaint);
            this.path.reset();
            this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
            this.path.addArc(this.arcBounds, 314.0f, 30.0f);
            canvas.drawTextOnPath(this.tickLabel2, this.path, 0.0f, 0.0f, textPaint);
            this.path.reset();
            this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
            this.path.addArc(this.arcBounds, 324.0f, 30.0f);
            canvas.drawTextOnPath(this.tickLabel3, this.path, 0.0f, 0.0f, textPaint);
            this.path.reset();
            this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.centerY + this.labelRadius));
            this.path.addArc(this.arcBounds, 335.0f, 30.0f);
            canvas.drawTextOnPath(this.tickLabel4, this.path, 0.0f, 0.0f, textPaint);
            // Returning here keeps the Celsius branch from also drawing the second label set.
            return;
        }
        // Non-Celsius labels start at 306, 315, 327 and 337 degrees instead of 304, 314, 324 and
        // 335.
        this.path.reset();
        this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
        this.path.addArc(this.arcBounds, 306.0f, 30.0f);
        canvas.drawTextOnPath(this.tickLabel1, this.path, 0.0f, 0.0f, textPaint);
        this.path.reset();
        this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
        this.path.addArc(this.arcBounds, 315.0f, 30.0f);
        canvas.drawTextOnPath(this.tickLabel2, this.path, 0.0f, 0.0f, textPaint);
        this.path.reset();
        this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.labelRadius + this.centerY));
        this.path.addArc(this.arcBounds, 327.0f, 30.0f);
        canvas.drawTextOnPath(this.tickLabel3, this.path, 0.0f, 0.0f, textPaint);
        this.path.reset();
        this.arcBounds.set((float)(this.centerX - this.labelRadius), (float)(this.centerY - this.labelRadius), (float)(this.centerX + this.labelRadius), (float)(this.centerY + this.labelRadius));
        this.path.addArc(this.arcBounds, 337.0f, 30.0f);
        canvas.drawTextOnPath(this.tickLabel4, this.path, 0.0f, 0.0f, textPaint);
    }
}
