/*
 * Abstract view base whose drawSpinner paints a circular emblem into a rectangle the caller
 * supplies. It draws a black filled disc, then four 60-degree accent arcs on the outer edge, then
 * two inset rings of four 80-degree arcs each. Every size comes from strokeUnit, one fortieth of
 * the frame width, and arcBounds is reused for each ring.
 */
package app.dialer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;

import colors.ColorUtils;
import util.MathUtils;

public abstract class ArcIconView extends View {
    public final RectF arcBounds;
    /**
     * Set by drawSpinner on each call; for a 400-pixel frame it is 10, giving outer, thin and
     * thick strokes of 5, 2 and 15 pixels.
     */
    public float strokeUnit;
    public float sizeRatio;

    public ArcIconView(Launcher context) {
        super(context);
        this.sizeRatio = 0.35f;
        this.arcBounds = new RectF();
    }

    public final void drawSpinner(Canvas canvas, Paint paint, RectF frame) {
        paint.setColor(Color.parseColor(MathUtils.withStyle(paint, Paint.Style.FILL, "#30").append(Launcher.instance.getThemeColor()).toString()));
        this.strokeUnit = frame.width() / 40.0f;
        RectF rect = arcBounds;
        rect.set(frame.left, frame.top, frame.right, frame.bottom);

        paint.setStrokeWidth(this.strokeUnit / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // A full 360-degree sweep with FILL style paints the whole disc behind the arcs.
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);

        paint.setStrokeWidth(this.strokeUnit / 2.0f);
        ColorUtils.applyColor(MathUtils.withStyle(paint, Paint.Style.STROKE, "#"), Launcher.instance.accentColor, paint);
        canvas.drawArc(rect, 240.0f, 60.0f, false, paint);
        canvas.drawArc(rect, -30.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 60.0f, 60.0f, false, paint);
        canvas.drawArc(rect, 150.0f, 60.0f, false, paint);

        paint.setStrokeWidth(this.strokeUnit / 5.0f);
        // Inset by two units, which is 20 pixels for a 400-pixel frame; each 80-degree arc leaves
        // a 10-degree gap before the next one.
        rect.set(frame.left + this.strokeUnit * 2, frame.top + this.strokeUnit * 2,
                frame.right - this.strokeUnit * 2, frame.bottom - this.strokeUnit * 2);
        canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 185.0f, 80.0f, false, paint);

        paint.setStrokeWidth(this.strokeUnit * 3 / 2);
        rect.set(frame.left + this.strokeUnit * 7 / 2, frame.top + this.strokeUnit * 7 / 2,
                frame.right - this.strokeUnit * 7 / 2, frame.bottom - this.strokeUnit * 7 / 2);
        canvas.drawArc(rect, 275.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 5.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 95.0f, 80.0f, false, paint);
        canvas.drawArc(rect, 185.0f, 80.0f, false, paint);

        // The paint is the caller's, so its style and colors are cleared before returning.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
