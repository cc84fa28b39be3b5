/*
 * Draws two mirrored angled brackets in a chosen colour at the left and right of the view, with a
 * line of white text from a string resource between them. The colour, typeface and text are kept
 * in fields and read only in onDraw. The setters and refresh each update one field and invalidate
 * only while attached, a flag kept by the attach and detach callbacks. One Path is reset and
 * reused for both brackets and for the text baseline.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.pattern.PathBuilder;
import app.style.TextStyleable;
import com.lw.nextgeneartion4.launcher.R;

public final class QuoteTextView extends RelativeLayout implements TextStyleable {
    public String quote;
    public final int width;
    public final int height;
    public Typeface typeface;
    public final Paint linePaint;
    public String text;
    public final Path linePath;
    public final TextPaint textPaint;
    public final int inset;
    public final int midY;
    public final Context context;
    public final int unit;
    public boolean attached = false;


    public QuoteTextView(int sideWidth, int sideHeight, Context ctx, Typeface tf, String color) {
        super(ctx);
        quote = "";
        attached = false;
        text = color;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        width = sideWidth;
        height = sideHeight;
        unit = width / 60;
        context = ctx;
        typeface = tf;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // refresh re-reads this same resource later, so the text can change without rebuilding the
        // view.
        quote = context.getResources().getString(R.string.quotes);
        // For width 600 and height 120: unit is 10, inset is 150 and midY is 60.
        inset = width / 4;
        midY = height / 2;

    }

    @Override
    public final void setText(String colorHex) {
        text = colorHex;
        if (attached) invalidate();

    }

    @Override
    public final void setTypeface(Typeface tf) {
        typeface = tf;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
        quote = context.getResources().getString(R.string.quotes);
        if (attached) invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorUtils.applyColor(new StringBuilder("#"), text, linePaint);
        linePaint.setStrokeWidth((float) unit / 5);
        linePaint.setStyle(Paint.Style.STROKE);

        linePath.reset();
        linePath.moveTo(0, height);
        // Left bracket: in the example it runs (0, 120) to (50, 60) to (150, 60) to (200, 0),
        // which is a slant up, a flat run, then another slant up.
        linePath.lineTo(unit * 5, midY);
        linePath.lineTo(inset, midY);
        linePath.lineTo(unit * 5 + inset, 0);
        canvas.drawPath(linePath, linePaint);

        linePath.reset();
        // PathBuilder receives the path and returns the x of the first middle point. The lines
        // from there mirror the left bracket about the centre, ending at (400, 0) in the example.
        linePath.lineTo(PathBuilder.moveAndInset(linePath, width, height, unit, 5, width), midY);
        linePath.lineTo(width - inset, midY);
        linePath.lineTo(width - inset - unit * 5, 0);
        canvas.drawPath(linePath, linePaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth((float) width / 60);
        // The text size is half the view height, 60 in the example.
        int size = midY;
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        linePath.reset();
        linePath.moveTo(0, midY);
        linePath.lineTo(width, midY);
        // With centre alignment the text is centred on the middle of this full-width path. The
        // vertical offset of height/3 puts the baseline at 5/6 of the height, y 100 in the
        // example.
        canvas.drawTextOnPath(quote, linePath, 0, (float) height / 3, textPaint);
    }

}
