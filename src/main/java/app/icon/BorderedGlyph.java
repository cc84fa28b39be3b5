/*
 * Draws a square icon: one outline of a vertical bar joined to a full-width band, with a separate
 * drawing method per style. drawPlain fills the outline, drawGradient fills it with a vertical
 * gradient and then strokes an inset copy in primaryColor, and drawTwoTone splits it into colour
 * pieces. The outline builder writes size, midX and midY from the rectangle it receives, and every
 * drawing method reuses the one shared paint and path, resetting them between pieces.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import colors.ColorUtils;
import app.pattern.PathBuilder;
import util.MathUtils;

public final class BorderedGlyph extends BaseIconView {
    @Override
    public void setColorForIP13(Canvas canvas) {
        // Ignores the canvas and hands the base class two fixed preset values.
        super.applyColorPreset(44, 90);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Fills the full bounds using whatever colour or shader the shared paint already holds;
        // nothing is set here.
        drawRoundedOutline(canvas, this.bounds, Paint.Style.FILL);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF rectF = this.bounds;
        float centerX = rectF.centerX();
        float f9 = rectF.centerY() - (this.size * 0.2f);
        float centerX2 = rectF.centerX();
        float centerY2 = rectF.centerY();
        // The gradient runs vertically through the centre, 0.2·size above and below it; with size
        // 100 and centre y 50 it spans y 30 to 70. It reads this.size before drawRoundedOutline
        // rewrites it from the bounds.
        setupGradient(centerX, f9, centerX2, (this.size * 0.2f) + centerY2, 0.0f, 1.0f);
        Paint paint = this.paint;
        paint.setShader(this.shader);
        drawRoundedOutline(canvas, rectF, Paint.Style.FILL);
        // Clears the shader so the following stroke is drawn in a solid colour, then restores
        // anti-aliasing, which reset also turns off.
        paint.reset();
        paint.setAntiAlias(true);
        RectF rectF2 = this.innerBounds;
        float f11 = rectF.left;
        float f12 = this.size;
        // Insets each edge by 0.02·size; with size 100 the inner rectangle is 2 px smaller on
        // every side.
        rectF2.set((0.02f * f12) + f11, (0.02f * f12) + rectF.top, rectF.right - (0.02f * f12), rectF.bottom - (0.02f * f12));
        ColorUtils.applyColor(new StringBuilder("#"), this.primaryColor, paint);
        // A stroke 0.04·size wide is centred on the inset outline, so with size 100 it covers 2 px
        // each side of it and reaches the outer edge exactly.
        paint.setStrokeWidth(this.size * 0.04f);
        drawRoundedOutline(canvas, this.innerBounds, Paint.Style.STROKE);
        paint.reset();
        paint.setAntiAlias(true);
    }

    // Traces the glyph outline inside the given bounds with the given paint style.
    public final void drawRoundedOutline(Canvas canvas, RectF rectF, Paint.Style style) {
        Paint paint = this.paint;
        paint.setStyle(style);
        // Overwrites the shared size and centre fields from this rectangle, so callers that draw
        // with innerBounds leave these fields describing the inner box.
        this.size = rectF.width();
        this.midY = rectF.centerY();
        this.midX = rectF.centerX();
        Path path = this.path;
        path.reset();
        // The outline visits the left edge, the bar's left x (midX − 0.14·size), the bottom, the
        // bar's right x (midX + 0.15·size) and the right edge, then climbs back through the top.
        // With size 100 and midX 50 the bar spans x 36 to 65.
        PathBuilder.moveToAbove(this.size, 0.165f, this.midY, path, rectF.left);
        MathUtils.lineBelow(this.size, 0.115f, this.midY, path, rectF.left);
        float f10 = this.midX;
        float f11 = this.size;
        MathUtils.lineBelow(f11, 0.115f, this.midY, path, f10 - (0.14f * f11));
        path.lineTo(this.midX - (this.size * 0.14f), rectF.bottom);
        path.lineTo(this.midX + (this.size * 0.15f), rectF.bottom);
        float f12 = this.midX;
        float f13 = this.size;
        MathUtils.lineBelow(f13, 0.115f, this.midY, path, f12 + (0.15f * f13));
        MathUtils.lineBelow(this.size, 0.115f, this.midY, path, rectF.right);
        MathUtils.lineAbove(this.size, 0.165f, this.midY, path, rectF.right);
        float f14 = this.midX;
        float f15 = this.size;
        MathUtils.lineAbove(f15, 0.165f, this.midY, path, f14 + (0.15f * f15));
        path.lineTo(this.midX + (this.size * 0.15f), rectF.top);
        path.lineTo(this.midX - (this.size * 0.14f), rectF.top);
        float f16 = this.midX;
        float f17 = this.size;
        MathUtils.lineToAbove(f17, 0.165f, this.midY, path, f16 - (0.14f * f17));
        // The path is never closed: a FILL draw fills it as if closed, while a STROKE draw leaves
        // out the edge between the last and first points.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        RectF rectF = this.innerBounds;
        RectF rectF2 = this.bounds;
        float f10 = rectF2.left;
        float f11 = this.strokeWidth;
        // Insets by half the stroke width on each side, so a strokeWidth of 8 shrinks every edge
        // by 4.
        rectF.set((f11 / 2.0f) + f10, (f11 / 2.0f) + rectF2.top, rectF2.right - (f11 / 2.0f), rectF2.bottom - (f11 / 2.0f));
        RectF rectF3 = this.innerBounds;
        Paint paint = this.paint;
        // The helper called with ROUND and "#" returns a builder; primaryColor is appended to it
        // and the parsed result becomes the paint colour.
        paint.setColor(Color.parseColor(MathUtils.withStrokeCap(paint, Paint.Cap.ROUND, "#").append(this.primaryColor).toString()));
        this.size = rectF3.width();
        this.midY = rectF3.centerY();
        this.midX = rectF3.centerX();
        Path path = this.path;
        path.reset();
        // First piece: the left side of the band and the bottom of the bar, in primaryColor.
        PathBuilder.moveToAbove(this.size, 0.165f, this.midY, path, rectF3.left);
        MathUtils.lineBelow(this.size, 0.115f, this.midY, path, rectF3.left);
        float f12 = this.midX;
        float f13 = this.size;
        MathUtils.lineBelow(f13, 0.115f, this.midY, path, f12 - (0.14f * f13));
        path.lineTo(this.midX - (this.size * 0.14f), rectF3.bottom);
        path.lineTo(this.midX + (this.size * 0.15f), rectF3.bottom);
        float f14 = this.midX;
        float f15 = this.size;
        MathUtils.lineBelow(f15, 0.115f, this.midY, path, f14 + (0.15f * f15));
        canvas.drawPath(path, paint);
        path.reset();
        // Second piece: the right side plus the top of the bar. It has no explicit drawPath; the
        // path goes with the canvas and paint to MathUtils.drawAndStartColor, whose result is
        // passed to setColorAndReset along with secondaryColor.
        PathBuilder.moveToBelow(this.size, 0.115f, this.midY, path, rectF3.right);
        MathUtils.lineAbove(this.size, 0.165f, this.midY, path, rectF3.right);
        float f16 = this.midX;
        float f17 = this.size;
        MathUtils.lineAbove(f17, 0.165f, this.midY, path, f16 + (0.15f * f17));
        path.lineTo(this.midX + (this.size * 0.15f), rectF3.top);
        path.lineTo(this.midX - (this.size * 0.14f), rectF3.top);
        float f18 = this.midX;
        float f19 = this.size;
        MathUtils.lineAbove(f19, 0.165f, this.midY, path, f18 - (0.14f * f19));
        PathBuilder.setColorAndReset(MathUtils.drawAndStartColor(canvas, path, paint, "#"), this.secondaryColor, paint, path);
        // Short segment from midX + 0.22·size to right − 0.07·size, drawn with the paint as
        // setColorAndReset leaves it.
        float f20 = this.midX;
        float f21 = this.size;
        PathBuilder.moveToBelow(f21, 0.115f, this.midY, path, f20 + (0.22f * f21));
        float f22 = rectF3.right;
        float f23 = this.size;
        MathUtils.lineBelow(f23, 0.115f, this.midY, path, f22 - (0.07f * f23));
        canvas.drawPath(path, paint);
        // Without this reset the last draw would repeat the previous segment.
        path.reset();
        float f24 = this.midX;
        float f25 = this.size;
        PathBuilder.moveToAbove(f25, 0.165f, this.midY, path, f24 - (0.21f * f25));
        float f26 = rectF3.left;
        float f27 = this.size;
        MathUtils.lineAbove(f27, 0.165f, this.midY, path, f26 + (0.07f * f27));
        canvas.drawPath(path, paint);
    }

    public BorderedGlyph(Context context, IconConfig iconConfig) {
        // Passes the context and configuration straight to the base view.
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Lets the base view draw first, then draws the icon on the same canvas.
        super.onDraw(canvas);
        drawIcon(canvas);
    }
}
