/*
 * Draws a two-choice indicator labelled C and F, where each choice has an outline ring with its
 * letter below and the current selection gets a filled dot. reload reads the selection from the
 * DataSource unit, and it and setTypeface redraw only while the view is attached. Attaching posts
 * an ActionRunnable 350 ms later on a new Handler.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import data.DataSource;
import widget.Refreshable;
import app.tiles.TileTouchHandler;

public final class FunctionToggleView extends RelativeLayout implements Refreshable {
    public static final int INITIAL_SELECTION;
    public final Paint circlePaint;
    public final DataSource dataSource;
    public final int offsetX;
    public final int centerY;
    public final int halfWidth;
    public boolean attached;
    public String selection;
    public float touchX;
    public int viewHeight;
    public int strokeUnit;
    public Typeface typeface;
    public final TextPaint textPaint;

    static {
        INITIAL_SELECTION = 0;
    }

    /**
     * With width 300 and height 120, halfWidth is 150, offsetX 50 (choices at x 100 and 200),
     * centerY 30 and strokeUnit 10. If either size is 0, viewHeight and strokeUnit keep their
     * default 0, so the text size and every radius drawn are 0.
     */
    public FunctionToggleView(final int width, final int viewHeight, final Context context, final Typeface typeface, final DataSource dataSource) {
        super(context);
        this.selection = "";
        this.attached = false;
        this.typeface = typeface;
        this.dataSource = dataSource;
        (this.textPaint = new TextPaint(1)).setAntiAlias(true);
        this.circlePaint = new Paint(1);
        this.halfWidth = width / 2;
        this.offsetX = width / 6;
        this.centerY = viewHeight / 4;
        if (width != 0 && viewHeight != 0) {
            this.viewHeight = viewHeight;
            this.strokeUnit = width / 30;
        }
        this.setOnTouchListener(new TileTouchHandler(this, context, width, viewHeight, 8));
    }

    @Override
    public final void setText(final String s) {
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
    }

    @Override
    public final void reload() {
        // A detached view keeps the new selection and shows it at its next draw.
        this.selection = this.dataSource.getUnit();
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(new ActionRunnable(this, 0), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint textPaint = this.textPaint;
        textPaint.setColor(-1);
        textPaint.setTextSize((float) (this.strokeUnit * 3));
        textPaint.setTypeface(this.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        final int halfWidth = this.halfWidth;
        final int offsetX = this.offsetX;
        // Both letters are centred on their choice and share a baseline at three quarters of
        // viewHeight, below the rings at one quarter.
        canvas.drawText("C", (float) (halfWidth - offsetX), (float) (this.viewHeight * 3) / 4.0f, textPaint);
        canvas.drawText("F", (float) (halfWidth + offsetX), (float) (this.viewHeight * 3) / 4.0f, textPaint);
        final Paint circlePaint = this.circlePaint;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth((float) this.strokeUnit / 4.0f);
        circlePaint.setColor(-1);
        final int centerY = this.centerY;
        // Rings have radius 2 strokeUnit and a stroke of strokeUnit/4.
        canvas.drawCircle((float) (halfWidth - offsetX), (float) centerY, (float) (this.strokeUnit * 2), circlePaint);
        canvas.drawCircle((float) (halfWidth + offsetX), (float) centerY, (float) (this.strokeUnit * 2), circlePaint);
        textPaint.setStyle(Paint.Style.FILL);
        // The dot reuses the white text paint, now set to fill, at half the ring radius. Any
        // selection other than C, ignoring case, marks F, and that includes the initial empty
        // string.
        if ("C".equalsIgnoreCase(this.selection)) {
            canvas.drawCircle((float) (halfWidth - offsetX), (float) centerY, (float) this.strokeUnit, textPaint);
        }
        else {
            canvas.drawCircle((float) (halfWidth + offsetX), (float) centerY, (float) this.strokeUnit, textPaint);
        }
    }
}
