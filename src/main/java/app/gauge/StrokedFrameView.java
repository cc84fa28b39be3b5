/*
 * Draws one of three outlines in a colour string, picked by the mode passed at construction: a
 * stroked rectangle inset from the edges, a pair of thin rings with a translucent band, or a ring
 * over a translucent disc. The constructor turns the size and height arguments into stroke width
 * and padding differently per mode, and onDraw reads them by the same mode. setText stores the
 * colour and redraws only while attached, a flag kept by the attach and detach callbacks. Every
 * mode branch of those three methods does the same thing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.style.TextStyleable;

public final class StrokedFrameView extends RelativeLayout implements TextStyleable {
    public String text;
    public final int mode;
    public final Paint paint;
    public int strokeWidth;
    public final int padding;
    public final int size;
    public boolean attached = false;


    public StrokedFrameView(int size, int tileHeight, int viewMode, Context ctx, String textColor) {
        super(ctx);
        mode = viewMode;
        text = "";
        attached = false;
        // Modes 1 and 2 keep the height in padding, which onDraw halves to get the circle's centre
        // y. They use a stroke of size/40, 10 for size 400.
        switch (mode) {
            case 1:
                this.text = textColor;
                this.size = size;
                padding = tileHeight;
                strokeWidth = (int) (size / 40);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                this.text = textColor;
                this.size = size;
                padding = tileHeight;
                strokeWidth = (int) (size / 40);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            // Any other mode, 0 included, keeps the height in strokeWidth and uses size/100 as the
            // inset, with a stroke one sixth of that. Size 500 gives an inset of 5 and a stroke of
            // about 0.83.
            default:
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1);
                text = textColor;
                strokeWidth = tileHeight;
                padding = (int) (size / 100);
                this.size = size;
                // Mode 0 never changes the style in onDraw, so the STROKE set here is what draws
                // its rectangle.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) padding / 6);
                break;
        }
    }

    @Override
    public final void setText(String text) {
        switch (mode) {
            case 1:
                this.text = text;
                if (attached) invalidate();
                break;
            case 2:
                this.text = text;
                if (attached) invalidate();
                break;
            default:
                this.text = text;
                if (attached) invalidate();
                break;
        }
    }

    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 1:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 2:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 2:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    // mode 0: rectangular frame, mode 1: double ring, any other mode: ring with a translucent fill
    @Override
    public final void onDraw(Canvas canvas) {
        // case 0 is listed after default but still matches mode 0; default handles every mode
        // except 0 and 1.
        switch (mode) {
            case 1:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                ColorUtils.applyColor(new StringBuilder("#"), text, paint);
                paint.setStrokeWidth((float) strokeWidth / 2);
                // For size 400 (stroke 10) the centre is (200, height/2), and the two thin rings,
                // 5 pixels wide, have radii 190 and 150.
                canvas.drawCircle((float) size / 2, (float) padding / 2, (float) size / 2 - strokeWidth, paint);
                canvas.drawCircle((float) size / 2, (float) padding / 2, (float) size / 2 - strokeWidth * 5, paint);
                // The "#4D" prefix takes the place of "#" here to give the translucent tone used
                // for the band.
                ColorUtils.applyColor(new StringBuilder("#4D"), text, paint);
                paint.setStrokeWidth(strokeWidth * 4);
                // The band is 40 wide and centred at radius 165, so it covers radii 145 to 185:
                // over the inner ring and inside the outer one.
                canvas.drawCircle((float) size / 2, (float) padding / 2, (float) size / 2 - (strokeWidth * 7) / (float) 2, paint);

                break;
            default:
                super.onDraw(canvas);
                ColorUtils.applyColor(new StringBuilder("#"), text, paint);
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle((float) size / 2, (float) padding / 2, (float) size / 2 - strokeWidth, paint);
                ColorUtils.applyColor(new StringBuilder("#4D"), text, paint);
                paint.setStrokeWidth(strokeWidth * 4);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((float) size / 2, (float) padding / 2, (float) size / 2 - strokeWidth, paint);
                break;
            case 0:
                // strokeWidth is replaced by the laid-out height, so the rectangle follows the
                // measured height rather than the one passed in. For size 500 and height 80 it
                // spans (5, 5) to (495, 75).
                strokeWidth = getHeight();
                ColorUtils.applyColor(new StringBuilder("#"), text, paint);
                canvas.drawRect(padding, padding, size - padding, strokeWidth - padding, paint);
                break;
        }
    }

}
