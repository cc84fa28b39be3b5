/*
 * Draws a trapezoid outline in colorHex, full width at the top and narrowed by slant at each
 * bottom corner, with translucent filled bands along both slanted sides. setText swaps the color
 * string and redraws only while attached, as tracked by the attach and detach callbacks; refresh
 * and setTypeface do nothing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.style.TextStyleable;
import util.MathUtils;

public final class OutlineView extends RelativeLayout implements TextStyleable {

  public final Path path;
  public final int inset;
  public final int strokeWidth;
  public final Paint paint;
  public final int slant;
  public final int width;
  public final int height;
  public boolean attached = false;
  public String colorHex;

  public OutlineView(int width, int height, Context context, String colorHex) {
    super(context);
    this.colorHex = colorHex;
    paint = new Paint(1);
    path = new Path();
    this.width = width;
    this.height = height;
    // For width 120: strokeWidth 2, inset 1 so the line stays inside the bounds, and slant 20.
    strokeWidth = width / 60;
    inset = strokeWidth / 2;
    slant = width / 6;
  }

  @Override
  public final void refresh() {}

  @Override
  public final void setText(String newColorHex) {
    this.colorHex = newColorHex;
    if (attached) invalidate();
  }

  @Override
  public final void setTypeface(Typeface typeface) {}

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
    paint.setDither(true);
    // The outline is stroked at a third of strokeWidth.
    paint.setStrokeWidth(strokeWidth / 3.0f);
    // The outline pass passes STROKE and the "#" prefix; the band passes below pass FILL and
    // "#4D".
    ColorUtils.applyColor(MathUtils.withStyle(paint, Paint.Style.STROKE, "#"), colorHex, paint);
    path.reset();
    // Corners for a 120 × 60 view: (1, 1), (119, 1), (100, 59) and (20, 59).
    path.moveTo(inset, inset);
    path.lineTo(width - inset, inset);
    path.lineTo(width - slant, height - inset);
    path.lineTo(slant, height - inset);
    path.lineTo(inset, inset);
    canvas.drawPath(path, paint);
    path.reset();
    ColorUtils.applyColor(MathUtils.withStyle(paint, Paint.Style.FILL, "#4D"), colorHex, paint);
    // The left band follows the left slanted edge and extends inward by 3 × strokeWidth
    // horizontally, 6 pixels for width 120.
    path.moveTo(slant, height - inset);
    path.lineTo(inset, inset);
    path.lineTo(inset + strokeWidth * 3, inset);
    path.lineTo(slant + strokeWidth * 3, height - inset);
    path.lineTo(slant, height - inset);
    canvas.drawPath(path, paint);
    path.reset();
    // The right band mirrors the left one, extending inward from the right slanted edge.
    path.moveTo(width - slant, height - inset);
    path.lineTo(width - inset, inset);
    path.lineTo(width - inset - strokeWidth * 3, inset);
    path.lineTo(width - slant - strokeWidth * 3, height - inset);
    path.lineTo(width - slant, height - inset);
    canvas.drawPath(path, paint);
    path.reset();
  }
}
