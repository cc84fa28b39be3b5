package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;

/**
 * Draws one icon in three styles (outlined, gradient, two-tone). Every coordinate is a fraction of
 * size offset from an edge of bounds, so the figure scales with the view. The paint, path and rect
 * fields are shared and changed in place by each step, so the order of the drawing calls decides
 * what gets painted.
 */
public final class ShapeIconView extends BaseIconView {

    public ShapeIconView(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing runs first, so whatever drawIcon paints lands on top of it on the same
        // canvas.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        // Color.parseColor throws IllegalArgumentException unless primaryColor is six or eight hex
        // digits with no leading '#'. The gradient is set up before drawing, but the shader is
        // only put on the paint further down, so the outline below uses the plain fill color.
        setupGradient(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), 0, 1);
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawCircle(canvas);
        // drawCircle leaves the paint in FILL style with EVEN_ODD on the path. So this call fills
        // the rounded-square contour together with the band contour, and the band, which sits
        // inside the square, is left unpainted.
        canvas.drawPath(path, paint);

        paint.setShader(shader);
        // Resetting here drops the square and band contours, so drawDetailShape's final drawPath
        // fills only the glyph contours with the shader.
        path.reset();
        drawDetailShape(canvas);
        // reset clears the shader, color and style set above, so later draws do not inherit the
        // gradient. Anti-aliasing is switched back on because reset turns it off.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Neither step resets the path between them. drawDetailShape therefore appends its
        // contours to the square and band left by drawCircle, and one even-odd fill at its end
        // covers all of them.
        drawCircle(canvas);
        drawDetailShape(canvas);
    }

    /**
     * The first drawPath below strokes only the rounded square. The band contour added afterwards
     * is left in the path for a later drawPath to fill. Callers must not reset the path in between
     * if they want the band drawn.
     */
    public final void drawCircle(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // With bounds 0..100 and size 100, the outline starts at (20, 1) and runs to (80, 1). A
        // quadratic with control (97, 1) rounds the corner to (99, 20), and the other three sides
        // follow the same pattern inset by 1.
        path.moveTo(bounds.left + size * 0.2f, bounds.top + size * 0.01f);
        path.lineTo(bounds.right - size * 0.2f, bounds.top + size * 0.01f);
        path.quadTo(bounds.right - size * 0.03f, bounds.top + size * 0.01f, bounds.right - size * 0.01f, bounds.top + size * 0.2f);
        path.lineTo(bounds.right - size * 0.01f, bounds.bottom - size * 0.2f);
        path.quadTo(bounds.right - size * 0.03f, bounds.bottom - size * 0.01f, bounds.right - size * 0.2f, bounds.bottom - size * 0.01f);
        path.lineTo(bounds.left + size * 0.2f, bounds.bottom - size * 0.01f);
        path.quadTo(bounds.left + size * 0.03f, bounds.bottom - size * 0.01f, bounds.left + size * 0.01f, bounds.bottom - size * 0.2f);
        path.lineTo(bounds.left + size * 0.01f, bounds.top + size * 0.2f);
        path.quadTo(bounds.left + size * 0.03f, bounds.top + size * 0.01f, bounds.left + size * 0.2f, bounds.top + size * 0.01f);

        canvas.drawPath(path, paint);

        // The FILL style set here is what drawDetailShape draws with, since that method never sets
        // a style itself.
        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);

        // Passing forceMoveTo true starts a new contour instead of joining the square. Sweeping 0
        // to 180 degrees clockwise traces the lower half of the ellipse. With size 100 that
        // ellipse spans x 33..67 and y 1..32.
        path.arcTo(bounds.left + size * 0.33f, bounds.top + size * 0.01f, bounds.right - size * 0.33f, bounds.bottom - size * 0.68f, 0, 180, true);
        path.lineTo(bounds.left + size * 0.36f, bounds.top + size * 0.165f);
        // The narrower ellipse (x 36..64, y 1..29 for size 100) is swept backwards from 167 to 5
        // degrees. With forceMoveTo false the arc joins the previous line, and close then returns
        // to the outer arc's start, giving a U-shaped band.
        path.arcTo(bounds.left + size * 0.36f, bounds.top + size * 0.01f, bounds.right - size * 0.36f, bounds.bottom - size * 0.71f, 167, -162, false);
        path.close();
    }

    /**
     * Appends closed polygons that all lie between 0.495 and 0.635 of size vertically, then fills
     * the whole path with the paint's current style and color. It does not reset the path first,
     * so its result depends on what the caller left in it.
     */
    public final void drawDetailShape(Canvas canvas) {
        path.moveTo(bounds.left + size * 0.11f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.11f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.145f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.145f, bounds.top + size * 0.575f);
        path.lineTo(bounds.left + size * 0.195f, bounds.top + size * 0.575f);
        path.lineTo(bounds.left + size * 0.195f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.23f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.23f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.195f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.195f, bounds.top + size * 0.55f);
        path.lineTo(bounds.left + size * 0.145f, bounds.top + size * 0.55f);
        path.lineTo(bounds.left + size * 0.145f, bounds.top + size * 0.495f);
        path.close();

        path.moveTo(bounds.left + size * 0.26f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.26f, bounds.top + size * 0.59f);
        path.quadTo(bounds.left + size * 0.27f, bounds.top + size * 0.63f, bounds.left + size * 0.32f, bounds.top + size * 0.635f);
        path.quadTo(bounds.left + size * 0.37f, bounds.top + size * 0.63f, bounds.left + size * 0.38f, bounds.top + size * 0.59f);
        path.lineTo(bounds.left + size * 0.38f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.345f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.345f, bounds.top + size * 0.585f);
        path.quadTo(bounds.left + size * 0.32f, bounds.top + size * 0.615f, bounds.left + size * 0.295f, bounds.top + size * 0.585f);
        path.lineTo(bounds.left + size * 0.295f, bounds.top + size * 0.495f);
        path.close();

        path.moveTo(bounds.left + size * 0.52f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.56f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.585f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.615f, bounds.top + size * 0.555f);
        path.lineTo(bounds.left + size * 0.64f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.665f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.71f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.68f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.655f, bounds.top + size * 0.575f);
        path.lineTo(bounds.left + size * 0.625f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.6f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.575f, bounds.top + size * 0.575f);
        path.lineTo(bounds.left + size * 0.55f, bounds.top + size * 0.495f);
        path.close();

        path.moveTo(bounds.right - size * 0.27f, bounds.top + size * 0.495f);
        path.lineTo(bounds.right - size * 0.27f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.17f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.17f, bounds.top + size * 0.605f);
        path.lineTo(bounds.right - size * 0.24f, bounds.top + size * 0.605f);
        path.lineTo(bounds.right - size * 0.24f, bounds.top + size * 0.575f);
        path.lineTo(bounds.right - size * 0.2f, bounds.top + size * 0.575f);
        path.lineTo(bounds.right - size * 0.2f, bounds.top + size * 0.55f);
        path.lineTo(bounds.right - size * 0.24f, bounds.top + size * 0.55f);
        path.lineTo(bounds.right - size * 0.24f, bounds.top + size * 0.52f);
        path.lineTo(bounds.right - size * 0.17f, bounds.top + size * 0.52f);
        path.lineTo(bounds.right - size * 0.17f, bounds.top + size * 0.495f);
        path.close();

        path.moveTo(bounds.right - size * 0.14f, bounds.top + size * 0.495f);
        path.lineTo(bounds.right - size * 0.14f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.11f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.11f, bounds.top + size * 0.495f);
        path.close();

        path.moveTo(bounds.left + size * 0.45f, bounds.top + size * 0.495f);
        path.lineTo(bounds.left + size * 0.39f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.42f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.43f, bounds.top + size * 0.6f);
        path.lineTo(bounds.left + size * 0.49f, bounds.top + size * 0.6f);
        path.lineTo(bounds.left + size * 0.5f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.53f, bounds.top + size * 0.63f);
        path.lineTo(bounds.left + size * 0.47f, bounds.top + size * 0.495f);
        path.close();

        // This triangle lies inside the contour just closed. Under the even-odd rule it is left as
        // an unfilled hole in that shape.
        path.moveTo(bounds.left + size * 0.46f, bounds.top + size * 0.535f);
        path.lineTo(bounds.left + size * 0.445f, bounds.top + size * 0.575f);
        path.lineTo(bounds.left + size * 0.475f, bounds.top + size * 0.575f);
        path.close();
        // The fill type is read when the path is drawn, so setting it after the contours are built
        // still applies to all of them.
        path.setFillType(Path.FillType.EVEN_ODD);

        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        // The fields are copied into locals once. The calls below still mutate the shared paint,
        // rect and path objects.
        Paint paint = this.paint;
        RectF rect = this.rect;
        RectF bounds = this.bounds;
        paint.setColor(Color.parseColor("#" + primaryColor));
        // The background is inset by 0.005 of size on each side. Its corner radius is 22% of the
        // inset width, so a 100-wide rect gets radius 22.
        rect.set(bounds.left + size * 0.005f, bounds.top + size * 0.005f,
                bounds.right - size * 0.005f, bounds.bottom - size * 0.005f);
        canvas.drawRoundRect(rect, rect.width() * 0.22f, rect.width() * 0.22f, paint);

        paint.setColor(Color.parseColor("#" + secondaryColor));
        // The stroke width, cap and color set here stay on the shared paint after this method
        // returns. The style is not set here, so the arc and path below use whatever style the
        // paint already has.
        paint.setStrokeWidth(strokeWidth * 0.8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        rect.set(bounds.left + size * 0.34f, bounds.top + size * 0.01f,
                bounds.right - size * 0.34f, bounds.bottom - size * 0.69f);
        // Passing false for useCenter draws the lower half-ellipse without lines to its center.
        canvas.drawArc(rect, 0, 180, false, paint);

        Path path = this.path;
        path.reset();

        // Each letter stroke is built as separate open segments, with moveTo between them and no
        // close. The segments have no enclosed area, so they show only as stroked lines.
        path.moveTo(bounds.left + size * 0.13f, bounds.top + size * 0.5f);
        path.lineTo(bounds.left + size * 0.13f, bounds.top + size * 0.625f);
        path.moveTo(bounds.left + size * 0.215f, bounds.top + size * 0.5f);
        path.lineTo(bounds.left + size * 0.215f, bounds.top + size * 0.625f);
        path.moveTo(bounds.left + size * 0.13f, bounds.top + size * 0.565f);
        path.lineTo(bounds.left + size * 0.215f, bounds.top + size * 0.565f);
        path.moveTo(bounds.left + size * 0.275f, bounds.top + size * 0.5f);
        path.lineTo(bounds.left + size * 0.275f, bounds.top + size * 0.58f);
        path.quadTo(bounds.left + size * 0.27f, bounds.top + size * 0.62f, bounds.left + size * 0.32f, bounds.top + size * 0.625f);
        path.quadTo(bounds.left + size * 0.35f, bounds.top + size * 0.625f, bounds.left + size * 0.36f, bounds.top + size * 0.59f);
        path.lineTo(bounds.left + size * 0.36f, bounds.top + size * 0.5f);
        path.moveTo(bounds.left + size * 0.405f, bounds.top + size * 0.625f);
        path.lineTo(bounds.left + size * 0.455f, bounds.top + size * 0.5025f);
        path.moveTo(bounds.left + size * 0.455f, bounds.top + size * 0.5025f);
        path.lineTo(bounds.left + size * 0.51f, bounds.top + size * 0.625f);
        path.moveTo(bounds.left + size * 0.43f, bounds.top + size * 0.595f);
        path.lineTo(bounds.left + size * 0.48f, bounds.top + size * 0.595f);
        path.moveTo(bounds.left + size * 0.53f, bounds.top + size * 0.5f);
        path.lineTo(bounds.left + size * 0.57f, bounds.top + size * 0.625f);
        path.moveTo(bounds.left + size * 0.57f, bounds.top + size * 0.625f);
        path.lineTo(bounds.left + size * 0.61f, bounds.top + size * 0.5f);
        path.moveTo(bounds.left + size * 0.61f, bounds.top + size * 0.5f);
        path.lineTo(bounds.left + size * 0.65f, bounds.top + size * 0.625f);
        path.moveTo(bounds.left + size * 0.65f, bounds.top + size * 0.625f);
        path.lineTo(bounds.left + size * 0.69f, bounds.top + size * 0.5f);
        path.moveTo(bounds.right - size * 0.2575f, bounds.top + size * 0.5f);
        path.lineTo(bounds.right - size * 0.2575f, bounds.top + size * 0.62f);
        path.moveTo(bounds.right - size * 0.2575f, bounds.top + size * 0.495f);
        path.lineTo(bounds.right - size * 0.18f, bounds.top + size * 0.495f);
        path.moveTo(bounds.right - size * 0.2575f, bounds.top + size * 0.62f);
        path.lineTo(bounds.right - size * 0.18f, bounds.top + size * 0.62f);
        path.moveTo(bounds.right - size * 0.2575f, bounds.top + size * 0.555f);
        path.lineTo(bounds.right - size * 0.2f, bounds.top + size * 0.555f);
        path.moveTo(bounds.right - size * 0.13f, bounds.top + size * 0.5f);
        path.lineTo(bounds.right - size * 0.13f, bounds.top + size * 0.62f);
        // All segments go out in one drawPath using the secondary color and the 0.8 stroke width
        // set above.
        canvas.drawPath(path, paint);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        applyColorPreset(39, 0);
    }
}
