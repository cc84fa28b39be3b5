/*
 * Draws a widget face of three concentric bands of arcs over a black disc, then hands off to the
 * base view's content, overlay and indicator drawing. The constructor stores the WidgetConfig and
 * calls setUp. It then derives the unit, centre, padding, inner square, detail size and extended
 * size that the base view and onDraw use. onDraw rereads config.color into title on every draw, so
 * a colour change in the config takes effect on the next redraw. The variant is stored, but both
 * of its branches run the same steps.
 */
package app.progress;

import colors.ColorUtils;

import config.WidgetConfig;

import drawing.PaintSupport;

import widget.BaseWidgetView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * All bands use config.size for both axes, so unlike a width and height pair they always come out
 * circular.
 */
public final class ProgressRingView extends BaseWidgetView {

    /**
     * Rebuilt with new insets before each band and never shared outside onDraw.
     */
    public final RectF arcBounds;
    /**
     * size / 40, so a size of 400 gives 10.
     */
    public int unit;
    /**
     * Overwritten from config.color at the start of each draw, so anything written to it between
     * draws is lost.
     */
    public String title;
    public final int variant;

    public ProgressRingView(Context context, WidgetConfig widgetConfig, int variant) {
        super(context);
        switch (this.variant = variant) {
            case 1:
                this.config = widgetConfig;
                // The config is assigned before setUp runs, and the geometry below is derived
                // after it.
                setUp();
                arcBounds = new RectF();
                this.unit = widgetConfig.size / 40;
                this.centerY = (this.centerX = widgetConfig.size / 2);
                // padding is 15 percent of paddingPercent percent of size. With size 400 and
                // paddingPercent 50 that is 400*50/100 = 200, then 200*15/100 = 30, so innerSize
                // is 370 and innerLeft is 200 - 185 = 15.
                this.innerLeft = this.centerX - ((this.innerSize = (widgetConfig.size - (this.padding = widgetConfig.paddingPercent * widgetConfig.size / 100 * 15 / 100))) / 2);
                // Measured from centerX rather than centerY, which gives the same value because
                // both are size / 2.
                this.innerTop = this.centerX - (this.innerSize / 2);
                // With size 400 and detailPercent 30 this is 120.
                this.detailSize = (widgetConfig.size * widgetConfig.detailPercent) / 100;
                // A size of 400 gives 500.0.
                this.extendedSize = widgetConfig.size * 1.25f;
                break;
            default:
                this.config = widgetConfig;
                setUp();
                this.arcBounds = new RectF();
                this.unit = widgetConfig.size / 40;
                this.centerX = widgetConfig.size / 2;
                this.centerY = widgetConfig.size / 2;
                this.innerSize = widgetConfig.size - (this.padding = (((widgetConfig.paddingPercent * widgetConfig.size) / 100) * 15) / 100);
                this.innerLeft = this.centerX - this.innerSize / 2;
                this.innerTop = this.centerX - this.innerSize / 2;
                this.detailSize = (widgetConfig.size * widgetConfig.detailPercent) / 100;
                this.extendedSize = widgetConfig.size * 1.25f;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF x;
        int n;
        Paint w;
        switch (this.variant) {
            case 1:
                super.onDraw(canvas);
                this.title = this.config.color;
                x = this.arcBounds;
                n = this.unit;
                x.set((float) n, (float) n, (float) (this.config.size - n), (float) (this.config.size - n));

                w = this.paint;
                // Integer half of unit, so unit 10 gives 5.
                w.setStrokeWidth((float) (this.unit / 2));
                w.setStyle(Paint.Style.FILL);
                // An opaque black disc under the rings.
                w.setColor(Color.BLACK);
                // A full sweep with FILL paints the whole circle from unit to size minus unit.
                canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, w);
                w = this.paint;
                w.setStrokeWidth((float) (this.unit / 2));
                // The paint, the STROKE style and '#' go through PaintSupport.applyStyle, and its
                // result goes with title and the paint to ColorUtils.applyHexColor. That sets up
                // the paint that all three bands are stroked with.
                ColorUtils.applyHexColor(PaintSupport.applyStyle(w, Paint.Style.STROKE, "#"), this.title, w);
                // Four 60 degree arcs starting at 240, 330, 60 and 150, each followed by a 30
                // degree gap.
                canvas.drawArc(this.arcBounds, 240.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, -30.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, 60.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, 150.0f, 60.0f, false, w);
                w = this.paint;
                // One fifth of unit in integer maths, so unit 10 gives 2 and any unit under 5
                // gives 0.
                w.setStrokeWidth((float) (this.unit / 5));
                x = this.arcBounds;
                n = this.unit;
                x.set((float) (n * 2), (float) (n * 2), (float) (this.config.size - (n * 2)), (float) (this.config.size - (n * 2)));
                // Four 80 degree arcs starting at 275, 5, 95 and 185 leave 10 degree gaps centred
                // on 0, 90, 180 and 270.
                canvas.drawArc(this.arcBounds, 275.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 5.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 95.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 185.0f, 80.0f, false, w);
                w = this.paint;
                // Unit 10 gives 15, the widest stroke of the three bands.
                w.setStrokeWidth((float) ((this.unit * 3) / 2));
                // Removes any path effect, so this innermost band is drawn as solid arcs.
                w.setPathEffect(null);
                x = this.arcBounds;
                n = this.unit;
                // Inset 7 * unit / 2, so unit 10 gives 35 and a ring from 35 to 365 at size 400.
                x.set((float) ((n * 7) / 2), (float) ((n * 7) / 2), (float) (this.config.size - ((n * 7) / 2)), (float) (this.config.size - ((n * 7) / 2)));
                canvas.drawArc(this.arcBounds, 275.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 5.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 95.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 185.0f, 80.0f, false, w);
                w = this.paint;
                // Resets the shared paint and restores anti-aliasing before the base-class drawing
                // below, so it does not start from the stroke width and colour set here.
                w.reset();
                w.setAntiAlias(true);
                // Runs after the bands, so the content, overlay and indicators are layered above
                // the rings in that order.
                drawContent(canvas);
                drawOverlay(canvas);
                drawIndicators(canvas);
                break;
            default:
                super.onDraw(canvas);
                // Same steps as variant 1 above.
                this.title = this.config.color;
                x = this.arcBounds;
                n = this.unit;
                x.set((float) n, (float) n, (float) (this.config.size - n), (float) (this.config.size - n));

                w = this.paint;
                w.setStrokeWidth((float) (this.unit / 2));
                w.setStyle(Paint.Style.FILL);
                w.setColor(Color.BLACK);
                canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, w);
                w = this.paint;
                w.setStrokeWidth((float) (this.unit / 2));
                ColorUtils.applyHexColor(PaintSupport.applyStyle(w, Paint.Style.STROKE, "#"), this.title, w);
                canvas.drawArc(this.arcBounds, 240.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, -30.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, 60.0f, 60.0f, false, w);
                canvas.drawArc(this.arcBounds, 150.0f, 60.0f, false, w);
                w = this.paint;
                w.setStrokeWidth((float) (this.unit / 5));
                x = this.arcBounds;
                n = this.unit;
                x.set((float) (n * 2), (float) (n * 2), (float) (this.config.size - (n * 2)), (float) (this.config.size - (n * 2)));
                canvas.drawArc(this.arcBounds, 275.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 5.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 95.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 185.0f, 80.0f, false, w);
                w = this.paint;
                w.setStrokeWidth((float) ((this.unit * 3) / 2));
                w.setPathEffect(null);
                x = this.arcBounds;
                n = this.unit;
                x.set((float) ((n * 7) / 2), (float) ((n * 7) / 2), (float) (this.config.size - ((n * 7) / 2)), (float) (this.config.size - ((n * 7) / 2)));
                canvas.drawArc(this.arcBounds, 275.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 5.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 95.0f, 80.0f, false, w);
                canvas.drawArc(this.arcBounds, 185.0f, 80.0f, false, w);
                w = this.paint;
                w.reset();
                w.setAntiAlias(true);
                drawContent(canvas);
                drawOverlay(canvas);
                drawIndicators(canvas);
                break;
        }
    }
}
