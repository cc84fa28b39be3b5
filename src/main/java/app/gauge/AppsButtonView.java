/*
 * Draws a tile outline as a polygon rising from the bottom corners to a mid-height ledge with a
 * notch in its centre, an open bump above that notch, and a label across the middle fifth. The
 * shape is stroked solid and then filled translucent. The geometry is fixed by the tile size given
 * at construction, while the colour, typeface and label can change later. Each setter repaints
 * only while the view is attached, and touches go to a TileTouchHandler.
 */
package app.gauge;

import app.tiles.TileTouchHandler;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import com.lw.nextgeneartion4.launcher.R;
import app.style.TextStyleable;

public final class AppsButtonView extends RelativeLayout implements TextStyleable {

    public static final int DEFAULT_VALUE = 0;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;

    public String label;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; the setters check it so they
     * request a redraw only while attached.
     */
    public boolean attached;
    public float touchX;
    /**
     * Hex colour as RRGGBB without '#'. onDraw prefixes both '#' and '#4D', and Color.parseColor
     * throws IllegalArgumentException on any length it does not accept, so this must be six hex
     * digits.
     */
    public String colorHex;
    public Typeface typeface;
    public final Context context;
    public final int unit;
    public final int width;
    public final int height;
    public final int midY;

    public AppsButtonView(int tileWidth, int tileHeight, Context context, Typeface typeface, String colorHex) {
        super(context);
        this.label = "";
        this.attached = false;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.context = context;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the path is shared by every shape and is reset before
        // each one.
        this.paint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.width = tileWidth;
        this.height = tileHeight;
        // One sixtieth of the tile width, truncated: a 600 px tile gives 10, so the stroke is
        // about 1.67 px and the text 20 px, while tiles under 60 px wide give 0.
        this.unit = tileWidth / 60;
        this.midY = tileHeight / 2;
        label = context.getResources().getString(R.string.apps);
        setOnTouchListener(new TileTouchHandler(this, context, tileWidth, tileHeight, 2));
    }

    @Override
    public final void setText(final String text) {
        // The argument is stored as the colour hex used for stroke and fill, not as the label.
        this.colorHex = text;
        if (this.attached) {
            this.invalidate();
        }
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
        // Re-reads the label resource so the new string shows on the next draw.
        this.label = this.context.getResources().getString(R.string.apps);
        if (this.attached) {
            this.invalidate();
        }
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
        paint.setColor(Color.parseColor("#" + this.colorHex));
        paint.setStrokeWidth((float) this.unit / 6.0f);
        paint.setStyle(Paint.Style.STROKE);
        Path path = this.path;
        path.reset();
        // Traced for a 600 x 200 tile (unit 10, midY 100): (0,200), (50,100), (240,100), down the
        // notch to (250,140) and (350,140), back to (360,100), then (550,100), (600,200) and
        // closed along the bottom edge.
        path.moveTo(0.0f, (float) height);
        path.lineTo((float) (this.unit * 5), (float) this.midY);
        path.lineTo(this.width * 2 / 5.0f, (float) this.midY);
        // notch dipping below the top edge between two and three fifths of the width
        path.lineTo(this.width * 2 / 5.0f + this.unit, this.height * 7 / 10.0f);
        path.lineTo(this.width * 3 / 5.0f - this.unit, this.height * 7 / 10.0f);
        path.lineTo(this.width * 3 / 5.0f, (float) this.midY);
        path.lineTo((float) (this.width - this.unit * 5), (float) this.midY);
        path.lineTo((float) this.width, (float) height);
        path.lineTo(0.0f, (float) height);
        // The same path is stroked in the solid colour and then filled with alpha 0x4D (77 of
        // 255), so the outline stays opaque over a translucent body.
        canvas.drawPath(this.path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + this.colorHex));
        canvas.drawPath(this.path, paint);
        // The fill above changed both the style and the colour on the shared paint, so both are
        // restored before the bump is stroked.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + this.colorHex));
        path = this.path;
        path.reset();
        // Open bump mirroring the notch above midY, at three tenths of the height; it is only
        // stroked, never filled. For the example tile it runs (240,100), (250,60), (350,60),
        // (360,100).
        path.moveTo(this.width * 2 / 5.0f, (float) this.midY);
        path.lineTo(this.width * 2 / 5.0f + this.unit, this.height * 3 / 10.0f);
        path.lineTo(this.width * 3 / 5.0f - this.unit, this.height * 3 / 10.0f);
        path.lineTo(this.width * 3 / 5.0f, (float) this.midY);
        canvas.drawPath(this.path, paint);
        final Paint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize((float) (this.unit * 2));
        final Path path2 = this.path;
        path2.reset();
        path2.moveTo(this.width * 2 / 5.0f, (float) this.midY);
        path2.lineTo(this.width * 3 / 5.0f, (float) this.midY);
        // Text follows a straight segment at midY from two to three fifths of the width. The
        // vertical offset of one unit drops the baseline that far below it, and colour -1 is
        // opaque white.
        canvas.drawTextOnPath(this.label, path2, 0.0f, (float) this.unit, textPaint);
    }
}
