/*
 * Draws one of two fixed shapes, chosen by the constructor used. The Launcher constructor sets
 * style 0, a rounded rectangle filled with a vertical gradient toward the theme colour. The
 * Context constructor sets style 1, a small filled bar on the left plus an outlined frame whose
 * right side curves outward. setText replaces the colour, and for style 0 the gradient, and
 * redraws only while the view is attached, which onAttachedToWindow and onDetachedFromWindow
 * track.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;

import colors.ColorUtils;
import app.style.TextStyleable;
import util.MathUtils;

public final class GradientShapeView extends RelativeLayout implements TextStyleable {
    public final int viewWidth;
    public final int viewHeight;
    /**
     * Anti-aliased paint (flag 1) shared by both styles; its style, stroke and shader persist from
     * one draw to the next.
     */
    public final Paint paint;
    // Holds a LinearGradient for style 0 and a Path for style 1.
    public Object shape;
    public boolean attached = false;
    public String color;
    // 0 draws a gradient rounded rectangle, 1 draws a path outline.
    public final int style;

    public GradientShapeView(int viewWidth, int viewHeight, Context context, String color) {
        super(context);
        // unit is width / 40 for this style, against width / 60 for style 0; with width 400 it is
        // 10.
        this.style = 1;
        this.color = color;
        this.paint = new Paint(1);
        this.shape = new Path();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.unit = viewWidth / 40;
    }

    public final int unit;

    public GradientShapeView(Launcher launcher, int viewWidth, int viewHeight) {
        super(launcher);
        this.style = 0;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.color = Launcher.preferences.getThemeColor();
        this.unit = viewWidth / 60;
        this.paint = new Paint(1);
        float f = (float) viewWidth;
        // The gradient spans the full height, from black at y 0 to the theme colour behind a '#80'
        // prefix at viewHeight.
        this.shape = new LinearGradient(f, 0.0f, f, (float) viewHeight, Color.parseColor("#000000"), ColorUtils.parseColor(new StringBuilder("#80"), this.color), Shader.TileMode.MIRROR);
    }

    @Override
    public final void setText(String str) {
        switch (this.style) {
            case 0:
                this.color = str;
                // Color.parseColor needs '#80' + color to be a valid colour string, so str must be
                // six hex digits; anything else throws IllegalArgumentException.
                this.shape = new LinearGradient((float) this.viewWidth, 0.0f, (float) this.viewWidth, (float) this.viewHeight, Color.parseColor("#000000"),
                        Color.parseColor("#80" + this.color), Shader.TileMode.MIRROR);
                if (this.attached) {
                    invalidate();
                }
                return;
            default:
                this.color = str;
                if (this.attached) {
                    invalidate();
                    return;
                }
                return;
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        switch (this.style) {
            case 0:
                super.onAttachedToWindow();
                // attached decides whether setText calls invalidate().
                this.attached = true;
                return;
            default:
                super.onAttachedToWindow();
                this.attached = true;
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {

        switch (this.style) {
            case 0:
                // Cleared before super, so later setText calls only store the colour.
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        int currentStyle = this.style;
        int width = this.viewWidth;
        int height = this.viewHeight;
        int unit = this.unit;
        switch (currentStyle) {
            case 0:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader((LinearGradient) this.shape);
                paint.setDither(true);
                ColorUtils.applyColor(new StringBuilder("#"), this.color, paint);
                // Corner radius is 2 units, which is 2 * width / 60.
                canvas.drawRoundRect(0.0f, 0.0f, (float) width, (float) height, (float) (unit * 2), (float) (unit * 2), paint);
                return;
            default:
                super.onDraw(canvas);
                // The stroke width only matters once the style becomes STROKE for the frame; with
                // width 400 it is 2.5.
                paint.setStrokeWidth(((float) unit) / 4.0f);
                ColorUtils.applyColor(MathUtils.applyStyle(paint, Paint.Style.FILL, "#"), this.color, paint);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo((float) unit, (float) (unit * 2));
                ((Path) this.shape).lineTo((float) (unit * 2), (float) unit);
                ((Path) this.shape).lineTo((float) (unit * 2), (float) (height - (unit * 2)));
                ((Path) this.shape).lineTo((float) unit, (float) (height - unit));
                ((Path) this.shape).lineTo((float) unit, (float) (unit * 2));
                // Left bar with width 400 (unit 10): (10,20), (20,10), (20,h-20), (10,h-10) and
                // back to the start, slanted at both ends.
                canvas.drawPath((Path) this.shape, paint);
                // The paint stays in STROKE after this, so the next draw relies on the call above
                // passing FILL again.
                paint.setStyle(Paint.Style.STROKE);
                ((Path) this.shape).reset();
                ((Path) this.shape).moveTo((float) (unit * 3), (float) unit);
                ((Path) this.shape).lineTo((float) (width - (unit * 3)), (float) unit);
                ((Path) this.shape).quadTo((float) width, ((float) height) / 2.0f, (float) (width - (unit * 3)), (float) (height - unit));
                ((Path) this.shape).lineTo((float) (width - (unit * 3)), (float) (height - unit));
                ((Path) this.shape).lineTo((float) (unit * 3), (float) (height - unit));
                ((Path) this.shape).lineTo((float) (unit * 3), (float) unit);
                // The frame runs from x 3 units to width - 3 units, one unit in from top and
                // bottom; its right side is a quadratic curve with its control point at (width,
                // height / 2).
                canvas.drawPath((Path) this.shape, paint);
                return;
        }
    }
}
