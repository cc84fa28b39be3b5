/*
 * Draws a battery gauge as a fan of arcs around a centre point: three thin guide arcs, a thick arc
 * whose sweep grows with the charge level, a row of tick marks, a radial marker, and the label and
 * percentage set along curved paths. Every size comes from one unit of size/60 fixed in the
 * constructor. refreshBattery fills the label and level that onDraw reads. The radius, angle and
 * point fields are scratch values overwritten step by step during each draw, and attaching posts a
 * WidgetRefresh 350 ms later on a new Handler.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import app.battery.BatteryListener;
import colors.ColorUtils;
import util.MathUtils;

public final class BatteryGaugeView extends RelativeLayout implements BatteryListener {
    public static final int INITIAL_STATE;
    public final Context context;
    public final Paint arcPaint;
    public final TextPaint textPaint;
    public final int unit;
    public final int strokeWidth;
    public final Path path;
    public final RectF arcBounds;
    public String colorHex;
    public String label;
    public final int size;
    public final int centerX;
    public final int centerY;
    public Typeface typeface;
    public int angle;
    public int radius;
    public float pointX;
    public float pointY;
    public float batteryLevel;
    public boolean attached;
    public float touchX;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * With size 600, unit is 10, centerX 300 and strokeWidth 2; below size 60, unit is 0 and so is
     * every unit-based width and offset. centerY comes from the caller and does not depend on
     * size.
     */
    public BatteryGaugeView(final int size, final int centerY, final Context context, final Typeface typeface, final String colorHex) {
        super(context);
        this.label = "";
        this.attached = false;
        this.colorHex = colorHex;
        this.arcBounds = new RectF();
        this.context = context;
        this.arcPaint = new Paint(1);
        (this.textPaint = new TextPaint(1)).setTypeface(typeface);
        this.path = new Path();
        this.typeface = typeface;
        this.textPaint.setTypeface(typeface);
        this.size = size;
        this.unit = size / 60;
        this.centerX = size / 2;
        this.centerY = centerY;
        this.strokeWidth = this.unit / 5;
        this.setOnTouchListener(new WidgetTouchHandler(this, context, size, centerY, context, 1));
    }

    /**
     * The label comes from the battery string resource and the level is the capacity percentage
     * read from BatteryManager through Launcher.appContext; when that context is null or the read
     * throws, the level stays 50.
     */
    public final void refreshBattery() {
        this.label = this.context.getResources().getString(R.string.battery);
        final Context appContext = Launcher.appContext;
        float level = 50.0f;
        if (appContext != null) {
            try {
                level = ((BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception e) {
                // keep the default level
            }
        }
        this.batteryLevel = level;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(new WidgetRefresh(this, 19), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint arcPaint = this.arcPaint;
        // The colour is applied here from colorHex with a # prefix, and set again below for the
        // ticks by parsing the same hex.
        ColorUtils.applyColor(new StringBuilder("#"), this.colorHex, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        final int strokeWidth = this.strokeWidth;
        arcPaint.setStrokeWidth((float) strokeWidth);
        final int size = this.size;
        final int unit = this.unit;
        // Three thin guide arcs follow: radius size/2-4u from 225° sweeping 85°, size/2-6u from
        // 220° sweeping 90°, and size/2 from 220° sweeping 30°. Angles run clockwise from 3
        // o'clock, so they span from upper left to just past the top; with size 600 the radii are
        // 260, 240 and 300.
        this.radius = size / 2 - unit * 4;
        final RectF arcBounds = this.arcBounds;
        final int centerX = this.centerX;
        final int centerY = this.centerY;
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        canvas.drawArc(arcBounds, 225.0f, 85.0f, false, arcPaint);
        this.radius = size / 2 - unit * 6;
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        canvas.drawArc(arcBounds, 220.0f, 90.0f, false, arcPaint);
        this.radius = size / 2;
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        canvas.drawArc(arcBounds, 220.0f, 30.0f, false, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((float) (unit * 2));
        this.radius = size / 2 - unit * 5;
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        // The sweep is level*0.85 degrees, so 100% ends at 310°, level with the guide arcs, and
        // 50% sweeps 42.5°. The arc sits at radius size/2-5u, between the two inner guides, with a
        // 2u stroke.
        canvas.drawArc(arcBounds, 225.0f, (float) (this.batteryLevel * 0.85), false, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth((float) strokeWidth);
        this.radius = size / 2 - unit * 6;
        // Ticks sit one unit inside the innermost guide, at size/2-7u (230 for size 600).
        final int tickRadius = this.radius - unit;
        this.radius = tickRadius;
        arcPaint.setColor(Color.parseColor("#" + this.colorHex));
        arcPaint.setStrokeWidth((float) (unit * 2));
        // Each tick is a 0.5° arc with a 2u stroke, so it shows as a short dash; i takes 220, 224
        // … 308, giving 23 ticks.
        for (int i = 220; i < 310; i+=4) {
            this.radius = tickRadius;
            arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
            canvas.drawArc(arcBounds, (float) i, 0.5f, false, arcPaint);
        }
        arcPaint.setStrokeWidth((float) strokeWidth);
        // The marker is a radial line at 250° from the outer edge (size/2) in to size/2-4u.
        this.angle = 250;
        this.radius = size / 2;
        this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
        this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        this.radius = size / 2 - unit * 4;
        this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
        this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, arcPaint);
        final TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTypeface(this.typeface);
        // Text is 3u high and follows arcs of radius size/2-3u: the label along 260° to 320°, the
        // percentage along 235° to 265°.
        textPaint.setTextSize((float) (unit * 3));
        this.radius = size / 2 - unit * 3;
        this.path.reset();
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        this.path.addArc(arcBounds, 260.0f, 60.0f);
        canvas.drawTextOnPath(this.label, this.path, 0.0f, 0.0f, textPaint);
        this.path.reset();
        this.radius = size / 2 - unit * 3;
        arcBounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
        this.path.addArc(arcBounds, 235.0f, 30.0f);
        // The level is truncated to an int before the percent sign is appended.
        canvas.drawTextOnPath(MathUtils.concat(new StringBuilder(), (int) this.batteryLevel, "%"), this.path, 0.0f, 0.0f, textPaint);
    }
}
