/*
 * Draws a temperature dial as a slice of a large circle whose centre lies above and to the left of
 * the view. The dial has two thin rails, a translucent bar that grows with the reading, major and
 * minor ticks and four scale labels. updateAngles, run through reload, reads the temperature and
 * unit from the DataSource, picks the Celsius or Fahrenheit scale, clamps the reading and turns it
 * into the sweep that onDraw uses. Until reload runs, the sweep is 0 and the labels are empty.
 */
package app.gauge;

import app.tiles.TileTouchHandler;
import data.DataSource;
import format.HexFormat;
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
import widget.Refreshable;

public final class DialView extends RelativeLayout implements Refreshable {

    public static final int DEFAULT_MODE = 0;

    public final RectF arcBounds;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final Path path;

    /**
     * Colour as RRGGBB hex without '#'. onDraw also prefixes '#4D' for the bar, so it must be six
     * hex digits.
     */
    public String text;
    public Typeface font;
    /**
     * Unit string from the settings; "C" in any case picks the Celsius scale, and anything else
     * picks Fahrenheit.
     */
    public String mode;
    public String label0;
    public String label1;
    public String label2;
    public String label3;
    public boolean attached;
    public int value;
    public int radius;
    public int reading;
    public double tickAngle;
    public float startX;
    public float startY;
    public float endX;
    /**
     * Bar length in degrees, from 0 to 28, matching the 28-degree span of the rails.
     */
    public float sweep;
    public float touchX;
    public final int unit;
    public final int centerX;
    public final int centerY;
    public final DataSource settings;
    /**
     * Overwritten with the outer radius plus two units at every draw before it is read.
     */
    public int textRadius;
    public final int size;

    public DialView(Context context, String text, Typeface font, int size, int height, DataSource settings) {
        super(context);
        this.value = DialView.DEFAULT_MODE;
        this.mode = "";
        this.label0 = "";
        this.label1 = "";
        this.label2 = "";
        this.label3 = "";
        this.attached = false;
        this.text = text;
        this.font = font;
        this.settings = settings;
        this.arcBounds = new RectF();
        this.strokePaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.size = size;
        // A sixtieth of the size, truncated; size 600 gives 10.
        this.unit = size / 60;
        this.textRadius = size / 2 - this.unit;
        // For size 600 and height 300 the centre is (-460, -150). With an outer radius of 900, the
        // 23 to 51 degree slice of that circle is what crosses the view.
        this.centerX = -size + this.unit * 14;
        this.centerY = -height / 2;
        // Touches go to a TileTouchHandler built with the view's size and height.
        this.setOnTouchListener(new TileTouchHandler(this, context, size, height, 1));
    }

