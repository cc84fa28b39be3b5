/*
 * Draws a filled circle whose color comes from the text string, with the fixed label centered in
 * white at 70% of the height. setText changes that color string and setTypeface changes the
 * label's font, each redrawing only while attached as tracked by the attach and detach callbacks;
 * refresh does nothing.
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
import app.style.TextStyleable;

public final class CircleLetterView extends RelativeLayout implements TextStyleable {

  public String text = "";
  public boolean attached = false;
  /**
   * The drawn text, fixed at construction, unlike text, which only supplies the circle color.
   */
  public final String label;
  public Typeface typeface;
  public final int width;
  public final int height;
  public final int strokeInset;
  public final TextPaint textPaint;
  public final Path textPath;
  public final Paint circlePaint;

  public CircleLetterView(
      Context context, int width, int height, String text, Typeface typeface, String label) {
    super(context);
    this.label = label;
    this.typeface = typeface;
    this.width = width;
    this.height = height;
    // The radius is half the width minus a fortieth of it: 38 for width 80.
    strokeInset = width / 40;
    this.text = text;
    textPaint = new TextPaint(1);
    textPath = new Path();
    circlePaint = new Paint(1);
    circlePaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public final void refresh() {}

  @Override
  public final void setText(String newText) {
    this.text = newText;
    if (attached) invalidate();
  }

  @Override
  public final void setTypeface(Typeface newTypeface) {
    this.typeface = newTypeface;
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
    // text is read as a color, given the "#4D" prefix and applied to the circle paint by
    // ColorUtils.
    ColorUtils.applyColor(new StringBuilder("#4D"), text, circlePaint);
    canvas.drawCircle(
        (float) width / 2,
        (float) height / 2,
        width / 2.0f - strokeInset,
        circlePaint);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(Color.WHITE);
    // The label size is half the width, 40 for width 80.
    textPaint.setTextSize((float) (width * 50) / 100);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(this.typeface);
    textPath.reset();
    // The baseline path lies at 70% of the height, 56 for height 80; centered alignment along a
    // full-width path centers the label horizontally.
    textPath.moveTo(0.0f, height * 70 / 100.0f);
    textPath.lineTo(width, height * 70 / 100.0f);
    canvas.drawTextOnPath(label, textPath, 0.0f, 0.0f, textPaint);
  }
}
