/*
 * Draws a brightness gauge hanging from the top edge. It has two thin rails, a thick bar between
 * them whose length follows the system screen brightness, a row of ticks, a start marker and a
 * curved label. updateBrightness turns the setting into a sweep that onDraw reads. Every circle is
 * centred at (centerX, 0), so only its lower half lies in the view. radius and pointX are scratch
 * fields that are rewritten throughout each draw.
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
import android.provider.Settings;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import measure.Measurable;

public final class BrightnessGaugeView extends RelativeLayout implements Measurable {

    public final RectF arcBounds;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final Context context;
    public Typeface typeface;
    public String colorHex;
    public String label;
    public boolean attached;
    /**
     * Bar length in degrees, from 0 to 93; it stays 0 until updateBrightness runs.
     */
    public float brightnessSweep;
    public int radius;
    public int angle;
    public float pointX;
    public final int unit;
    public final int size;
    public final int centerX;

    public BrightnessGaugeView(int size, Context context, Typeface typeface, String colorHex) {
        super(context);
        this.label = "";
        this.attached = false;
        this.colorHex = colorHex;
        this.size = size;
        // One sixtieth of the size, truncated. For size 600 it gives rails at radius 260 and 240,
        // the bar at 250, ticks at 230 and the label at 290.
        this.unit = size / 60;
        this.centerX = size / 2;
        this.arcBounds = new RectF();
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.context = context;
        this.typeface = typeface;
        label = context.getResources().getString(R.string.brightness);
    }

    public final void updateBrightness() {
        float currentLevel = 0.0f;
        try {
            // If the setting is missing, the stack trace is printed and the level stays 0, which
            // empties the bar.
            currentLevel = Settings.System.getInt(Launcher.instance.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // The *100/100 cancels out, leaving level/255*93: level 128 gives about 46.7 degrees and
        // 255 gives 93.
        this.brightnessSweep = currentLevel / 255.0f * 100.0f / 100.0f * 93.0f;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Posts a WidgetRefresh with code 21 to a Handler on the attaching thread, to run 350 ms
        // later.
        new Handler().postDelayed(new WidgetRefresh(this, 21), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint paint = this.paint;
        paint.setColor(Color.parseColor("#" + this.colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit / 5.0f);
        final int halfSize = this.size / 2;
        final int outerRadius = halfSize - this.unit * 4;
        this.radius = outerRadius;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
        // Canvas angles turn clockwise from the positive x axis, so this arc spans 40 to 135
        // degrees, from lower right to lower left beneath the centre.
        canvas.drawArc(this.arcBounds, 135.0f, -95.0f, false, paint);
        final int innerRadius = halfSize - this.unit * 6;
        this.radius = innerRadius;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
        canvas.drawArc(this.arcBounds, 135.0f, -95.0f, false, paint);
        // A two-unit stroke on radius halfSize minus five units exactly fills the band between the
        // rails at minus four and minus six units.
        paint.setStrokeWidth((float)(2 * this.unit));
        this.radius = halfSize - this.unit * 5;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
        // Starts at 40 degrees like the rails and grows clockwise; the 93-degree maximum ends at
        // 133.
        canvas.drawArc(this.arcBounds, 40.0f, this.brightnessSweep, false, paint);
        paint.setStrokeWidth(this.unit / 5.0f);
        this.radius = innerRadius - this.unit;
        paint.setColor(Color.parseColor("#" + this.colorHex));
        paint.setStrokeWidth((float)(2 * this.unit));
        int tickAngle = 40;
        // Half-degree dashes every four degrees from 40 to 128, 23 in all. Each is two units thick
        // and sits just inside the inner rail.
        while (tickAngle < 130) {
            this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
            canvas.drawArc(this.arcBounds, tickAngle, 0.5f, false, paint);
            tickAngle += 4;
        }
        final int wideStroke = this.unit * 3;
        paint.setStrokeWidth((float)wideStroke);
        int step = 0;
        this.radius = innerRadius - wideStroke / 2;
        while (step < 360) {
            this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
            step += 30;
        }
        paint.setStrokeWidth(this.unit / 5.0f);
        this.angle = 40;
        this.radius = outerRadius;
        // Radial marker at 40 degrees from the outer rail to the inner one; y adds 0 because the
        // centre is on the top edge.
        this.pointX = (float)Math.cos(Math.toRadians(40)) * this.radius + this.centerX;
        final float pointY = (float)Math.sin(Math.toRadians(this.angle)) * this.radius + 0.0f;
        final Path path = this.path;
        // The path needs no reset first, since each draw ends with path.reset().
        path.moveTo(this.pointX, pointY);
        this.radius = innerRadius;
        this.pointX = (float)Math.cos(Math.toRadians(this.angle)) * this.radius + this.centerX;
        final float pointY2 = (float)Math.sin(Math.toRadians(this.angle)) * this.radius + 0.0f;
        path.lineTo(this.pointX, pointY2);
        canvas.drawPath(path, paint);
        path.reset();
        final Paint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize((float)wideStroke);
        this.radius = halfSize - this.unit;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(0 - this.radius), (float)(this.centerX + this.radius), (float)this.radius);
        // Arc one unit inside halfSize, traced from 130 back to 70 degrees so that x increases and
        // the text reads left to right.
        path.addArc(this.arcBounds, 130.0f, -60.0f);
        canvas.drawTextOnPath(this.label, path, 0.0f, 0.0f, textPaint);
        path.reset();
    }
}
