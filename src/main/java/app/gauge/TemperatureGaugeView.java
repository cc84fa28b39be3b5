/*
 * Draws a temperature gauge as a short circle arc with three tick lines, each ending in a dot, and
 * two lines of text set on straight chords. The constructor places the circle center below the
 * view for any mode other than 1, and above it for mode 1. onDraw draws near the top of the circle
 * for mode 0 and near the bottom otherwise. reload runs updateLabels, which loads dataSource and
 * formats two range strings plus two labels, while refresh re-reads only the labels. Attaching
 * sets attached and schedules a delayed WidgetRefresh, and the setters and refreshes invalidate
 * only while attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.tiles.TileTouchHandler;
import colors.ColorUtils;
import data.DataSource;
import format.HexFormat;
import widget.Refreshable;

public final class TemperatureGaugeView extends RelativeLayout implements Refreshable {

    /**
     * 0 is the mode whose layout centers the circle below the view and draws the top of it.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public String color;
    public final Paint arcPaint;
    public final TextPaint textPaint;
    public final Path path;
    /**
     * radius, angle, startX, startY and lineEndX are scratch values that onDraw overwrites step by
     * step; after a draw they hold whatever the last step left.
     */
    public int radius;
    public int angle;
    public float startX;
    public float startY;
    public float lineEndX;
    public float touchX;
    public Typeface typeface;
    public String unit = "";
    public String topLabel = "";
    public String bottomLabel = "";
    public String highText = "";
    public String lowText = "";
    public final DataSource dataSource;
    public boolean attached = false;

    // Selects one of the two gauge layouts
    public final int mode;
    public final int size;
    public final RectF arcBounds;
    public final int centerX;
    public final int centerY;
    /**
     * One sixtieth of the width, rounded down by integer division: a width of 600 gives 10, and
     * any width under 60 gives 0, which collapses every tick-based offset, stroke width and text
     * size.
     */
    public final int tick;

    public TemperatureGaugeView(final Context context, final String color, final Typeface typeface, final int widthPixels, final int heightPixels, final DataSource dataSource, final int mode) {
        super(context);
        this.mode = mode;
        if (mode == 1) {
            this.color = color;
            this.typeface = typeface;
            size = widthPixels;
            tick = size / 60;
            this.dataSource = dataSource;
            arcBounds = new RectF();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, so arcs, dots and text are drawn anti-aliased.
            arcPaint = new Paint(1);
            textPaint = new TextPaint(1);
            path = new Path();
            centerX = widthPixels / 2;
            // The center sits above the view's top edge: with heightPixels 300 and tick 10,
            // centerY is -300 + 120 = -180, so only the lower part of the circle, around 90
            // degrees, crosses the view.
            this.centerY = -heightPixels + this.tick * 12;
            this.setOnTouchListener(new TileTouchHandler(this, context, widthPixels, heightPixels, 7));
            // Returns early so the shared assignments below run only for the other modes; each
            // final field is assigned exactly once on either path.
            return;
        }
        this.color = color;
        this.typeface = typeface;
        size = widthPixels;
        tick = size / 60;
        this.dataSource = dataSource;
        arcBounds = new RectF();
        arcPaint = new Paint(1);
        textPaint = new TextPaint(1);
        path = new Path();
        centerX = widthPixels / 2;
        // The center sits below the view: with heightPixels 300 and tick 10, centerY is 600 - 140
        // = 460, so with an outer radius of 440 the top of the circle reaches y = 20.
        this.centerY = heightPixels * 2 - this.tick * 14;
        // The two branches differ in the last argument given to TileTouchHandler, 6 here and 7 for
        // mode 1.
        this.setOnTouchListener(new TileTouchHandler(this, context, widthPixels, heightPixels, 6));
    }

    @Override
    public final void setText(final String color) {
        this.color = color;
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refresh() {
        // Only the two labels change here. highText and lowText keep their values until reload().
        if (mode == 0) {
            topLabel = HexFormat.getLabel(1);
            bottomLabel = HexFormat.getLabel(2);
        }
        else {
            topLabel = HexFormat.getLabel(3);
            bottomLabel = HexFormat.getLabel(4);
        }
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void reload() {
        // Going through updateLabels means a reload also calls dataSource.load and rebuilds both
        // range strings before the redraw.
        this.updateLabels();
        if (attached) {
            this.invalidate();
        }
    }

    public final void updateLabels() {
        // load runs first so that getUnit and the high and low getters below read fresh values.
        // Mode 0 formats the first and second pairs, any other mode the third and fourth.
        dataSource.load();
        unit = dataSource.getUnit();
        final int high;
        final int low;
        if (mode == 0) {
            topLabel = HexFormat.getLabel(1);
            bottomLabel = HexFormat.getLabel(2);
            high = dataSource.getFirstHigh();
            low = dataSource.getFirstLow();
            final int high2 = dataSource.getSecondHigh();
            final int low2 = dataSource.getSecondLow();
            // A unit equal to C in any letter case prints the raw numbers: high 25 and low 18 give
            // 25-18°C. Any other unit, null included (equalsIgnoreCase returns false for null),
            // passes each number through HexFormat.convertTemperature first.
            if ("C".equalsIgnoreCase(unit)) {
                highText = high + "-" + low + "°" + unit;
                lowText = high2 + "-" + low2 + "°" + unit;
            }
            else {
                highText = HexFormat.convertTemperature(high) + "-" + HexFormat.convertTemperature(low) + "°" + unit;
                lowText = HexFormat.convertTemperature(high2) + "-" + HexFormat.convertTemperature(low2) + "°" + unit;
            }
        }
        else {
            topLabel = HexFormat.getLabel(3);
            bottomLabel = HexFormat.getLabel(4);
            high = dataSource.getThirdHigh();
            low = dataSource.getThirdLow();
            final int high2 = dataSource.getFourthHigh();
            final int low2 = dataSource.getFourthLow();
            // Same formatting rule as the mode 0 branch, applied to the third and fourth pairs.
            if ("C".equalsIgnoreCase(unit)) {
                highText = high + "-" + low + "°" + unit;
                lowText = high2 + "-" + low2 + "°" + unit;
            }
            else {
                highText = HexFormat.convertTemperature(high) + "-" + HexFormat.convertTemperature(low) + "°" + unit;
                lowText = HexFormat.convertTemperature(high2) + "-" + HexFormat.convertTemperature(low2) + "°" + unit;
            }
        }
    }

    public final void scheduleRedraw() {
        // Posts a WidgetRefresh 350 ms later on a Handler bound to the calling thread's Looper, so
        // the caller needs a thread with a Looper, such as the UI thread running
        // onAttachedToWindow. Nothing is posted while detached; mode 0 passes 27 and other modes
        // 28.
        if (mode == 0) {
            if (attached) {
                (new Handler()).postDelayed(new WidgetRefresh(this, 27), 350L);
            }
        }
        else if (attached) {
            (new Handler()).postDelayed(new WidgetRefresh(this, 28), 350L);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        if (mode == 0) {
            super.onAttachedToWindow();
            // attached must be set before scheduleRedraw, which posts nothing while the flag is
            // false.
            attached = true;
            scheduleRedraw();
        }
        else {
            super.onAttachedToWindow();
            attached = true;
            scheduleRedraw();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (mode == 0) {
            // Clearing the flag first stops setters and refreshes from invalidating during and
            // after detachment.
            attached = false;
            super.onDetachedFromWindow();
        }
        else {
            attached = false;
            super.onDetachedFromWindow();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Each tick line runs from an outer point in to the inner arc radius, with a filled dot of
        // radius tick/2 at the outer end. Canvas angles start pointing right and grow clockwise,
        // so 270 degrees is straight up and 90 straight down.
        float lineEndY;
        if (mode == 0) {
            super.onDraw(canvas);
            // Sets arcPaint's colour from the color string; later steps turn arcPaint white and
            // change its style, so colour, stroke width and style have to be re-applied at the
            // start of every draw.
            ColorUtils.applyHexColor(new StringBuilder("#"), color, arcPaint);
            arcPaint.setStrokeWidth((float) tick / 4f);
            arcPaint.setStyle(Paint.Style.STROKE);
            // Inner arc radius: with size 600 and tick 10 this is 360 - 50 = 310, and the
            // 40-degree sweep from 260 covers 260 to 300 degrees, centered on straight up.
            radius = 3 * size / 5 - 5 * tick;
            arcBounds.set((float) (centerX - radius), (float) (centerY - radius), (float) (centerX + radius), (float) (centerY + radius));
            canvas.drawArc(arcBounds, 260.0f, 40.0f, false, arcPaint);
            // Outer end of the first tick at 260 degrees: with size 600 and tick 10 this is 450 -
            // 10 = 440.
            radius = 3 * size / 4 - tick;
            arcBounds.set((float) (centerX - radius), (float) (centerY - radius), (float) (centerX + radius), (float) (centerY + radius));
            angle = 260;
            // Polar to Cartesian, x = centerX + r cos a and y = centerY + r sin a; at 260 degrees
            // the cosine is negative, so the point lies left of centerX and above centerY.
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            // path is reset before each new segment; without the reset, moveTo would start another
            // subpath and drawPath would redraw the earlier lines too.
            path.reset();
            path.moveTo(startX, startY);
            angle = 260;
            radius = 3 * size / 5 - 5 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            path.reset();
            arcPaint.setStyle(Paint.Style.FILL);
            // Dot at the outer end; the style goes back to STROKE because the next tick is drawn
            // with the same paint.
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);

            angle = 300;
            // The 300-degree tick reaches further out, 450 + 10 = 460 for size 600, and also ends
            // on the inner radius of 310.
            radius = 3 * size / 4 + tick;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            path.moveTo(startX, startY);
            angle = 300;
            radius = 3 * size / 5 - 5 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            arcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);

            angle = 280;
            // The middle tick at 280 degrees is shorter: 450 - 20 = 430.
            radius = 3 * size / 4 - 2 * tick;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            path.reset();
            path.moveTo(startX, startY);
            angle = 280;
            radius = 3 * size / 5 - 5 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            arcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);

            arcPaint.setTextAlign(Align.CENTER);
            arcPaint.setTextSize((float) (5 * tick) / 2f);
            arcPaint.setColor(Color.WHITE);
            arcPaint.setStyle(Paint.Style.FILL);

            // Text chords sit at 360 - 20 = 340 for size 600. The first runs from 260 to 280
            // degrees, which moves left to right across the top, so text drawn along it reads
            // upright.
            radius = 3 * size / 5 - 2 * tick;
            angle = 260;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.reset();
            path.moveTo(startX, startY);
            angle = 280;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            textPaint.setTextAlign(Align.CENTER);
            // Text size is 2.5 ticks, 25 pixels for tick 10. CENTER alignment centers each string
            // along its chord.
            textPaint.setTextSize((float) (5 * tick) / 2f);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            // The typeface is applied on every draw, which is how setTypeface takes effect at the
            // next invalidate.
            textPaint.setTypeface(typeface);
            canvas.drawTextOnPath(topLabel, path, 0f, 0f, textPaint);
            // A negative vOffset shifts text upward from the path: the label sits on the chord and
            // the range string 4 ticks (40 pixels for tick 10) above it.
            canvas.drawTextOnPath(highText, path, 0f, (float) (-4 * tick), textPaint);

            angle = 280;
            // The second chord runs from 280 to 300 degrees at the same radius and carries
            // bottomLabel and lowText.
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.reset();
            path.moveTo(startX, startY);
            angle = 300;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            canvas.drawTextOnPath(bottomLabel, path, 0f, 0f, textPaint);
            canvas.drawTextOnPath(lowText, path, 0f, (float) (-4 * tick), textPaint);
        }
        else {
            super.onDraw(canvas);
            ColorUtils.applyHexColor(new StringBuilder("#"), color, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth((float) tick / 4f);
            // In this layout the inner radius is 360 - 30 = 330 for size 600, and the arc sweeps
            // 60 to 100 degrees, around straight down.
            radius = 3 * size / 5 - 3 * tick;
            arcBounds.set((float) (centerX - radius), (float) (centerY - radius), (float) (centerX + radius), (float) (centerY + radius));
            canvas.drawArc(arcBounds, 60.0f, 40.0f, false, arcPaint);
            // Outer end of the 60-degree tick: 450 + 20 = 470 for size 600.
            radius = 3 * size / 4 + 2 * tick;
            arcBounds.set((float) (centerX - radius), (float) (centerY - radius), (float) (centerX + radius), (float) (centerY + radius));
            angle = 60;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            path.reset();
            path.moveTo(startX, startY);
            angle = 60;
            radius = 3 * size / 5 - 3 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            arcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);

            angle = 100;
            // 3 * tick / 2 uses integer division, so tick 10 gives 15 and a radius of 465, while
            // tick 3 gives 4.
            radius = 3 * size / 4 + 3 * tick / 2;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            path.reset();
            path.moveTo(startX, startY);
            angle = 100;
            radius = 3 * size / 5 - 3 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            arcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);
            arcPaint.setStyle(Paint.Style.STROKE);

            angle = 80;
            // The 80-degree tick is the shortest: 450 - 30 = 420.
            radius = 3 * size / 4 - 3 * tick;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));

            path.reset();
            path.moveTo(startX, startY);
            angle = 80;
            radius = 3 * size / 5 - 3 * tick;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawPath(path, arcPaint);
            arcPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(startX, startY, (float) tick / 2f, arcPaint);

            // Chords sit at 450 - 20 = 430 and run from 100 to 80 degrees, then from 80 to 60.
            // Near the bottom of the circle that runs left to right, which keeps the text upright.
            radius = 3 * size / 4 - 2 * tick;
            angle = 100;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.reset();
            path.moveTo(startX, startY);
            angle = 80;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            textPaint.setTypeface(typeface);
            textPaint.setTextAlign(Align.CENTER);
            textPaint.setTextSize((float) (5 * tick) / 2f);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            // The order is flipped from mode 0: the label goes 4 ticks above the chord and the
            // range string sits on it.
            canvas.drawTextOnPath(topLabel, path, 0f, (float) (-4 * tick), textPaint);
            canvas.drawTextOnPath(highText, path, 0f, 0f, textPaint);

            angle = 80;
            startX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            startY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.reset();
            path.moveTo(startX, startY);
            angle = 60;
            lineEndX = (float) centerX + (float) radius * (float) Math.cos(Math.toRadians(angle));
            lineEndY = (float) centerY + (float) radius * (float) Math.sin(Math.toRadians(angle));
            path.lineTo(lineEndX, lineEndY);
            canvas.drawTextOnPath(bottomLabel, path, 0f, (float) (-4 * tick), textPaint);
            canvas.drawTextOnPath(lowText, path, 0f, 0f, textPaint);
        }
    }
}
