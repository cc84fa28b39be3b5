/*
 * Draws a fill and an outline over the size fixed at construction, both from one stored colour.
 * setText replaces that colour and asks for a redraw. No text is drawn, so the typeface and string
 * calls do nothing.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import app.style.TextStyleable;

/** The frame the two sliding lines move in: a translucent box outlined in the theme colour. */
public final class SliderView extends View implements TextStyleable {
    public final int width;
    public final int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String colorHex;

    public SliderView(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // Alpha 0x30 goes ahead of the colour. colorHex must be six hex digits, since any other
        // length makes Color.parseColor throw.
        paint.setColor(Color.parseColor("#30" + colorHex));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A height of 200 gives 5 pixels; below 80 the stroke stays at 2. Strokes are centred on
        // the edge, so half of this one lies outside the rectangle.
        paint.setStrokeWidth(Math.max(2, height / 40f));
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRect(0, 0, width, height, paint);
    }

    @Override
    public void setText(String colorHex) {
        this.colorHex = colorHex;
        // Only the colour changes, so a redraw without a new layout is enough.
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refresh() {
    }
}
