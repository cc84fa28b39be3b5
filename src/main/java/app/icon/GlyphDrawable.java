/*
 * Draws a symmetric glyph of vertical rounded capsules or straight strokes inside the base view's
 * `bounds`, with every offset scaled from `size`. `drawCircles` sets the shared `radius` field,
 * and `drawSideCircles` reuses it, so `drawCircles` must run first. Both go through `drawCapsule`,
 * which rebuilds the shared `path` on each call. The gradient mode paints the `drawCircles` group
 * in the solid primary colour and the `drawSideCircles` group with the shader. The two-tone mode
 * builds the stroke columns instead.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import app.pattern.PathBuilder;
import colors.ColorUtils;
import util.MathUtils;

public final class GlyphDrawable extends BaseIconView {

   public GlyphDrawable(Context context, IconConfig config) {
      super(context, config);
   }

   @Override
   public final void drawGradient(Canvas canvas) {
      RectF shortestBound = bounds;
      // Start and end share x = centerX + 0.30·size, so the gradient runs straight down over
      // 0.70·size; with size 100 it goes from centerY−35 to centerY+35.
      float startX = shortestBound.centerX() + size * 0.30f;
      float startY = shortestBound.centerY() - size * 0.35f;
      float endX = shortestBound.centerX() + size * 0.30f;
      float endY = shortestBound.centerY() + size * 0.35f;

      setupGradient(startX, startY, endX, endY, 0.0f, 1.0f);
      paint.setColor(Color.parseColor("#" + primaryColor));

      drawCircles(canvas);

      paint.setShader(shader);
      drawSideCircles(canvas);

      // Clearing the shader here keeps later draws from inheriting it; reset also clears
      // anti-aliasing, so that is turned back on.
      paint.reset();
      paint.setAntiAlias(true);
   }

   @Override
   public final void drawTwoTone(Canvas canvas) {
      ColorUtils.applyColor(new StringBuilder("#"), primaryColor, this.paint);
      this.paint.setStrokeCap(Paint.Cap.ROUND);
      Path path = this.path;
      path.reset();
      RectF b = this.bounds;
      float lx = size;
      // Each call takes a fraction of `size` measured from `b.top` (or from `b.bottom` in
      // `lineAbove`) at x = left + size·fraction; the columns sit at 0.50, 0.725 and 0.95 of
      // `size`.
      PathBuilder.addPoint(lx, 0.00f, b.top, path, b.left + lx * 0.50f);
      b = this.bounds;
      float ly = size;
      MathUtils.lineBelow(ly, 0.16f, b.top, path, b.left + ly * 0.50f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.255f, b.top, path, b.left + lx * 0.50f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.73f, b.top, path, b.left + ly * 0.50f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.84f, b.top, path, b.left + lx * 0.50f);
      b = this.bounds;
      ly = size;
      MathUtils.lineAbove(ly, 0.00f, b.bottom, path, b.left + ly * 0.50f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.21f, b.top, path, b.left + lx * 0.725f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.36f, b.top, path, b.left + ly * 0.725f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.49f, b.top, path, b.left + lx * 0.725f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.78f, b.top, path, b.left + ly * 0.725f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.42f, b.top, path, b.left + lx * 0.95f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.56f, b.top, path, b.left + ly * 0.95f);
      // Draw the first set of strokes, then switch to the second colour
      PathBuilder.setColorAndReset(MathUtils.drawAndStartColor(canvas, path, this.paint, "#"), secondaryColor, this.paint, path);
      b = this.bounds;
      lx = size;
      // The secondary-colour columns at 0.27 and 0.05 roughly mirror the 0.725 and 0.95 columns
      // about the centre, with their y spans close to flipped.
      PathBuilder.addPoint(lx, 0.23f, b.top, path, b.left + lx * 0.27f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.51f, b.top, path, b.left + ly * 0.27f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.62f, b.top, path, b.left + lx * 0.27f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.79f, b.top, path, b.left + ly * 0.27f);
      b = this.bounds;
      lx = size;
      PathBuilder.addPoint(lx, 0.43f, b.top, path, b.left + lx * 0.05f);
      b = this.bounds;
      ly = size;
      MathUtils.lineBelow(ly, 0.57f, b.top, path, b.left + ly * 0.05f);
      canvas.drawPath(path, this.paint);
   }

   @Override
   public final void drawPlain(Canvas canvas) {
      drawCircles(canvas);
      drawSideCircles(canvas);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      drawIcon(canvas);
   }

   @Override
   public void setColorForIP13(Canvas canvas) {
      // The two numbers are passed through unchanged to the preset lookup.
      applyColorPreset(34, 45);
   }

   // Draws a vertical capsule centred on (cx, cy); offsetY is half of its height
   public final void drawCapsule(float cx, float cy, float offsetY, Canvas canvas) {
      // Each end box is a 2r square flush with one end of the capsule; with size 100, cx = cy = 50
      // and offsetY 24, topRect is (45,26,55,36) and bottomRect is (45,64,55,74).
      topRect.set(cx - radius, cy - offsetY, cx + radius, cy - offsetY + radius * 2);
      bottomRect.set(cx - radius, cy + offsetY - radius * 2, cx + radius, cy + offsetY);
      float bottomY = cy + offsetY;
      path.reset();
      // forceMoveTo starts a new contour at the left edge, and the arc sweeps over the top to the
      // right edge; the shape only stays well formed while offsetY ≥ radius.
      path.arcTo(topRect, 180, 180, true);
      path.lineTo(cx + radius, bottomY - radius);
      path.arcTo(bottomRect, 0, 180, false);
      path.close();
      canvas.drawPath(path, paint);
   }

   public final void drawCircles(Canvas canvas) {
      // Every capsule width (2·0.05·size) comes from this assignment; `drawSideCircles` has no
      // assignment of its own and depends on it.
      radius = size * 0.05f;
      RectF b = bounds;
      float cx = b.centerX();
      float cy = b.centerY();
      // The centre capsule is the tallest, at 0.48·size; with size 100 it spans cy−24 to cy+24.
      drawCapsule(cx, cy, size * 0.24f, canvas);
      cx = b.left;
      cy = b.centerY();
      float offsetX = size * 0.08f;
      drawCapsule(cx + offsetX, cy, size * 0.09f, canvas);
      cx = b.centerX();
      cy = b.top;
      float offsetY = size * 0.11f;
      drawCapsule(cx, cy + offsetY, size * 0.09f, canvas);
      cx = b.centerX();
      cy = b.bottom;
      offsetY = size * 0.11f;
      drawCapsule(cx, cy - offsetY, size * 0.09f, canvas);
      cx = b.centerX();
      cy = b.bottom;
      cx = cx - size * 0.213f;
      offsetY = size * 0.30f;
      drawCapsule(cx, cy - offsetY, size * 0.09f, canvas);
      cx = b.centerX();
      cy = b.top;
      cx = cx - size * 0.213f;
      offsetY = size * 0.38f;
      drawCapsule(cx, cy + offsetY, size * 0.16f, canvas);
   }

   /**
    * Mirrors the outer pieces of `drawCircles` through the centre: the right-edge capsule answers
    * the left one, and the two at centerX+0.213·size swap the top and bottom offsets used at
    * centerX−0.213·size.
    */
   public final void drawSideCircles(Canvas canvas) {
      RectF b = bounds;
      float cx = b.right;
      float cy = b.centerY();
      float offsetX = size * 0.08f;
      drawCapsule(cx - offsetX, cy, size * 0.09f, canvas);
      cx = b.centerX();
      cx += size * 0.213f;
      cy = b.top;
      float offsetY = size * 0.30f;
      drawCapsule(cx, cy + offsetY, size * 0.09f, canvas);
      cx = b.centerX();
      cx += size * 0.213f;
      cy = b.bottom;
      offsetY = size * 0.38f;
      drawCapsule(cx, cy - offsetY, size * 0.16f, canvas);
   }
}
