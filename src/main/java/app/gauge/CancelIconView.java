/*
 * Draws the cancel drawable as a square two thirds of the view's width, centered and tinted with
 * colorHex. setText takes a new color string and redraws only while attached, as tracked by the
 * attach and detach callbacks; refresh and setTypeface do nothing.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.R;

import colors.ColorUtils;
import app.style.TextStyleable;

public final class CancelIconView extends RelativeLayout implements TextStyleable {

  public final Drawable icon;
  public int width;
  public int height;
  public String colorHex;
  public boolean attached = false;

  public CancelIconView(int width, int height, Context context, String colorHex) {
    super(context);
    this.colorHex = colorHex;
    icon = context.getResources().getDrawable(R.drawable.cancel_image_icon);
    // With both sizes zero, width and height stay 0 and the icon bounds collapse to a single point
    // at the origin.
    if (width != 0 || height != 0) {
      this.width = width;
      this.height = height;
    }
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
    float centerX = (float) this.width / 2;
    float centerY = (float) this.height / 2;
    // The half-size is a third of the width on both axes: for 90 × 90 the bounds run from 15 to 75
    // each way.
    int iconHalfSize = this.width / 3;

    // SRC_ATOP paints the color only over the drawable's own opaque pixels, so its shape is kept.
    icon.setColorFilter(
        ColorUtils.parseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);

    if (icon != null) {
      icon.setBounds(
          (int) centerX - iconHalfSize,
          (int) centerY - iconHalfSize,
          (int) centerX + iconHalfSize,
          (int) centerY + iconHalfSize);
      icon.draw(canvas);
    }
  }
}
