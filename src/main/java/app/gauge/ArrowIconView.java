/*
 * Draws a fixed trapezoid tile, from the bottom corners up to a ledge at half height inset five
 * units from each side, stroked solid and filled translucent in one colour. The outline is built
 * once in the constructor because the size never changes; only the colour can change later,
 * through setText.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.style.TextStyleable;

public final class ArrowIconView extends RelativeLayout implements TextStyleable {

    public final Paint paint;
    public final Path path;

    public String text;
    public boolean attached;
    public final int unit;

    public ArrowIconView(int tileWidth, int tileHeight, Context context, String colorHex) {
        super(context);
        this.attached = false;
        // Holds the RRGGBB colour hex. onDraw prefixes both '#' and '#4D', so it must be six hex
        // digits.
        this.text = colorHex;
        this.paint = new Paint(1);
        this.path = new Path();
        // One sixtieth of the tile width, truncated; a 600 px tile gives 10, so the sides slope in
        // by 50 px.
        this.unit = tileWidth / 60;
        this.path.moveTo(0.0f, (float) tileHeight);
        this.path.lineTo((float) (this.unit * 5), tileHeight / 2.0f);
        // This point lies on the ledge line, so it adds no corner.
        this.path.lineTo(tileWidth * 2 / 5.0f, tileHeight / 2.0f);
        this.path.lineTo((float) (tileWidth - this.unit * 5), tileHeight / 2.0f);
        this.path.lineTo((float) tileWidth, (float) tileHeight);
        this.path.lineTo(0.0f, (float) tileHeight);
    }

    @Override
    public final void setText(final String text) {
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }
    }

    /**
     * Left empty because this view draws no text.
     */
    @Override
    public final void setTypeface(final Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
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
        paint.setColor(Color.parseColor("#" + this.text));
        paint.setStrokeWidth((float) this.unit / 6.0f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + this.text));
        canvas.drawPath(this.path, paint);
    }
}
