/*
 * Shows two right-aligned white text lines, a temperature string and a weather condition string,
 * drawn below a horizontal path across the view's full width. reload pulls both strings from the
 * DataSource and repaints only while attached. onAttachedToWindow marks the view attached and
 * posts a WidgetRefresh 350 ms later, while setText and refresh do nothing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.tiles.TileTouchHandler;
import com.lw.nextgeneartion4.launcher.R;
import data.DataSource;
import widget.Refreshable;

public final class ConditionLabelView extends RelativeLayout implements Refreshable
{
    public static final int DEFAULT_VALUE = 0;
    public final int textStep;
    public final TextPaint textPaint;
    public final Path path;
    public final DataSource prefs;
    public String primaryText;
    public String secondaryText;
    public Typeface typeface;
    public boolean attached;
    public float touchX;

    public ConditionLabelView(final int width, final int height, final Context context, final Typeface typeface, final DataSource prefs)
    {
        super(context);
        this.primaryText = "";
        this.secondaryText = "";
        this.attached = false;
        this.typeface = typeface;
        // All text metrics scale from this; e.g. width 300 gives 10, so the text is 30 px tall
        // with baselines 40 and 80 px below the top edge.
        this.textStep = width / 30;
        this.prefs = prefs;
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.setOnTouchListener(new TileTouchHandler(this, context, width, height, 5));
        this.textPaint.setTextAlign(Paint.Align.RIGHT);
        this.textPaint.setTextSize((float)(this.textStep * 3));
        this.textPaint.setColor(-1);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Right alignment along this path from (0,0) to (width,0) ends each line at the right
        // edge, and the positive vertical offsets in onDraw push the text below the path.
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo((float)width, 0.0f);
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
        this.primaryText = this.prefs.getTemperatureText();
        // Condition text comes from the condition preference key, with "Clear" passed as the
        // default argument.
        this.secondaryText = this.prefs.getString(R.string.pref_key__temp_condition, "Clear");
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(new WidgetRefresh(this, 26), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the super call so reload stops invalidating once the view is detached.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        canvas.drawTextOnPath(this.primaryText, this.path, 0.0f, (float)(this.textStep * 4), this.textPaint);
        canvas.drawTextOnPath(this.secondaryText, this.path, 0.0f, (float)(this.textStep * 8), this.textPaint);
    }
}
