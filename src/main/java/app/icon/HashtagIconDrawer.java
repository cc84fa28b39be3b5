/*
 * Draws a filled icon from rectangles, curves and line segments whose coordinates are fractions of
 * iconSize, measured from the center or the edges of bounds. The path and paint are shared fields
 * inherited from BaseIconView. drawPlain and drawGradient both paint the upper part and then the
 * lower part. drawUpperPart configures the paint, and drawLowerPart only uses it, so the lower
 * part takes whatever color or shader is left behind. drawTwoTone builds a separate shape anchored
 * to bounds.top and bounds.bottom, switching between the secondary and primary colors as it goes.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import colors.ColorUtils;
import util.MathUtils;
import app.pattern.PathBuilder;

public final class HashtagIconDrawer extends BaseIconView {

    /**
     * Sets the paint to FILL with primaryColor through applyStyle and applyColor before building
     * the path, which is why callers invoke this before drawLowerPart.
     */
    public final void drawUpperPart(Canvas canvas) {
        Paint paint = this.paint;
        ColorUtils.applyColor(MathUtils.applyStyle(paint, Paint.Style.FILL, "#"), primaryColor, paint);
        Path path = this.path;
        path.reset();
        RectF bounds = this.bounds;
        // The first rectangle lies right of and below the center; with iconSize 100 and center
        // (50,50) it spans x 71 to 85.5 and y 57 to 67.
        path.addRect(bounds.centerX() + (iconSize * 0.21f), bounds.centerY() + (iconSize * 0.07f), bounds.centerX() + (iconSize * 0.355f), bounds.centerY() + (iconSize * 0.17f), Path.Direction.CW);
        // The float returned by drawAndCenter, shifted by -0.195·iconSize, becomes the left edge
        // of the next rectangle, while its right edge is still taken from centerX.
        float left = MathUtils.drawAndCenter(canvas, path, paint, bounds) - (iconSize * 0.195f);
        path.addRect(left, bounds.centerY() + (iconSize * 0.395f), bounds.centerX() - (iconSize * 0.095f), bounds.centerY() + (iconSize * 0.49f), Path.Direction.CW);
        float left2 = MathUtils.drawAndCenter(canvas, path, paint, bounds) + (iconSize * 0.075f);
        path.addRect(left2, bounds.centerY() + (iconSize * 0.395f), bounds.centerX() + (iconSize * 0.285f), bounds.centerY() + (iconSize * 0.49f), Path.Direction.CW);
        float left3 = MathUtils.drawAndCenter(canvas, path, paint, bounds) - (iconSize * 0.06f);
        path.addRect(left3, bounds.centerY() + (iconSize * 0.205f), bounds.centerX() + (iconSize * 0.04f), bounds.centerY() + (iconSize * 0.49f), Path.Direction.CW);
        float startX = MathUtils.drawAndCenter(canvas, path, paint, bounds) + (iconSize * 0.075f);
        // From here the outline continues through helpers that take (iconSize, fraction, reference
        // y, path, x), with each y given as a fraction of iconSize from centerY.
        PathBuilder.addTopCurve(iconSize, 0.36f, bounds.centerY(), path, startX);
        MathUtils.lineAbove(iconSize, 0.25f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.075f));
        MathUtils.lineAbove(iconSize, 0.375f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.175f));
        MathUtils.lineBelow(iconSize, 0.36f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.175f));
        float startX2 = MathUtils.drawAndCenter(canvas, path, paint, bounds) + (iconSize * 0.075f);
        PathBuilder.addCurveUp(iconSize, 0.31f, bounds.centerY(), path, startX2);
        MathUtils.lineAbove(iconSize, 0.475f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.075f));
        MathUtils.lineAbove(iconSize, 0.495f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.09f));
        MathUtils.lineAbove(iconSize, 0.4275f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.1725f));
        // Paints whatever the path holds after the last drawAndCenter call, using the same fill
        // paint.
        canvas.drawPath(path, paint);
    }

    /**
     * Never sets color, style or shader, so it draws with the paint state the caller left:
     * primaryColor after drawUpperPart in drawPlain, or the gradient shader in drawGradient.
     */
    public final void drawLowerPart(Canvas canvas) {
        Path path = this.path;
        path.reset();
        RectF bounds = this.bounds;
        // The first rectangle spans from 0.37·iconSize left of center to 0.04·iconSize right of
        // it, with the same vertical band (0.07 to 0.17 below center) as the upper part's first
        // rectangle.
        path.addRect(bounds.centerX() - (iconSize * 0.37f), bounds.centerY() + (iconSize * 0.07f), bounds.centerX() + (iconSize * 0.04f), bounds.centerY() + (iconSize * 0.17f), Path.Direction.CW);
        Paint paint = this.paint;
        float startX = MathUtils.drawAndCenter(canvas, path, paint, bounds) + (iconSize * 0.04f);
        PathBuilder.addTopCurve(iconSize, 0.035f, bounds.centerY(), path, startX);
        MathUtils.lineAbove(iconSize, 0.445f, bounds.centerY(), path, bounds.centerX() + (iconSize * 0.04f));
        MathUtils.lineAbove(iconSize, 0.325f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.06f));
        MathUtils.lineBelow(iconSize, 0.035f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.06f));
        float startX2 = MathUtils.drawAndCenter(canvas, path, paint, bounds) - (iconSize * 0.095f);
        PathBuilder.addCurveUp(iconSize, 0.275f, bounds.centerY(), path, startX2);
        MathUtils.lineAbove(iconSize, 0.121f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.095f));
        MathUtils.lineBelow(iconSize, 0.035f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.2225f));
        MathUtils.lineBelow(iconSize, 0.035f, bounds.centerY(), path, bounds.centerX() - (iconSize * 0.35f));
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF bounds = this.bounds;
        // pivotX, pivotY and halfSize are stored in fields; within this class only pivotX is read
        // back, on the next lines.
        this.pivotX = bounds.centerX();
        float centerY = bounds.centerY();
        this.pivotY = centerY;
        float half = iconSize * 0.5f;
        this.halfSize = half;
        float pivotX = this.pivotX;
        // The gradient runs horizontally along centerY from pivotX − half/2 to pivotX + half·0.05,
        // with stops 0 and 1; for iconSize 100 and pivotX 50 that is x 25 to 52.5.
        setupGradient(pivotX - (half * 0.5f), centerY, (half * 0.05f) + pivotX, centerY, 0.0f, 1.0f);
        drawUpperPart(canvas);
        Paint paint = this.paint;
        // The shader is installed only after the upper part, so the upper part is filled with the
        // flat primaryColor and the lower part with the gradient.
        paint.setShader(this.shader);
        drawLowerPart(canvas);
        // reset clears the shader so later draws do not inherit the gradient, and it also clears
        // anti-aliasing, which is why that is switched back on.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        RectF bounds = this.bounds;
        // The horizontal offset is 2% of the bounds width, negated; for a width of 100 it is -2.
        shiftX(-bounds.width() * 0.02f);
        Paint paint = this.paint;
        StringBuilder sb = new StringBuilder("#");
        String secondary = this.secondaryColor;
        // The first two shapes use secondaryColor.
        ColorUtils.applyColor(sb, secondary, paint);
        Path path = this.path;
        path.reset();
        // Unlike the plain parts, these shapes are anchored to bounds.bottom and bounds.top, with
        // x measured inward from bounds.left or bounds.right.
        PathBuilder.addCurveUp(iconSize, 0.48f, bounds.bottom, path, bounds.left + (iconSize * 0.18f));
        MathUtils.lineAbove(iconSize, 0.48f, bounds.bottom, path, bounds.right - (iconSize * 0.18f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.addCurveUp(iconSize, 0.39f, bounds.bottom, path, bounds.left + (iconSize * 0.18f));
        MathUtils.lineAbove(iconSize, 0.39f, bounds.bottom, path, bounds.right - (iconSize * 0.18f));
        MathUtils.drawAndSwitchColor(canvas, path, paint, "#", secondary);
        PathBuilder.addCurveUp(iconSize, 0.33f, bounds.bottom, path, bounds.left + (iconSize * 0.49f));
        MathUtils.lineAbove(iconSize, 0.17f, bounds.bottom, path, bounds.left + (iconSize * 0.49f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.addCurveUp(iconSize, 0.33f, bounds.bottom, path, bounds.right - (iconSize * 0.37f));
        MathUtils.lineAbove(iconSize, 0.17f, bounds.bottom, path, bounds.right - (iconSize * 0.37f));
        // The StringBuilder returned here is combined with primaryColor by applyColorAndReset, and
        // the shapes that follow use the primary color.
        StringBuilder sb2 = MathUtils.drawAndStartColor(canvas, path, paint, "#");
        String primary = this.primaryColor;
        PathBuilder.applyColorAndReset(sb2, primary, paint, path);
        // Starts a new contour along bounds.bottom, from 0.33·iconSize right of the left edge to
        // 0.21·iconSize left of the right edge.
        path.moveTo(bounds.left + (iconSize * 0.33f), bounds.bottom);
        path.lineTo(bounds.right - (iconSize * 0.21f), bounds.bottom);
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.addCurveUp(iconSize, 0.1f, bounds.bottom, path, bounds.left + (iconSize * 0.33f));
        MathUtils.lineAbove(iconSize, 0.1f, bounds.bottom, path, bounds.right - (iconSize * 0.21f));
        MathUtils.drawAndSwitchColor(canvas, path, paint, "#", primary);
        // The remaining three shapes hang from bounds.top, and each is drawn and then cleared with
        // path.reset.
        PathBuilder.addTopCurve(iconSize, 0.45f, bounds.top, path, bounds.left + (iconSize * 0.19f));
        path.lineTo(bounds.left + (iconSize * 0.5f), bounds.top);
        path.lineTo(bounds.left + (iconSize * 0.623f), bounds.top);
        MathUtils.lineBelow(iconSize, 0.01f, bounds.top, path, bounds.left + (iconSize * 0.638f));
        MathUtils.lineBelow(iconSize, 0.45f, bounds.top, path, bounds.left + (iconSize * 0.638f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.addTopCurve(iconSize, 0.45f, bounds.top, path, bounds.left + (iconSize * 0.34f));
        MathUtils.lineBelow(iconSize, 0.25f, bounds.top, path, bounds.left + (iconSize * 0.475f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.addTopCurve(iconSize, 0.235f, bounds.top, path, bounds.left + (iconSize * 0.48f));
        MathUtils.lineBelow(iconSize, 0.45f, bounds.top, path, bounds.left + (iconSize * 0.48f));
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // The upper part must run first because it is the one that sets the fill style and color
        // for both parts.
        drawUpperPart(canvas);
        drawLowerPart(canvas);
    }

    // Constructor
    public HashtagIconDrawer(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The icon is drawn after the base class's onDraw, so it lands on top of anything that
        // draws.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // Ignores the canvas and only forwards fixed preset arguments to applyColorPreset.
        applyColorPreset(33, 0);
    }
}
