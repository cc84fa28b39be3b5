/*
 * Draws one icon made of two glyphs onto a Canvas in three styles, filling in the drawing hooks of
 * BaseIconView. drawPlain and drawGradient first store centerX, centerY and radius (half of size)
 * in inherited fields. They then call drawLeftSymbol and drawRightSymbol, which read those fields,
 * so the fields must be set before either symbol method runs. drawTwoTone instead places every
 * point directly from bounds and size, in two colors. The drawing methods share the inherited
 * paint and path, rebuilding the path and changing the paint style shape by shape, so paint state
 * left by one step carries into the next.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import colors.ColorUtils;
import util.MathUtils;
import app.pattern.PathBuilder;
import base.BaseIconView;

public final class ArcIcon
extends BaseIconView {

    public ArcIcon(Context context, IconConfig config) {
        super(context, config);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        
        float centerX = this.bounds.centerX();
        this.centerX = centerX;
        float centerY = this.bounds.centerY();
        this.centerY = centerY;
        this.radius = this.size * 0.5f;
        // The gradient runs horizontally from the center to 0.55 radius right of it; with size
        // 100, radius is 50 and the gradient ends 27.5 px right of center.
        this.setupGradient(centerX, centerY, centerX + this.radius * 0.55f, centerY, 0.5f, 1.0f);
        this.paint.setStyle(Paint.Style.FILL);
        // A tenth of strokeWidth is used here, and it only affects the stroked first pass of the
        // right symbol, since the left symbol is drawn in FILL style.
        this.paint.setStrokeWidth(this.strokeWidth / 10.0f);
        // Color.parseColor throws IllegalArgumentException unless primaryColor holds hex digits
        // without a leading '#'.
        this.paint.setColor(Color.parseColor("#" + this.primaryColor));
        this.drawLeftSymbol(canvas);
        // The shader is attached only after the left symbol is drawn, so the left glyph gets the
        // flat primary color and only the right glyph gets the gradient.
        this.paint.setShader(this.shader);
        this.paint.setStyle(Paint.Style.STROKE);
        this.drawRightSymbol(canvas);
        // reset clears the shader, color, style, stroke width and the anti-alias flag, which is
        // why anti-aliasing is switched back on; without it the gradient would stay on the shared
        // paint for later draws.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        // Two-tone positions are fractions of size measured from bounds.left and bounds.top; with
        // size 200, lineH is 3.6 px, edgeW 42 px and stemDown 131 px.
        float lineH = this.size * 0.018f;
        float edgeW = this.size * 0.21f;
        float stemDown = this.size * 0.655f;
        ColorUtils.applyColor(new StringBuilder("#"), this.primaryColor, this.paint);
        this.path.reset();
        PathBuilder.moveTo(this.size, 0.27f, this.bounds.top, this.path, this.bounds.left + lineH);
        MathUtils.lineBelow(this.size, 0.57f, this.bounds.top, this.path, this.bounds.left + lineH);
        this.path.quadTo(this.bounds.left + this.size * 0.055f, this.bounds.top + this.size * 0.725f, this.bounds.left + edgeW, this.bounds.top + stemDown);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        PathBuilder.moveTo(this.size, 0.425f, this.bounds.top, this.path, this.bounds.left + lineH);
        MathUtils.lineBelow(this.size, 0.425f, this.bounds.top, this.path, this.bounds.left + this.size * 0.18f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        PathBuilder.moveTo(this.size, 0.39f, this.bounds.top, this.path, this.bounds.left + this.size * 0.262f);
        MathUtils.lineBelow(this.size, 0.56f, this.bounds.top, this.path, this.bounds.left + this.size * 0.262f);
        this.path.quadTo(this.bounds.left + this.size * 0.28f, this.bounds.top + this.size * 0.68f, this.bounds.left + this.size * 0.4f, this.bounds.top + this.size * 0.67f);
        this.path.quadTo(this.bounds.left + this.size * 0.49f, this.bounds.top + this.size * 0.655f, this.bounds.left + this.size * 0.502f, this.bounds.top + this.size * 0.56f);
        MathUtils.lineBelow(this.size, 0.39f, this.bounds.top, this.path, this.bounds.left + this.size * 0.502f);
        // The outline built so far is passed with canvas, paint, path and secondaryColor to these
        // helpers; the right-hand shapes that follow use whatever color they leave on the paint.
        PathBuilder.setColorAndReset(MathUtils.drawAndStartColor(canvas, this.path, this.paint, "#"), this.secondaryColor, this.paint, this.path);
        PathBuilder.moveTo(this.size, 0.27f, this.bounds.top, this.path, this.bounds.right - this.size * 0.388f);
        MathUtils.lineBelow(this.size, 0.56f, this.bounds.top, this.path, this.bounds.right - this.size * 0.388f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        PathBuilder.moveTo(this.size, 0.395f, this.bounds.top, this.path, this.bounds.right - this.size * 0.019f);
        MathUtils.lineBelow(this.size, 0.705f, this.bounds.top, this.path, this.bounds.right - this.size * 0.019f);
        canvas.drawPath(this.path, this.paint);
        // The large circle has radius 0.13 of size (26 px at size 200) and the small one 0.01 of
        // size (2 px), both centered from the right edge.
        canvas.drawCircle(this.bounds.right - this.size * 0.258f, this.bounds.top + this.size * 0.55f, this.size * 0.13f, this.paint);
        canvas.drawCircle(this.bounds.right - this.size * 0.023f, this.bounds.top + this.size * 0.305f, this.size * 0.01f, this.paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        
        this.centerX = this.bounds.centerX();
        this.centerY = this.bounds.centerY();
        this.radius = this.size * 0.5f;
        ColorUtils.applyColor(new StringBuilder("#"), this.primaryColor, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Stroke width scales with the icon, so size 500 gives 2 px. Unlike drawGradient, the
        // paint is not reset afterwards and keeps the primary color and the FILL style that
        // drawRightSymbol leaves.
        this.paint.setStrokeWidth(this.size / 250.0f);
        this.drawLeftSymbol(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.drawRightSymbol(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        this.applyColorPreset(36, 90);
    }

    /**
     * Strokes a stem joined to an open ring in the caller's paint style (STROKE in both callers
     * here), then fills the same path with a round hole in the ring.
     */
    public final void drawRightSymbol(Canvas canvas) {
        this.path.reset();
        PathBuilder.moveToScaled(this.radius, 0.425f, this.centerY, this.path, this.centerX + this.radius * 0.14f);
        MathUtils.lineBelow(this.radius, 0.1f, this.centerY, this.path, this.centerX + this.radius * 0.14f);
        this.arcCenterX = MathUtils.toPixelX(this.bounds, 22.0f, 100.0f, this.centerX);
        this.arcCenterY = MathUtils.toPixelY(this.bounds, 4.5f, 100.0f, this.centerY);
        this.arcRadius = this.radius * 0.3f;
        // With forceMoveTo false, arcTo joins the stem to the arc start with a straight line.
        // Starting at 180° (leftmost point) and sweeping -300° runs counterclockwise on screen and
        // stops at 240°, leaving a 60° gap at the upper left; at radius 50 the ring radius is 15
        // px.
        this.path.arcTo(this.arcCenterX - this.arcRadius, this.arcCenterY - this.arcRadius, this.arcCenterX + this.arcRadius, this.arcCenterY + this.arcRadius, 180.0f, -300.0f, false);
        MathUtils.lineAbove(this.radius, 0.425f, this.centerY, this.path, this.centerX + this.radius * 0.29f);
        canvas.drawPath(this.path, this.paint);
        // The path is not reset, so the fill pass repaints the stroked outline with the circle
        // added to it.
        this.paint.setStyle(Paint.Style.FILL);
        // even-odd fill leaves the added circle as a hole
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.arcCenterX = MathUtils.toPixelX(this.bounds, 22.0f, 100.0f, this.centerX);
        this.arcCenterY = MathUtils.toPixelY(this.bounds, 4.5f, 100.0f, this.centerY);
        // The hole uses the ring's center and half its radius, 7.5 px at radius 50.
        this.arcRadius = this.radius * 0.15f;
        // Path.reset does not change the fill type, so this path stays even-odd for every later
        // shape drawn with it.
        this.path.addCircle(this.arcCenterX, this.arcCenterY, this.arcRadius, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Draws three pieces: a stem with a curved foot, a U-shaped band, and a bar with a dot. The
     * first two use the paint style the caller set, and the bar and dot are always filled.
     */
    public final void drawLeftSymbol(Canvas canvas) {
        this.path.reset();
        PathBuilder.moveToScaled(this.radius, 0.425f, this.centerY, this.path, this.centerX - this.radius * 0.96f);
        MathUtils.lineBelow(this.radius, 0.1f, this.centerY, this.path, this.centerX - this.radius * 0.96f);
        this.path.quadTo(this.centerX - 0.95f * this.radius, this.centerY + this.radius * 0.25f, this.centerX - this.radius * 0.825f, this.centerY + this.radius * 0.335f);
        this.path.quadTo(this.centerX - this.radius * 0.675f, this.centerY + this.radius * 0.425f, this.centerX - this.radius * 0.51f, this.centerY + this.radius * 0.35f);
        MathUtils.lineBelow(this.radius, 0.215f, this.centerY, this.path, this.centerX - this.radius * 0.58f);
        this.path.quadTo(this.centerX - this.radius * 0.775f, this.centerY + this.radius * 0.275f, this.centerX - this.radius * 0.81f, this.centerY + this.radius * 0.1f);
        MathUtils.lineAbove(this.radius, 0.0525f, this.centerY, this.path, this.centerX - this.radius * 0.81f);
        MathUtils.lineAbove(this.radius, 0.0525f, this.centerY, this.path, this.centerX - this.radius * 0.59f);
        MathUtils.lineAbove(this.radius, 0.215f, this.centerY, this.path, this.centerX - this.radius * 0.59f);
        MathUtils.lineAbove(this.radius, 0.215f, this.centerY, this.path, this.centerX - this.radius * 0.81f);
        MathUtils.lineAbove(this.radius, 0.425f, this.centerY, this.path, this.centerX - this.radius * 0.81f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        PathBuilder.moveToScaled(this.radius, 0.21f, this.centerY, this.path, this.centerX - this.radius * 0.52f);
        MathUtils.lineBelow(this.radius, 0.1f, this.centerY, this.path, this.centerX - this.radius * 0.52f);
        this.arcCenterX = MathUtils.toPixelXAlt(this.bounds, 11.0f, 100.0f, this.centerX);
        this.arcCenterY = MathUtils.toPixelY(this.bounds, 4.5f, 100.0f, this.centerY);
        this.arcRadius = this.radius * 0.3f;
        // From 180° a sweep of -180° traces the lower half of the outer circle from its left point
        // to its right point, at 0.3 radius (15 px at radius 50).
        this.path.arcTo(this.arcCenterX - this.arcRadius, this.arcCenterY - this.arcRadius, this.arcCenterX + this.arcRadius, this.arcCenterY + this.arcRadius, 180.0f, -180.0f, false);
        MathUtils.lineAbove(this.radius, 0.21f, this.centerY, this.path, this.centerX + this.radius * 0.08f);
        MathUtils.lineAbove(this.radius, 0.21f, this.centerY, this.path, this.centerX - this.radius * 0.08f);
        MathUtils.lineBelow(this.radius, 0.08f, this.centerY, this.path, this.centerX - this.radius * 0.08f);
        this.arcCenterX = MathUtils.toPixelXAlt(this.bounds, 11.0f, 100.0f, this.centerX);
        this.arcCenterY = MathUtils.toPixelY(this.bounds, 4.5f, 100.0f, this.centerY);
        this.arcRadius = this.radius * 0.14f;
        // The inner arc runs back from 0° to 180° along the lower half at 0.14 radius (7 px at
        // radius 50), so the two arcs bound a band 8 px thick. arcTo's joining lines connect it to
        // the straight segments.
        this.path.arcTo(this.arcCenterX - this.arcRadius, this.arcCenterY - this.arcRadius, this.arcCenterX + this.arcRadius, this.arcCenterY + this.arcRadius, 0.0f, 180.0f, false);
        MathUtils.lineAbove(this.radius, 0.21f, this.centerY, this.path, this.centerX - this.radius * 0.36f);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // The bar spans 0.8 to 0.96 radius right of center, 8 px wide at radius 50.
        PathBuilder.moveToScaled(this.radius, 0.21f, this.centerY, this.path, this.centerX + this.radius * 0.96f);
        MathUtils.lineBelow(this.radius, 0.385f, this.centerY, this.path, this.centerX + this.radius * 0.96f);
        MathUtils.lineBelow(this.radius, 0.385f, this.centerY, this.path, this.centerX + this.radius * 0.8f);
        MathUtils.lineAbove(this.radius, 0.21f, this.centerY, this.path, this.centerX + this.radius * 0.8f);
        canvas.drawPath(this.path, this.paint);
        this.arcCenterX = MathUtils.toPixelX(this.bounds, 44.0f, 100.0f, this.centerX);
        this.arcCenterY = MathUtils.toPixelYAlt(this.bounds, 18.0f, 100.0f, this.centerY);
        // The dot radius is 0.08 radius, 4 px at radius 50; drawCircle paints it straight onto the
        // canvas without touching the path.
        this.arcRadius = this.radius * 0.08f;
        canvas.drawCircle(this.arcCenterX, this.arcCenterY, this.arcRadius, this.paint);
    }
}
