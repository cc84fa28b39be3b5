/*
 * Draws a symmetric icon inside the inherited `bounds`, placing every point at a fraction of
 * `size` measured from a bounds edge. `drawHead` draws a ring and a filled annulus, a rounded
 * horizontal band and a lower shape. `drawBody` adds two small capsules on the vertical centre
 * line and four rounded diagonal blades near the corners. `drawPlain` and `drawGradient` draw both
 * parts, while `drawTwoTone` strokes a separate set of lines in the primary and secondary colors.
 * The `path` and `paint` fields are inherited and shared by every method, so the order of draws
 * and resets decides what each shape contains and how it is painted.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import colors.ColorUtils;
import base.BaseIconView;
import util.MathUtils;

/**
 * Lớp vẽ icon.
 * <p>
 * Kết hợp các hình tròn, dải ngang và các chi tiết ở góc với viền, màu đơn hoặc gradient.
 */
public final class FaceIcon extends BaseIconView {
    /**
     * Ignores the canvas and only forwards the fixed preset arguments to the base view.
     */
    @Override
    public void setColorForIP13(Canvas canvas) {
        applyColorPreset(13, 315);
    }

    /**
     * Adds no state of its own; all configuration goes to the base view.
     */
    public FaceIcon(Context context, IconConfig config) {
        super(context, config);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF b = bounds;
        float cx = b.centerX();
        float cy = b.centerY();
        // The gradient runs horizontally through the centre, 0.3 of `size` to each side: with
        // bounds 0..100 and size 100 it spans x = 20 to 80 at y = 50.
        float offset = size * 0.3f;
        setupGradient(cx - offset, cy, cx + offset, cy, 0f, 1f);

        // Vẽ phần đầu
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawHead(canvas);

        // Vẽ phần thân với gradient
        paint.setShader(shader);
        drawBody(canvas);
        // `reset` clears the shader, style and anti-alias flag, so anti-aliasing must be turned
        // back on to keep later draws from inheriting the gradient.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        
        // The shared path may still hold the last shape drawn, so it is cleared before the
        // primary-color lines are built.
        path.reset();
        RectF b = bounds;
        // Each move/line pair adds an open segment. The fraction argument is measured from the
        // named edge, matching the `quadTo` points elsewhere. At size 100 with bounds 0..100, this
        // first pair is a horizontal line at y = 50.5 from x = 8.4 to 91.7. It is followed by two
        // short centre strokes from the top and bottom edges and a three-point peak rising to
        // 0.375 from the bottom.
        PathBuilder.moveToFromTop(size, 0.505f, b.top, path, b.left + 0.084f * size);
        MathUtils.lineBelow(size, 0.505f, b.top, path, b.right - 0.083f * size);
        PathBuilder.moveToFromTop(size, 0.002f, b.top, path, b.left + 0.5f * size);
        MathUtils.lineBelow(size, 0.055f, b.top, path, b.right - 0.5f * size);
        PathBuilder.moveToFromBottom(size, 0.002f, b.bottom, path, b.left + 0.5f * size);
        MathUtils.lineAbove(size, 0.155f, b.bottom, path, b.right - 0.5f * size);
        PathBuilder.moveToFromBottom(size, 0.075f, b.bottom, path, b.left + 0.245f * size);
        MathUtils.lineAbove(size, 0.375f, b.bottom, path, b.right - 0.5f * size);
        MathUtils.lineAbove(size, 0.075f, b.bottom, path, b.right - 0.265f * size);
        canvas.drawPath(path, paint);
        
        // Vẽ vòng tròn outline
        canvas.drawCircle(
                b.right - 0.505f * size, 
                b.bottom - 0.715f * size, 
                size * 0.11f, 
                paint
        );
        
        PathBuilder.applyColorAndReset(new StringBuilder("#"), secondaryColor, paint, path);
        
        // Four diagonal strokes, mirrored left/right and top/bottom, all drawn by one `drawPath`
        // in the secondary color. At size 100 the top-left one runs from (13.2, 26) to (29.5,
        // 36.8).
        PathBuilder.moveToFromTop(size, 0.26f, b.top, path, b.left + 0.132f * size);
        MathUtils.lineBelow(size, 0.368f, b.top, path, b.left + 0.295f * size);
        PathBuilder.moveToFromTop(size, 0.26f, b.top, path, b.right - 0.132f * size);
        MathUtils.lineBelow(size, 0.368f, b.top, path, b.right - 0.295f * size);
        PathBuilder.moveToFromBottom(size, 0.25f, b.bottom, path, b.right - 0.132f * size);
        MathUtils.lineAbove(size, 0.362f, b.bottom, path, b.right - 0.295f * size);
        PathBuilder.moveToFromBottom(size, 0.25f, b.bottom, path, b.left + 0.132f * size);
        MathUtils.lineAbove(size, 0.362f, b.bottom, path, b.left + 0.295f * size);
        
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Uses whatever color and shader the paint already has. Head before body means the body is
        // painted over any overlap.
        drawHead(canvas);
        drawBody(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base view's `onDraw` runs before `drawIcon`, so anything it paints lies beneath the
        // icon.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    public final void drawHead(Canvas canvas) {
        RectF b = bounds;
        // Inherited fields, recomputed on every call so they follow the current bounds.
        centerX = b.centerX();
        centerY = b.centerY();
        
        // Vẽ vòng tròn viền
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.addCircle(centerX, centerY - 0.215f * size, 0.055f * size, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Vẽ vòng tròn tô (even-odd)
        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addCircle(centerX, centerY - 0.215f * size, 0.12f * size, Path.Direction.CW);
        PathDrawing.drawAndResetStyle(canvas, path, paint, Paint.Style.FILL);

        // Vẽ dải ngang bo góc
        PathBuilder.moveToFromTop(size, 0.455f, b.top, path, b.left + 0.1f * size);
        MathUtils.lineBelow(size, 0.455f, b.top, path, b.right - 0.1f * size);
        
        path.quadTo(
                b.right - 0.07f * size, b.top + 0.455f * size,
                b.right - 0.07f * size, b.top + 0.49f * size
        );
        MathUtils.lineAbove(size, 0.49f, b.bottom, path, b.right - 0.07f * size);
        
        path.quadTo(
                b.right - 0.07f * size, b.bottom - 0.455f * size,
                b.right - 0.1f * size, b.bottom - 0.455f * size
        );
        MathUtils.lineAbove(size, 0.455f, b.bottom, path, b.left + 0.1f * size);
        
        path.quadTo(
                b.left + 0.07f * size, b.bottom - 0.455f * size,
                b.left + 0.07f * size, b.bottom - 0.49f * size
        );
        MathUtils.lineBelow(size, 0.49f, b.top, path, b.left + 0.07f * size);
        
        path.quadTo(
                b.left + 0.07f * size, b.top + 0.455f * size,
                b.left + 0.1f * size, b.top + 0.455f * size
        );
        
        canvas.drawPath(path, paint);

        // Vẽ hình phần dưới
        path.reset();
        PathBuilder.moveToFromBottom(size, 0.16f, b.bottom, path, b.left + 0.24f * size);
        MathUtils.lineAbove(size, 0.4f, b.bottom, path, b.left + 0.45f * size);
        MathUtils.lineAbove(size, 0.4f, b.bottom, path, b.right - 0.45f * size);
        MathUtils.lineAbove(size, 0.16f, b.bottom, path, b.right - 0.24f * size);
        
        // The two quads round the right foot, dipping toward 0.05 from the bottom before returning
        // up the inner edge.
        path.quadTo(
                b.right - 0.2f * size, b.bottom - 0.12f * size,
                b.right - 0.25f * size, b.bottom - 0.085f * size
        );
        path.quadTo(
                b.right - 0.29f * size, b.bottom - 0.05f * size,
                b.right - 0.33f * size, b.bottom - 0.1f * size
        );
        MathUtils.lineAbove(size, 0.275f, b.bottom, path, b.right - 0.48f * size);
        
        // The arch's control point, at 0.31 from the bottom, lifts the curve between the inner
        // edges above their 0.275 endpoints.
        path.quadTo(
                b.right - 0.5f * size, b.bottom - 0.31f * size,
                b.left + 0.47f * size, b.bottom - 0.275f * size
        );
        MathUtils.lineAbove(size, 0.1f, b.bottom, path, b.left + 0.325f * size);
        
        path.quadTo(
                b.left + 0.29f * size, b.bottom - 0.05f * size,
                b.left + 0.25f * size, b.bottom - 0.085f * size
        );
        path.quadTo(
                b.left + 0.2f * size, b.bottom - 0.12f * size,
                b.left + 0.24f * size, b.bottom - 0.16f * size
        );
        
        canvas.drawPath(path, paint);
    }

    public final void drawBody(Canvas canvas) {
        path.reset();
        RectF b = bounds;
        
        // Phần dưới
        PathBuilder.moveToFromBottom(size, 0.04f, b.bottom, path, b.left + 0.46f * size);
        MathUtils.lineAbove(size, 0.16f, b.bottom, path, b.left + 0.46f * size);
        path.quadTo(
                b.left + 0.46f * size, b.bottom - 0.18f * size,
                b.left + 0.5f * size, b.bottom - 0.18f * size
        );
        path.quadTo(
                b.right - 0.46f * size, b.bottom - 0.18f * size,
                b.right - 0.46f * size, b.bottom - 0.16f * size
        );
        MathUtils.lineAbove(size, 0.04f, b.bottom, path, b.right - 0.46f * size);
        path.quadTo(
                b.right - 0.46f * size, b.bottom - 0.02f * size,
                b.right - 0.5f * size, b.bottom - 0.02f * size
        );
        path.quadTo(
                b.left + 0.46f * size, b.bottom - 0.02f * size,
                b.left + 0.46f * size, b.bottom - 0.04f * size
        );
        canvas.drawPath(path, paint);

        // Phần trên
        path.reset();
        PathBuilder.moveToFromTop(size, 0.04f, b.top, path, b.left + 0.46f * size);
        MathUtils.lineBelow(size, 0.11f, b.top, path, b.left + 0.46f * size);
        path.quadTo(
                b.left + 0.46f * size, b.top + 0.13f * size,
                b.left + 0.5f * size, b.top + 0.13f * size
        );
        path.quadTo(
                b.right - 0.46f * size, b.top + 0.13f * size,
                b.right - 0.46f * size, b.top + 0.11f * size
        );
        MathUtils.lineBelow(size, 0.04f, b.top, path, b.right - 0.46f * size);
        path.quadTo(
                b.right - 0.46f * size, b.top + 0.02f * size,
                b.right - 0.5f * size, b.top + 0.02f * size
        );
        path.quadTo(
                b.left + 0.46f * size, b.top + 0.02f * size,
                b.left + 0.46f * size, b.top + 0.04f * size
        );
        canvas.drawPath(path, paint);

        // Góc trên trái
        path.reset();
        // The blade starts at (left + 0.15, top + 0.3) and runs diagonally to (left + 0.27, top +
        // 0.38). A rounded tip curves back to (left + 0.295, top + 0.315), the blade returns to
        // (left + 0.19, top + 0.24), and a second rounded tip closes it at the start.
        PathBuilder.moveToFromTop(size, 0.3f, b.top, path, b.left + 0.15f * size);
        MathUtils.lineBelow(size, 0.38f, b.top, path, b.left + 0.27f * size);
        path.quadTo(
                b.left + 0.3f * size, b.top + 0.4f * size,
                b.left + 0.32f * size, b.top + 0.36f * size
        );
        path.quadTo(
                b.left + 0.33f * size, b.top + 0.33f * size,
                b.left + 0.295f * size, b.top + 0.315f * size
        );
        MathUtils.lineBelow(size, 0.24f, b.top, path, b.left + 0.19f * size);
        path.quadTo(
                b.left + 0.17f * size, b.top + 0.22f * size,
                b.left + 0.14f * size, b.top + 0.26f * size
        );
        path.quadTo(
                b.left + 0.13f * size, b.top + 0.285f * size,
                b.left + 0.15f * size, b.top + 0.3f * size
        );
        canvas.drawPath(path, paint);

        // Góc trên phải
        path.reset();
        // This is the top-left blade mirrored across the vertical centre line by swapping `left +`
        // for `right −`.
        PathBuilder.moveToFromTop(size, 0.3f, b.top, path, b.right - 0.15f * size);
        MathUtils.lineBelow(size, 0.38f, b.top, path, b.right - 0.27f * size);
        path.quadTo(
                b.right - 0.3f * size, b.top + 0.4f * size,
                b.right - 0.32f * size, b.top + 0.36f * size
        );
        path.quadTo(
                b.right - 0.33f * size, b.top + 0.33f * size,
                b.right - 0.295f * size, b.top + 0.315f * size
        );
        MathUtils.lineBelow(size, 0.24f, b.top, path, b.right - 0.19f * size);
        path.quadTo(
                b.right - 0.17f * size, b.top + 0.22f * size,
                b.right - 0.14f * size, b.top + 0.26f * size
        );
        path.quadTo(
                b.right - 0.13f * size, b.top + 0.285f * size,
                b.right - 0.15f * size, b.top + 0.3f * size
        );
        canvas.drawPath(path, paint);

        // Góc dưới phải
        path.reset();
        // This mirrors the top-right blade vertically, but every offset is 0.01 larger, so the
        // lower blades sit 0.01·size further from the bottom edge than the upper ones do from the
        // top.
        PathBuilder.moveToFromBottom(size, 0.31f, b.bottom, path, b.right - 0.15f * size);
        MathUtils.lineAbove(size, 0.39f, b.bottom, path, b.right - 0.27f * size);
        path.quadTo(
                b.right - 0.3f * size, b.bottom - 0.41f * size,
                b.right - 0.32f * size, b.bottom - 0.37f * size
        );
        path.quadTo(
                b.right - 0.33f * size, b.bottom - 0.34f * size,
                b.right - 0.295f * size, b.bottom - 0.325f * size
        );
        MathUtils.lineAbove(size, 0.25f, b.bottom, path, b.right - 0.19f * size);
        path.quadTo(
                b.right - 0.17f * size, b.bottom - 0.23f * size,
                b.right - 0.14f * size, b.bottom - 0.27f * size
        );
        path.quadTo(
                b.right - 0.13f * size, b.bottom - 0.295f * size,
                b.right - 0.15f * size, b.bottom - 0.31f * size
        );
        canvas.drawPath(path, paint);

        // Góc dưới trái
        path.reset();
        // Horizontal mirror of the bottom-right blade.
        PathBuilder.moveToFromBottom(size, 0.31f, b.bottom, path, b.left + 0.15f * size);
        MathUtils.lineAbove(size, 0.39f, b.bottom, path, b.left + 0.27f * size);
        path.quadTo(
                b.left + 0.3f * size, b.bottom - 0.41f * size,
                b.left + 0.32f * size, b.bottom - 0.37f * size
        );
        path.quadTo(
                b.left + 0.33f * size, b.bottom - 0.34f * size,
                b.left + 0.295f * size, b.bottom - 0.325f * size
        );
        MathUtils.lineAbove(size, 0.25f, b.bottom, path, b.left + 0.19f * size);
        path.quadTo(
                b.left + 0.17f * size, b.bottom - 0.23f * size,
                b.left + 0.14f * size, b.bottom - 0.27f * size
        );
        path.quadTo(
                b.left + 0.13f * size, b.bottom - 0.295f * size,
                b.left + 0.15f * size, b.bottom - 0.31f * size
        );
        // Leaves the path populated and the paint unchanged. `drawGradient` resets the paint after
        // this call.
        canvas.drawPath(path, paint);
    }

}