    @Override
    public final void setText(final String text) {
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface font) {
        this.font = font;
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void reload() {
        // Recomputes the reading, labels and sweep first. When detached, only the fields change.
        this.updateAngles();
        if (this.attached) {
            this.invalidate();
        }
    }

    public final void updateAngles() {
        this.value = this.settings.getTemperature();
        this.mode = this.settings.getUnit();
        // Celsius takes the raw value; otherwise HexFormat.toFahrenheit converts it and the scale
        // widens to 0 to 90.
        if ("C".equalsIgnoreCase(this.mode)) {
            this.reading = this.value;
            this.label0 = "0";
            this.label1 = "15";
            this.label2 = "30";
            this.label3 = "45";
        }
        else {
            this.reading = HexFormat.toFahrenheit(this.value);
            this.label0 = "0";
            this.label1 = "30";
            this.label2 = "60";
            this.label3 = "90";
        }
        // Celsius maps 0..45 onto 0..28 degrees, so 20 gives 28*20/45, about 12.4. Anything above
        // 45 pins at 45 and 28 degrees, and 0 or below gives 0.
        if (this.mode.equalsIgnoreCase("C")) {
            final int reading = this.reading;
            if (reading > 45) {
                this.reading = 45;
                this.sweep = 28.0f * 45 / 45.0f;
            }
            else if (reading <= 0) {
                this.reading = 0;
                this.sweep = 0.0f;
            }
            else {
                this.sweep = 28.0f * this.reading / 45.0f;
            }
        }
        else {
            // Fahrenheit maps 0..90 onto 0..28 degrees, so 68 gives about 21.2, and anything above
            // 90 pins at 90. Only negatives are clamped here, because an exact 0 already yields
            // sweep 0.
            final int reading = this.reading;
            if (reading > 90) {
                this.reading = 90;
                this.sweep = 28.0f * 90 / 90.0f;
            }
            else if (reading < 0) {
                this.reading = 0;
                this.sweep = 0.0f;
            }
            else {
                this.sweep = 28.0f * this.reading / 90.0f;
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Posts a WidgetRefresh with code 20 to a Handler on the attaching thread, to run 350 ms
        // later.
        new Handler().postDelayed(new WidgetRefresh(this, 20), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint strokePaint = this.strokePaint;
        StringBuilder append = new StringBuilder().append('#');
        final String text = this.text;
        strokePaint.setColor(Color.parseColor(append.append(text).toString()));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.unit / 3.0f);
        // The outer radius is one and a half sizes, 900 for size 600. The rails sit at 900 and at
        // 840, six units in, each stroked a third of a unit wide.
        final int outerRadius = this.size / 2 + this.size;
        this.radius = outerRadius;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.arcBounds, 23.0f, 28.0f, false, strokePaint);
        this.radius = outerRadius - 6 * this.unit;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.arcBounds, 23.0f, 28.0f, false, strokePaint);
        // A six-unit stroke on radius outer minus three units exactly fills the band between the
        // rails. It is drawn at alpha 0x4D (77 of 255) and sweeps clockwise from 23 degrees.
        strokePaint.setStrokeWidth((float)(6 * this.unit));
        strokePaint.setColor(Color.parseColor("#4D" + text));
        this.radius = outerRadius - 3 * this.unit;
        this.arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        canvas.drawArc(this.arcBounds, 23.0f, this.sweep, false, strokePaint);
        final Paint paint = strokePaint;
        // Quarter-unit stroke, with the opaque colour restored, for all tick lines.
        paint.setStrokeWidth(this.unit / 4.0f);
        strokePaint.setColor(Color.parseColor("#" + this.text));
        // Major ticks are twelve units deep, 780 to 900 in the example, and sit at both scale ends
        // (51 and 23 degrees) and at 32.5 and 42.
        final int tickInnerRadius = outerRadius - 12 * this.unit;
        this.tickAngle = 51.0;
        this.radius = tickInnerRadius;
        // Each point is the centre plus radius times cos/sin of the angle; canvas y grows
        // downward, so rising angles turn clockwise.
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        final Path path = this.path;
        path.reset();
        path.moveTo(this.startX, this.startY);
        this.radius = outerRadius;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.lineTo(this.endX, endY);
        canvas.drawPath(path, strokePaint);
        this.tickAngle = 23.0;
        this.radius = tickInnerRadius;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.reset();
        path.moveTo(this.startX, this.startY);
        this.radius = outerRadius;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY2 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.lineTo(this.endX, endY2);
        canvas.drawPath(path, strokePaint);
        this.tickAngle = 32.5;
        this.radius = tickInnerRadius;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.reset();
        path.moveTo(this.startX, this.startY);
        this.radius = outerRadius;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY3 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.lineTo(this.endX, endY3);
        canvas.drawPath(path, strokePaint);
        this.tickAngle = 42.0;
        this.radius = tickInnerRadius;
        this.startX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        this.startY = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.reset();
        path.moveTo(this.startX, this.startY);
        this.radius = outerRadius;
        this.endX = (float)Math.cos(Math.toRadians(this.tickAngle)) * this.radius + this.centerX;
        final float endY4 = (float)Math.sin(Math.toRadians(this.tickAngle)) * this.radius + this.centerY;
        path.lineTo(this.endX, endY4);
        canvas.drawPath(path, strokePaint);
        // the int counter truncates the 1.5 step, so ticks advance one degree at a time
        for (int tick = 23; tick < 51; tick += 1.5) {
            path.reset();
            // Minor ticks are four units deep, 860 to 900 in the example, one per whole degree
            // from 23 to 50: 28 lines.
            this.radius = outerRadius - 4 * this.unit;
            this.startX = (float)Math.cos(Math.toRadians(tick)) * this.radius + this.centerX;
            this.startY = (float)Math.sin(Math.toRadians(tick)) * this.radius + this.centerY;
            path.moveTo(this.startX, this.startY);
            this.radius = outerRadius;
            this.endX = (float)Math.cos(Math.toRadians(tick)) * this.radius + this.centerX;
            final float tickEndY = (float)Math.sin(Math.toRadians(tick)) * this.radius + this.centerY;
            path.lineTo(this.endX, tickEndY);
            canvas.drawPath(path, strokePaint);
        }
        final Paint textPaint = this.textPaint;
        // TextPaint keeps its default left alignment, so each label begins where its 30-degree arc
        // begins. Colour -1 is opaque white and the size is four units.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextSize((float)(4 * this.unit));
        textPaint.setTypeface(this.font);
        // Labels sit two units outside the outer rail, on radius 920 in the example.
        this.textRadius = this.unit * 2 + outerRadius;
        // Both branches place the labels on arcs starting at 22, 31, 41 and 50 degrees, one to one
        // and a half degrees before the ticks at 23, 32.5, 42 and 51. The numbers shown were
        // chosen in updateAngles, and this test is case-sensitive and skips a null mode.
        if (this.mode != null && this.mode.equals("C")) {
            // The reset clears the previous arc so that each label follows only its own.
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 22.0f, 30.0f);
            canvas.drawTextOnPath(this.label0, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 31.0f, 30.0f);
            canvas.drawTextOnPath(this.label1, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 41.0f, 30.0f);
            canvas.drawTextOnPath(this.label2, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 50.0f, 30.0f);
            canvas.drawTextOnPath(this.label3, path, 0.0f, 0.0f, textPaint);
        }
        else {
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 22.0f, 30.0f);
            canvas.drawTextOnPath(this.label0, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 31.0f, 30.0f);
            canvas.drawTextOnPath(this.label1, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 41.0f, 30.0f);
            canvas.drawTextOnPath(this.label2, path, 0.0f, 0.0f, textPaint);
            path.reset();
            this.arcBounds.set((float)(this.centerX - this.textRadius), (float)(this.centerY - this.textRadius), (float)(this.centerX + this.textRadius), (float)(this.centerY + this.textRadius));
            path.addArc(this.arcBounds, 50.0f, 30.0f);
            canvas.drawTextOnPath(this.label3, path, 0.0f, 0.0f, textPaint);
        }
    }
}
