/*
 * Draws a square frame glyph with a cut top-right corner in three styles. drawGradient and
 * drawPlain build from the same helpers: drawStrokedBody strokes the outer outline and leaves the
 * path holding that outline plus an inner box with FILL and EVEN_ODD set. buildFramePath appends a
 * further outline without drawing, and drawFilledBody resets the path and fills a smaller box. The
 * shared path, paint style and fill type carry over between these calls, so their order matters.
 * drawTwoTone draws its own geometry against a copy of the bounds inset by the stroke width.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import colors.ColorUtils;
import base.BaseIconView;
import app.pattern.PathBuilder;
import util.MathUtils;

/**
 * Frame glyph, drawn in gradient, flat-color and stroke styles.
 */
public final class FrameGlyphView extends BaseIconView {

    public FrameGlyphView(Context context, IconConfig config) {
        super(context, config);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF b = bounds;

        // Gradient direction
        setupGradient(
                b.centerX(), b.bottom,
                b.centerX(), b.centerY() - size * 0.1f,
                0f, 1f);

        // Stroked body outline
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawStrokedBody(canvas);
        // This draw fills what drawStrokedBody left behind: the outer outline and inner box under
        // even-odd fill, which gives a frame with a hole.
        canvas.drawPath(path, paint);

        // Fill with gradient
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // With size 100 this box runs from x 23 to 59 and y 31 to 67 from the top-left, with
        // corner radius 4, the same shape drawStrokedBody cut out.
        PathBuilder.moveToBelow(size, 0.31f, b.top, path, b.left + size * 0.5f);
        path.rLineTo(-size * 0.23f, 0f);
        path.rQuadTo(-size * 0.04f, 0f, -size * 0.04f, size * 0.04f);
        path.rLineTo(0f, size * 0.282f);
        path.rQuadTo(0f, size * 0.04f, size * 0.04f, size * 0.04f);
        path.rLineTo(size * 0.28f, 0f);
        path.rQuadTo(size * 0.04f, 0f, size * 0.04f, -size * 0.04f);
        path.rLineTo(0f, -size * 0.28f);
        path.rQuadTo(0f, -size * 0.04f, -size * 0.04f, -size * 0.04f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // The path is freshly reset, so only the frame path is drawn. primaryColor is appended to
        // the helper's returned builder, and the result is parsed as the paint color for
        // drawFilledBody.
        buildFramePath();
        paint.setColor(Color.parseColor(
                MathUtils.drawPathAndPrefix(canvas, path, paint, true, "#").append(primaryColor).toString()));
        drawFilledBody(canvas);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        RectF b = new RectF(bounds);
        // A copy of the bounds is inset by half the stroke width on each side, so the stroke
        // stays inside the view. With strokeWidth 4 and bounds 0–100, the result is 2–98 and size
        // becomes 96.
        b.set(
                b.left + strokeWidth / 2, b.top + strokeWidth / 2,
                b.right - strokeWidth / 2, b.bottom - strokeWidth / 2);
        // size is the shared field, so the inset width remains in place after this method returns.
        size = b.width();

        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);

        // Frame path: rounded corners with a cut top-right corner
        path.reset();
        // The outline has rounded corners of 0.1*size except at the top right. There the edge
        // rises to 0.285*size below the top and then cuts diagonally to (cx + 0.1*size, top). With
        // size 96 that diagonal spans about 28.3 units both across and down.
        PathBuilder.moveToBelow(size, 0.1f, b.top, path, b.centerX() - size * 0.395f);
        MathUtils.lineAbove(size, 0.1f, b.bottom, path, b.centerX() - size * 0.395f);
        path.quadTo(b.centerX() - size * 0.395f, b.bottom,
                b.centerX() - size * 0.295f, b.bottom);
        path.lineTo(b.centerX() + size * 0.295f, b.bottom);
        path.quadTo(b.centerX() + size * 0.395f, b.bottom,
                b.centerX() + size * 0.395f, b.bottom - size * 0.1f);
        MathUtils.lineBelow(size, 0.285f, b.top, path, b.centerX() + size * 0.395f);
        path.lineTo(b.centerX() + size * 0.1f, b.top);
        path.lineTo(b.centerX() - size * 0.295f, b.top);
        path.quadTo(b.centerX() - size * 0.395f, b.top,
                b.centerX() - size * 0.395f, b.top + size * 0.1f);

        PathBuilder.setColorAndReset(PathBuilder.closeAndDraw(path, canvas, path, paint, "#"), secondaryColor, paint, path);

        // The inner rectangle is 0.355*size wide and 0.35*size tall, offset left of centre.
        oval.set(
                b.centerX() - size * 0.265f, b.centerY() - size * 0.185f,
                b.centerX() + size * 0.09f, b.centerY() + size * 0.165f);
        path.addRect(oval, Path.Direction.CW);
        float barGapX = MathUtils.drawAndGetCenterX(canvas, path, paint, b);

        // The returned value plus 0.09*size is the x where the bar outline starts. The outline
        // then runs to cx + 0.265*size, down to 0.27*size below the centre, back to cx -
        // 0.09*size, and up to 0.15*size below the centre.
        barGapX += size * 0.09f;
        PathBuilder.moveToAbove(size, 0.04f, b.centerY(), path, barGapX);
        MathUtils.lineAbove(size, 0.04f, b.centerY(), path, b.centerX() + size * 0.265f);
        MathUtils.lineBelow(size, 0.27f, b.centerY(), path, b.centerX() + size * 0.265f);
        MathUtils.lineBelow(size, 0.27f, b.centerY(), path, b.centerX() - size * 0.09f);
        MathUtils.lineBelow(size, 0.15f, b.centerY(), path, b.centerX() - size * 0.09f);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // drawStrokedBody leaves FILL and EVEN_ODD set with its two contours still in the path.
        // buildFramePath appends to them, so the next draw fills all three contours together
        // before drawFilledBody resets.
        drawStrokedBody(canvas);

        buildFramePath();
        canvas.drawPath(path, paint);

        drawFilledBody(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        applyColorPreset(15, 45);
    }

    /** Adds a closed outline to the path without drawing it. */
    public final void buildFramePath() {
        // Appends a closed hook-shaped contour with no reset and no draw. With size 100 it starts
        // at (41, 67) and turns at (45, 78), (77, 74), (73, 45.6), (58.5, 52.6) and (74, 71.1)
        // before closing.
        RectF b = bounds;
        PathBuilder.moveToBelow(size, 0.67f, b.top, path, b.left + size * 0.41f);
        path.rLineTo(0f, size * 0.07f);
        path.rQuadTo(0f, size * 0.04f, size * 0.04f, size * 0.04f);
        path.rLineTo(size * 0.28f, 0f);
        path.rQuadTo(size * 0.04f, 0f, size * 0.04f, -size * 0.04f);
        path.rLineTo(0f, -size * 0.244f);
        path.rQuadTo(0f, -size * 0.04f, -size * 0.04f, -size * 0.04f);
        path.rLineTo(-size * 0.145f, 0f);
        path.rLineTo(0f, size * 0.07f);
        path.rLineTo(size * 0.155f, 0f);
        path.rLineTo(0f, size * 0.185f);
        path.rLineTo(-size * 0.295f, 0f);
        path.rLineTo(0f, -size * 0.045f);
        path.close();
    }

    /** Draws the small filled inner rectangle. */
    public final void drawFilledBody(Canvas canvas) {
        // The box spans x 26 to 56 and y 38.2 to 60.2 at size 100, with corner radius 1, inside
        // the cut-out box.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        RectF b = bounds;
        PathBuilder.moveToBelow(size, 0.382f, b.top, path, b.left + size * 0.5f);
        path.rLineTo(-size * 0.23f, 0f);
        path.rQuadTo(-size * 0.01f, 0f, -size * 0.01f, size * 0.01f);
        path.rLineTo(0f, size * 0.2f);
        path.rQuadTo(0f, size * 0.01f, size * 0.01f, size * 0.01f);
        path.rLineTo(size * 0.28f, 0f);
        path.rQuadTo(size * 0.01f, 0f, size * 0.01f, -size * 0.01f);
        path.rLineTo(0f, -size * 0.2f);
        path.rQuadTo(0f, -size * 0.01f, -size * 0.01f, -size * 0.01f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /** Strokes the outer outline, then adds the inner rounded rectangle with even-odd fill. */
    public final void drawStrokedBody(Canvas canvas) {
        // With size 100 the outline starts at (61, 0.5), rounds the left and bottom corners with
        // radius 9, and rises to (89.5, 29). close() then draws the diagonal back to the start,
        // which forms the cut corner.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        RectF b = bounds;
        PathBuilder.moveToBelow(size, 0.005f, b.top, path, b.left + size * 0.61f);
        path.rLineTo(-size * 0.41f, 0f);
        path.rQuadTo(-size * 0.09f, 0f, -size * 0.09f, size * 0.09f);
        path.rLineTo(0f, size * 0.815f);
        path.rQuadTo(0f, size * 0.09f, size * 0.09f, size * 0.09f);
        path.rLineTo(size * 0.605f, 0f);
        path.rQuadTo(size * 0.09f, 0f, size * 0.09f, -size * 0.09f);
        path.rLineTo(0f, -size * 0.62f);
        path.close();
        canvas.drawPath(path, paint);

        // The path is not reset, so the inner box joins the outer outline. Under EVEN_ODD the box
        // becomes a hole when the caller fills the path.
        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);
        PathBuilder.moveToBelow(size, 0.31f, b.top, path, b.left + size * 0.5f);
        path.rLineTo(-size * 0.23f, 0f);
        path.rQuadTo(-size * 0.04f, 0f, -size * 0.04f, size * 0.04f);
        path.rLineTo(0f, size * 0.282f);
        path.rQuadTo(0f, size * 0.04f, size * 0.04f, size * 0.04f);
        path.rLineTo(size * 0.28f, 0f);
        path.rQuadTo(size * 0.04f, 0f, size * 0.04f, -size * 0.04f);
        path.rLineTo(0f, -size * 0.28f);
        path.rQuadTo(0f, -size * 0.04f, -size * 0.04f, -size * 0.04f);
        path.close();
    }
}
