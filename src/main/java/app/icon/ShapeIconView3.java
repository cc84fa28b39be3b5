/*
 * Draws one fixed icon onto a Canvas using Android Path geometry, with points given as multiples
 * of size offset from the edges or centre of bounds, so the picture scales with the view.
 * drawPlain and drawGradient share two builders, drawOutlineShape and drawFilledShape. Both work
 * on the path and paint fields inherited from BaseIconView. drawTwoTone builds a separate figure
 * placed around bounds.centerX(), and it passes primaryColor and secondaryColor in turn as it
 * draws. Because all of these share one path and one paint, the order of calls decides which
 * subpaths are drawn and with which style, colour and shader.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import base.BaseIconView;
import colors.ColorUtils;
import util.MathUtils;
import geometry.PathHelper;

public final class ShapeIconView3 extends BaseIconView {

    public ShapeIconView3(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing runs before drawIcon, so anything super.onDraw paints lies beneath the
        // icon.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // The canvas argument is not used; the only effect is the preset call with these two
        // values.
        applyColorPreset(40,45);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // The outline is drawn first, using whatever style the paint has on entry. drawFilledShape
        // sets FILL only afterwards. drawFilledShape does not reset the path, so its subpaths are
        // added after the outline subpaths still held in this.path.
        drawOutlineShape(canvas);
        drawFilledShape(canvas);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        ColorUtils.applyColor(new StringBuilder("#"), this.primaryColor, this.paint);
        // Clears subpaths left over from any earlier draw, so each call builds this figure from
        // scratch.
        this.path.reset();

        // The points in this method are offsets from bounds.centerX() and bounds.top, unlike the
        // two shared builders, which measure from bounds.left.
        PathHelper.moveToOffset(this.size, 0.16f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.265f);
        MathUtils.lineBelow(this.size, 0.41f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.06f);
        this.path.lineTo(this.bounds.centerX() + this.size * 0.29f, this.bounds.top);
        PathHelper.moveToOffset(this.size, 0.23f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.2f);
        MathUtils.lineBelow(this.size, 0.57f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.2f);
        PathHelper.moveToOffset(this.size, 0.23f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.1f);
        MathUtils.lineBelow(this.size, 0.57f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.1f);

        // The returned r is used as the x base of the next start point, in the place where the
        // neighbouring calls use bounds.centerX(). The calls at 50, 53 and 74 pass secondaryColor,
        // primaryColor and secondaryColor in that order, so the groups of strokes built between
        // them alternate between the two colours.
        float r = MathUtils.switchColorAndCenterX(MathUtils.drawAndStartColor(canvas, this.path, this.paint, "#"), this.secondaryColor, this.paint, this.path, this.bounds);
        PathHelper.moveToOffset(this.size, 0.2f, this.bounds.top, this.path, r + this.size * 0.29f);
        MathUtils.lineBelow(this.size, 0.57f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.29f);
        MathUtils.drawAndSwitchColor(canvas, this.path, this.paint, "#", this.primaryColor);

        PathHelper.moveToOffset(this.size, 0.75f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.3f);
        MathUtils.lineBelow(this.size, 0.75f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.39f);
        // Both control points sit 0.54 × size left of centre, wider than either endpoint, so the
        // segment bulges left as it turns from the 0.75 row down to the 0.98 row.
        this.path.cubicTo(this.bounds.centerX() - this.size * 0.54f, this.bounds.top + this.size * 0.75f,
                this.bounds.centerX() - this.size * 0.54f, this.bounds.top + this.size * 0.98f,
                this.bounds.centerX() - this.size * 0.4f, this.bounds.top + this.size * 0.98f);
        MathUtils.lineBelow(this.size, 0.98f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.32f);
        // Bounds of the arc around (arcCenterX, arcCenterY)
        this.arcCenterX = this.bounds.centerX() - this.size * 0.055f;
        this.arcCenterY = this.bounds.centerY() + this.size * 0.39f;
        this.arcRadiusX = this.size * 0.095f;
        this.arcRadiusY = this.size * 0.095f;
        this.arcBounds.set(this.arcCenterX - this.arcRadiusX, this.arcCenterY - this.arcRadiusY, this.arcCenterX + this.arcRadiusX, this.arcCenterY + this.arcRadiusY);
        PathHelper.moveToOffset(this.size, 0.89f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.14f);
        MathUtils.lineBelow(this.size, 0.89f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.03f);
        // The arc starts at 0 degrees, the point to the right of the arc's centre. The negative
        // sweep turns it counter-clockwise on screen through 330 degrees, leaving a 30 degree gap.
        // This arcTo overload does not force a move, so a straight line joins the current point to
        // the arc's start.
        this.path.arcTo(this.arcBounds, 0f, -330);
        PathHelper.moveToOffset(this.size, 0.8f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.356f);
        MathUtils.lineBelow(this.size, 0.995f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.342f);
        PathHelper.moveToOffset(this.size, 0.725f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.36f);
        MathUtils.lineBelow(this.size, 0.765f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.358f);
        MathUtils.drawAndSwitchColor(canvas, this.path, this.paint, "#", this.secondaryColor);

        // This final group is drawn at 93 with the colour left in place by the call at 74.
        PathHelper.moveToOffset(this.size, 0.995f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.27f);
        MathUtils.lineBelow(this.size, 0.87f, this.bounds.top, this.path, this.bounds.centerX() - this.size * 0.26f);
        this.path.quadTo(this.bounds.centerX() - this.size * 0.24f, this.bounds.top + this.size * 0.79f,
                this.bounds.centerX() - this.size * 0.16f, this.bounds.top + this.size * 0.79f);
        PathHelper.moveToOffset(this.size, 0.73f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.26f);
        MathUtils.lineBelow(this.size, 0.98f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.26f);
        MathUtils.lineBelow(this.size, 0.98f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.19f);
        this.path.cubicTo(this.bounds.centerX() + this.size * 0.07f, this.bounds.top + this.size * 0.98f,
                this.bounds.centerX() + this.size * 0.07f, this.bounds.top + this.size * 0.8f,
                this.bounds.centerX() + this.size * 0.19f, this.bounds.top + this.size * 0.8f);
        MathUtils.lineBelow(this.size, 0.8f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.26f);
        PathHelper.moveToOffset(this.size, 0.73f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.455f);
        MathUtils.lineBelow(this.size, 0.95f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.455f);
        this.path.quadTo(this.bounds.centerX() + this.size * 0.46f, this.bounds.top + this.size * 0.97f,
                this.bounds.centerX() + this.size * 0.495f, this.bounds.top + this.size * 0.98f);
        PathHelper.moveToOffset(this.size, 0.795f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.415f);
        MathUtils.lineBelow(this.size, 0.795f, this.bounds.top, this.path, this.bounds.centerX() + this.size * 0.495f);
        // Draws the last group of subpaths; no colour switch follows, so the paint keeps that
        // colour after the method returns.
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        // With size 100 and centre (50, 50), the gradient rectangle is left 48, top 35, right 60
        // and bottom 70, a narrow band just right of centre.
        float left = this.bounds.centerX() - this.size * 0.02f;
        float top = this.bounds.centerY() - this.size * 0.15f;
        float right = this.bounds.centerX() + this.size * 0.10f;
        float bottom = this.bounds.centerY() + this.size * 0.20f;

        setupGradient(left, top, right, bottom, 0, 1f);

        // Color.parseColor accepts only "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so primaryColor must hold the hex digits without a
        // leading "#".
        this.paint.setColor(Color.parseColor("#"+this.primaryColor));

        // The fill is drawn with the plain colour before the shader is attached, so only the
        // outline takes the gradient.
        this.drawFilledShape(canvas);

        // The outline is drawn over the fill with the gradient shader
        this.paint.setShader(this.shader);
        this.drawOutlineShape(canvas);

        // Reset clears the shader, style and colour so they do not carry into the next draw. It
        // also clears the anti-alias flag, which is why that flag is set again right after.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Builds several closed subpaths into this.path and draws them all in one drawPath call. The
     * path is not reset first, so any subpaths already in this.path are drawn again under the
     * even-odd rule set at 210.
     */
    public final void drawFilledShape(Canvas canvas) {

        // This style is still set on the paint when drawOutlineShape runs next in drawGradient,
        // so that outline is filled as well.
        this.paint.setStyle(Paint.Style.FILL);

        PathHelper.moveToOffset(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.21f);
        MathUtils.lineBelow(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.13f);
        // Two control points lie left of bounds.left. At t = 0.5 the x offset is (0.13 − 0.09 −
        // 0.15 + 0.11) / 8 = 0, so the curve reaches about bounds.left at its midpoint.
        this.path.cubicTo(this.bounds.left - this.size * 0.03f, this.bounds.top + this.size * 0.72f,
                this.bounds.left - this.size * 0.05f, this.bounds.bottom,
                this.bounds.left + this.size * 0.11f, this.bounds.bottom);
        this.path.lineTo(this.bounds.left + this.size * 0.19f, this.bounds.bottom);
        MathUtils.lineAbove(this.size, 0.06f, this.bounds.bottom, this.path, this.bounds.left + this.size * 0.19f);
        MathUtils.lineAbove(this.size, 0.06f, this.bounds.bottom, this.path, this.bounds.left + this.size * 0.11f);
        this.path.cubicTo(this.bounds.left + this.size * 0.03f, this.bounds.bottom - this.size * 0.07f,
                this.bounds.left + this.size * 0.04f, this.bounds.top + this.size * 0.79f,
                this.bounds.left + this.size * 0.12f, this.bounds.top + this.size * 0.78f);
        MathUtils.lineToAndClose(this.size, 0.78f, this.bounds.top, this.path, this.bounds.left + this.size * 0.21f);
        PathHelper.moveToOffset(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.343f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.31f);
        this.path.quadTo(this.bounds.left + this.size * 0.24f, this.bounds.top + this.size * 0.775f,
                this.bounds.left + this.size * 0.23f, this.bounds.top + this.size * 0.84f);
        this.path.lineTo(this.bounds.left + this.size * 0.215f, this.bounds.bottom);
        this.path.lineTo(this.bounds.left + this.size * 0.27f, this.bounds.bottom);
        MathUtils.lineBelow(this.size, 0.86f, this.bounds.top, this.path, this.bounds.left + this.size * 0.28f);
        this.path.quadTo(this.bounds.left + this.size * 0.28f, this.bounds.top + this.size * 0.82f,
                this.bounds.left + this.size * 0.34f, this.bounds.top + this.size * 0.82f);
        this.path.close();
        // This subpath runs up over an arch whose top, at t = 0.5, sits (0.90 + 4.38 + 0.88) / 8 =
        // 0.77 × size below top. The second curve's control points at 1.03 × size carry it down to
        // about 0.9975 × size at its midpoint.
        PathHelper.moveToOffset(this.size, 0.90f, this.bounds.top, this.path, this.bounds.left + this.size * 0.54f);
        this.path.cubicTo(this.bounds.left + this.size * 0.56f, this.bounds.top + this.size * 0.73f,
                this.bounds.left + this.size * 0.36f, this.bounds.top + this.size * 0.73f,
                this.bounds.left + this.size * 0.335f, this.bounds.top + this.size * 0.88f);
        this.path.cubicTo(this.bounds.left + this.size * 0.335f, this.bounds.top + this.size * 1.03f,
                this.bounds.left + this.size * 0.51f, this.bounds.top + this.size * 1.03f,
                this.bounds.left + this.size * 0.535f, this.bounds.top + this.size * 0.92f);

        MathUtils.lineBelow(this.size, 0.92f, this.bounds.top, this.path, this.bounds.left + this.size * 0.485f);

        this.path.cubicTo(this.bounds.left + this.size * 0.47f, this.bounds.top + this.size * 0.96f,
                this.bounds.left + this.size * 0.38f, this.bounds.top + this.size * 0.96f,
                this.bounds.left + this.size * 0.385f, this.bounds.top + this.size * 0.90f);

        this.path.close();

        // This small cap spans x 0.39 to 0.495 and lies above the 0.90 row inside the arch built
        // just before it. Under EVEN_ODD a point there is inside two subpaths, so the cap is left
        // unpainted as a hole.
        PathHelper.moveToOffset(this.size, 0.86f, this.bounds.top, this.path, this.bounds.left + this.size * 0.39f);
        this.path.cubicTo(this.bounds.left + this.size * 0.41f, this.bounds.top + this.size * 0.80f,
                this.bounds.left + this.size * 0.485f, this.bounds.top + this.size * 0.80f,
                this.bounds.left + this.size * 0.495f, this.bounds.top + this.size * 0.86f);
        this.path.close();

        PathHelper.moveToOffset(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.73f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.728f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.68f);
        this.path.cubicTo(this.bounds.left + this.size * 0.53f, this.bounds.top + this.size * 0.77f,
                this.bounds.left + this.size * 0.53f, this.bounds.bottom,
                this.bounds.left + this.size * 0.658f, this.bounds.bottom);
        this.path.lineTo(this.bounds.left + this.size * 0.758f, this.bounds.bottom);

        MathUtils.lineToAndClose(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.778f);

        PathHelper.moveToOffset(this.size, 0.82f, this.bounds.top, this.path, this.bounds.left + this.size * 0.72f);
        MathUtils.lineBelow(this.size, 0.82f, this.bounds.top, this.path, this.bounds.left + this.size * 0.68f);
        this.path.cubicTo(this.bounds.left + this.size * 0.59f, this.bounds.top + this.size * 0.82f,
                this.bounds.left + this.size * 0.60f, this.bounds.top + this.size * 0.948f,
                this.bounds.left + this.size * 0.67f, this.bounds.top + this.size * 0.948f);
        MathUtils.lineToAndClose(this.size, 0.948f, this.bounds.top, this.path, this.bounds.left + this.size * 0.71f);
        PathHelper.moveToOffset(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.86f);
        MathUtils.lineBelow(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.815f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.814f);
        MathUtils.lineToAndClose(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.859f);

        PathHelper.moveToOffset(this.size, 0.79f, this.bounds.top, this.path, this.bounds.left + this.size * 0.855f);
        MathUtils.lineBelow(this.size, 0.79f, this.bounds.top, this.path, this.bounds.left + this.size * 0.81f);
        this.path.lineTo(this.bounds.left + this.size * 0.795f, this.bounds.bottom);
        this.path.lineTo(this.bounds.left + this.size * 0.84f, this.bounds.bottom);
        this.path.close();

        PathHelper.moveToOffset(this.size, 0.72f, this.bounds.top, this.path, this.bounds.left + this.size * 0.922f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.92f);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.left + this.size * 0.89f);
        MathUtils.lineBelow(this.size, 0.82f, this.bounds.top, this.path, this.bounds.left + this.size * 0.888f);
        MathUtils.lineBelow(this.size, 0.82f, this.bounds.top, this.path, this.bounds.left + this.size * 0.92f);
        MathUtils.lineBelow(this.size, 0.92f, this.bounds.top, this.path, this.bounds.left + this.size * 0.913f);
        // The control point sits on bounds.bottom, so the curve bends into the bottom edge before
        // running right to 0.99 × size.
        this.path.quadTo(this.bounds.left + this.size * 0.913f, this.bounds.bottom,
                this.bounds.left + this.size * 0.99f, this.bounds.bottom);
        MathUtils.lineBelow(this.size, 0.95f, this.bounds.top, this.path, this.bounds.left + this.size * 0.99f);
        this.path.quadTo(this.bounds.left + this.size * 0.95f, this.bounds.bottom - this.size * 0.05f,
                this.bounds.left + this.size * 0.96f, this.bounds.bottom - this.size * 0.1f);
        MathUtils.lineBelow(this.size, 0.82f, this.bounds.top, this.path, this.bounds.left + this.size * 0.965f);
        // These points use bounds.right itself, so this subpath reaches the right edge of bounds.
        MathUtils.lineBelow(this.size, 0.82f, this.bounds.top, this.path, this.bounds.right);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.right);
        MathUtils.lineBelow(this.size, 0.77f, this.bounds.top, this.path, this.bounds.right - this.size * 0.03f);
        MathUtils.lineToAndClose(this.size, 0.721f, this.bounds.top, this.path, this.bounds.right - this.size * 0.028f);
        // The fill type applies to the whole path at draw time, covering every subpath built above
        // and any that were already there. Overlapping regions such as the cap at 161 are painted
        // only where the overlap count is odd.
        this.path.setFillType(Path.FillType.EVEN_ODD);

        canvas.drawPath(this.path, this.paint);
    }

    public final void drawOutlineShape(Canvas canvas) {

        // The rectangle uses the paint exactly as the caller left it. In drawGradient that means
        // FILL with the gradient shader; in drawPlain it is the paint's style on entry.
        canvas.drawRect(this.bounds.left +this.size * 0.71f, this.bounds.top +this.size * 0.23f,
                this.bounds.left +this.size * 0.82f, this.bounds.top +this.size * 0.58f, this.paint);

        // The reset is needed because drawFilledShape leaves its subpaths in this.path. Without
        // it, drawGradient would redraw the whole fill with the gradient shader.
        this.path.reset();
        // A single closed polygon: it climbs from the 0.58 row through inner points at 0.415, 0.5
        // and 0.385, then runs up to the top edge at 231 and back down-left before closing.
        PathHelper.moveToOffset(this.size, 0.28f, this.bounds.top, this.path, this.bounds.left + this.size * 0.24f);
        MathUtils.lineBelow(this.size, 0.58f, this.bounds.top, this.path, this.bounds.left + this.size * 0.24f);
        MathUtils.lineBelow(this.size, 0.58f, this.bounds.top, this.path, this.bounds.left + this.size * 0.345f);
        MathUtils.lineBelow(this.size, 0.415f, this.bounds.top, this.path, this.bounds.left + this.size * 0.345f);
        MathUtils.lineBelow(this.size, 0.5f, this.bounds.top, this.path, this.bounds.left + this.size * 0.425f);
        MathUtils.lineBelow(this.size, 0.385f, this.bounds.top, this.path, this.bounds.left + this.size * 0.53f);
        MathUtils.lineBelow(this.size, 0.58f, this.bounds.top, this.path, this.bounds.left + this.size * 0.53f);
        MathUtils.lineBelow(this.size, 0.58f, this.bounds.top, this.path, this.bounds.left + this.size * 0.635f);
        MathUtils.lineBelow(this.size, 0.25f, this.bounds.top, this.path, this.bounds.left + this.size * 0.635f);
        MathUtils.lineBelow(this.size, 0.065f, this.bounds.top, this.path, this.bounds.left + this.size * 0.8f);
        // The only point in this polygon placed on bounds.top itself.
        this.path.lineTo(this.bounds.left + this.size * 0.735f, this.bounds.top);
        MathUtils.lineBelow(this.size, 0.32f, this.bounds.top, this.path, this.bounds.left + this.size * 0.425f);
        MathUtils.lineBelow(this.size, 0.15f, this.bounds.top, this.path, this.bounds.left + this.size * 0.255f);
        MathUtils.lineToAndClose(this.size, 0.22f, this.bounds.top, this.path, this.bounds.left + this.size * 0.19f);
        // Drawn with the same paint as the rectangle at 217, so both pieces share one style,
        // colour and shader.
        canvas.drawPath(this.path, this.paint);
    }
}
