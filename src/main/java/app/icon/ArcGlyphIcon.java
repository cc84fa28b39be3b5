/*
 * Draws a stylized glyph onto a canvas in two-tone, plain and gradient styles, sized from the
 * inherited size field and centered on the inherited bounds. Every shape is built in the shared
 * path and painted with the shared paint, so each builder resets path before adding contours, and
 * arcBounds is reused as a scratch oval for every arc. drawPlain and drawGradient both run
 * drawInnerArcs and then drawOuterArcs, differing only in how paint is set up before each part.
 * drawTwoTone builds its own shapes from a radius of half the size.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import colors.ColorUtils;
import app.pattern.PathBuilder;
import util.MathUtils;
import base.BaseIconView;

public final class ArcGlyphIcon extends BaseIconView {
    public ArcGlyphIcon(Context context, IconConfig config) {
        super(context, config);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // The two numbers are passed unchanged to the base class preset call; the canvas is not
        // used.
        applyColorPreset(23, 45);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        Paint paint = this.paint;
        // The color comes from primaryColor behind a "#" prefix, the same form drawGradient passes
        // to Color.parseColor for secondaryColor, so these fields hold hex digits without the
        // hash.
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        RectF rect = this.bounds;
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        float half = size * 0.5f;
        // Every coordinate below is a multiple of radius, which is half of size. With size 100 the
        // radius is 50, and the vertical line sits at centerX minus 18.125, running from centerY
        // minus 47.5 to centerY plus 47.5.
        radius = half;
        float lineX = this.centerX - (0.3625f * half);
        float lineY = this.centerY;
        canvas.drawLine(lineX, lineY - (0.95f * half), lineX, lineY + (half * 0.95f), paint);
        Path path = this.path;
        // path is a shared field, so it is reset before each new shape; without a reset the
        // earlier segments would be drawn again by the next drawPath.
        path.reset();
        float cx = this.centerX;
        float cy = this.centerY;
        // Each helper takes a scale, a fraction of it, the center y, the path and an x that is
        // already offset from center x by a multiple of radius.
        PathBuilder.moveToAbove(radius, 0.575f, cy, path, cx - (radius * 0.71f));
        MathUtils.lineAbove(radius, 0.225f, cy, path, cx - (radius * 0.36f));
        MathUtils.lineAbove(radius, 0.575f, cy, path, cx - (radius * 0.01f));
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.moveToAbove(radius, 0.075f, cy, path, cx - (radius * 0.885f));
        MathUtils.lineBelow(radius, 0.4425f, cy, path, cx - (radius * 0.36f));
        MathUtils.lineAbove(radius, 0.075f, cy, path, (radius * 0.16f) + cx);
        canvas.drawPath(path, paint);
        path.reset();
        PathBuilder.moveToAbove(radius, 0.0975f, cy, path, cx + (radius * 0.17f));
        MathUtils.lineAbove(radius, 0.0975f, cy, path, cx + (radius * 0.7f));
        // The two quadTo calls round the right-hand corners of this open outline, between its
        // straight top and bottom runs.
        path.quadTo(cx + (radius * 0.87f), cy - (radius * 0.1f), cx + (radius * 0.8525f), cy + (radius * 0.1f));
        MathUtils.lineBelow(radius, 0.8f, cy, path, cx + (radius * 0.8525f));
        path.quadTo(cx + (radius * 0.855f), cy + (0.995f * radius), cx + (radius * 0.7f), cy + (radius * 0.985f));
        MathUtils.lineBelow(radius, 0.985f, cy, path, cx - (radius * 0.36f));
        // The nested helpers receive the canvas, path and paint together with secondaryColor. The
        // lens that follows is built on the same path and paint, so it depends on what they leave
        // behind.
        PathBuilder.applyColorAndReset(MathUtils.drawAndStartColor(canvas, path, paint, "#"), secondaryColor, paint, path);
        PathBuilder.moveToBelow(radius, 0.98f, cy, path, cx - (radius * 0.3625f));
        // The lens runs from bottom to top through a control point far to the left, then returns
        // through one right of center and closes. Both ends lie at centerX minus 0.3625 radius,
        // the x of the first vertical line, so the lens straddles it. With radius 50 the ends are
        // at centerY ± 49 and the controls at centerX - 73 and centerX + 37.15.
        path.quadTo(cx - (radius * 1.46f), cy, cx - (radius * 0.3625f), cy - (radius * 0.98f));
        path.quadTo((0.743f * radius) + cx, cy, cx - (radius * 0.3625f), cy + (radius * 0.98f));
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Both parts use the paint as it stands, so plain mode draws the inner and outer shapes in
        // one color.
        drawInnerArcs(canvas);
        drawOuterArcs(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing runs first, so anything drawIcon paints lands on top of it.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF rect = this.bounds;
        float left = rect.centerX() - (size * 0.02f);
        float scale = size;
        float top = rect.centerY() - (0.01f * scale);
        float bottom = rect.centerY() + (0.5f * scale);
        // The gradient runs from just left of and above center to a point right of center and half
        // a size below it. shader is read right after this call, so setupGradient must come first.
        setupGradient(left, top, rect.centerX() + (scale * 0.1f), bottom, 0.0f, 1.0f);
        Paint paint = this.paint;
        paint.setShader(shader);
        drawInnerArcs(canvas);
        // reset clears the shader and also the anti-alias flag, so anti-aliasing is turned back on
        // before the outer arcs get the flat secondary color. Color.parseColor throws
        // IllegalArgumentException if secondaryColor is not valid hex.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + secondaryColor));
        drawOuterArcs(canvas);
    }

    public final void drawInnerArcs(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        Path path = this.path;
        path.reset();
        RectF rect = this.bounds;
        PathBuilder.moveToBelow(size, 0.42f, rect.centerY(), path, rect.centerX() - (0.06f * size));
        MathUtils.lineBelow(size, 0.49f, rect.centerY(), path, rect.centerX() - (size * 0.155f));
        MathUtils.lineBelow(size, 0.49f, rect.centerY(), path, rect.centerX() + (size * 0.36f));
        RectF oval = this.arcBounds;
        // An arcTo starting at 90 with a sweep of -90 runs counterclockwise on screen, from the
        // oval's bottom point to its right point, which rounds a corner. With size 100 the oval
        // spans centerX + 26 to + 46.35, so the arc starts at centerX + 36.175. arcTo bridges the
        // gap from the preceding line's end at + 36 with a straight segment.
        oval.set(rect.centerX() + (size * 0.26f), rect.centerY() + (size * 0.29f), rect.centerX() + (size * 0.4635f), rect.centerY() + (size * 0.49f));
        path.arcTo(oval, 90.0f, -90.0f);
        MathUtils.lineBelow(size, 0.03f, rect.centerY(), path, rect.centerX() + (0.4635f * size));
        oval.set(rect.centerX() + (size * 0.26f), rect.centerY() - (size * 0.0775f), rect.centerX() + (size * 0.4635f), rect.centerY() + (size * 0.13f));
        path.arcTo(oval, 0.0f, -90.0f);
        MathUtils.lineAbove(size, 0.0775f, rect.centerY(), path, rect.centerX() + (0.14f * size));
        oval.set(rect.centerX() - (size * 0.725f), rect.centerY() - (size * 0.52f), rect.centerX() + (size * 0.15f), rect.centerY() + (size * 0.6f));
        MathUtils.lineAbove(size, 0.0f, rect.centerY(), path, rect.centerX() + (0.14f * size));
        // The style switches before the single drawPath at the end. Both outlines stay in path
        // with no reset between them and are filled together, and EVEN_ODD leaves the area covered
        // by both empty, giving a hollow band.
        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);
        PathBuilder.moveToBelow(size, 0.42f, rect.centerY(), path, rect.centerX() - (0.06f * size));
        MathUtils.lineBelow(size, 0.42f, rect.centerY(), path, rect.centerX() + (size * 0.33f));
        oval.set(rect.centerX() + (size * 0.33f), rect.centerY() + (size * 0.36f), rect.centerX() + (size * 0.39f), rect.centerY() + (size * 0.415f));
        path.arcTo(oval, 90.0f, -95.0f);
        MathUtils.lineBelow(size, 0.03f, rect.centerY(), path, rect.centerX() + (0.39f * size));
        oval.set(rect.centerX() + (size * 0.33f), rect.centerY() - (size * 0.0f), rect.centerX() + (size * 0.39f), rect.centerY() + (size * 0.06f));
        path.arcTo(oval, 0.0f, -90.0f);
        MathUtils.lineAbove(size, 0.0f, rect.centerY(), path, rect.centerX() + (0.15f * size));
        oval.set(rect.centerX() - (size * 0.65f), rect.centerY() - (size * 0.5075f), rect.centerX() + (size * 0.14f), rect.centerY() + (size * 0.49f));
        // Only this arc has a positive sweep, so it runs clockwise, starting just past the oval's
        // rightmost point.
        path.arcTo(oval, 0.95f, 58.5f);
        canvas.drawPath(path, paint);
    }

    public final void drawOuterArcs(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with size, 1 at size 100, and applies to anything drawn while the
        // style is STROKE, before the switch to FILL at the end.
        paint.setStrokeWidth(size * 0.01f);
        Path path = this.path;
        path.reset();
        RectF rect = this.bounds;
        float startX = rect.centerX() + (0.14f * size);
        PathBuilder.moveToAbove(size, 0.0775f, rect.centerY(), path, startX);
        RectF oval = this.arcBounds;
        oval.set(rect.centerX() - (size * 0.725f), rect.centerY() - (size * 0.52f), rect.centerX() + (size * 0.15f), rect.centerY() + (size * 0.6f));
        // The four arcTo calls on different ovals chain into one curve. Wherever the current point
        // differs from an arc's start, arcTo adds a straight segment between them.
        path.arcTo(oval, 348.0f, -62.0f);
        oval.set(rect.centerX() - (size * 0.475f), rect.centerY() - (size * 0.5175f), rect.centerX() + (size * 0.38f), rect.centerY() + (size * 0.56f));
        path.arcTo(oval, 252.5f, -72.0f);
        oval.set(rect.centerX() - (size * 0.475f), rect.centerY() - (size * 0.52f), rect.centerX() + (size * 0.4675f), rect.centerY() + (size * 0.5225f));
        path.arcTo(oval, 179.0f, -68.5f);
        oval.set(rect.centerX() - (size * 0.725f), rect.centerY() - (size * 0.6f), rect.centerX() + (size * 0.145f), rect.centerY() + (size * 0.52f));
        path.arcTo(oval, 65.0f, -68.0f);
        // The helper gets the path twice plus the canvas, paint and bounds. Its return value minus
        // 0.72 size becomes the left edge of the oval shared by the arcs that follow.
        float left = MathUtils.drawAndGetCenterX(path, canvas, path, paint, rect) - (0.72f * size);
        float top = rect.centerY() - (0.4525f * size);
        oval.set(left, top, rect.centerX() + (size * 0.0685f), rect.centerY() + (size * 0.45f));
        PathBuilder.moveToBelow(size, 0.385f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        MathUtils.lineBelow(size, 0.22f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        MathUtils.lineBelow(size, 0.03f, rect.centerY(), path, rect.centerX() + (0.0675f * size));
        path.arcTo(oval, 8.75f, 51.0f);
        PathBuilder.moveToAbove(size, 0.21f, rect.centerY(), path, rect.centerX() + (size * 0.0225f));
        // Unlike arcTo, addArc starts a new contour at the arc's start with no connecting line, so
        // the lines after it continue from the arc's end.
        path.addArc(oval, 332.25f, 19.0f);
        MathUtils.lineBelow(size, 0.115f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        MathUtils.lineAbove(size, 0.0625f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        MathUtils.lineAbove(size, 0.21f, rect.centerY(), path, rect.centerX() + (0.0225f * size));
        PathBuilder.moveToAbove(size, 0.1675f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        MathUtils.lineAbove(size, 0.3925f, rect.centerY(), path, rect.centerX() - (size * 0.1275f));
        path.addArc(oval, 300.0f, 22.0f);
        MathUtils.lineAbove(size, 0.1675f, rect.centerY(), path, rect.centerX() - (0.1285f * size));
        // A second group repeats the first at centerX minus 0.205 size instead of minus 0.1275
        // size, using its own ovals.
        oval.set(rect.centerX() - (size * 0.4f), rect.centerY() - (size * 0.4525f), rect.centerX() + (size * 0.3675f), rect.centerY() + (size * 0.445f));
        PathBuilder.moveToBelow(size, 0.385f, rect.centerY(), path, rect.centerX() - (0.205f * size));
        MathUtils.lineBelow(size, 0.2225f, rect.centerY(), path, rect.centerX() - (size * 0.205f));
        MathUtils.lineBelow(size, 0.025f, rect.centerY(), path, rect.centerX() - (size * 0.4f));
        path.arcTo(oval, 170.0f, -51.0f);
        oval.set(rect.centerX() - (size * 0.3975f), rect.centerY() - (size * 0.45f), rect.centerX() + (size * 0.37f), rect.centerY() + (size * 0.45f));
        PathBuilder.moveToBelow(size, 0.115f, rect.centerY(), path, rect.centerX() - (0.205f * size));
        MathUtils.lineAbove(size, 0.0625f, rect.centerY(), path, rect.centerX() - (size * 0.205f));
        MathUtils.lineAbove(size, 0.21f, rect.centerY(), path, rect.centerX() - (size * 0.3525f));
        path.addArc(oval, 207.95f, -19.0f);
        MathUtils.lineBelow(size, 0.115f, rect.centerY(), path, rect.centerX() - (size * 0.205f));
        PathBuilder.moveToAbove(size, 0.1695f, rect.centerY(), path, rect.centerX() - (size * 0.205f));
        MathUtils.lineAbove(size, 0.3915f, rect.centerY(), path, rect.centerX() - (0.205f * size));
        path.addArc(oval, 240.0f, -21.75f);
        MathUtils.lineAbove(size, 0.1695f, rect.centerY(), path, rect.centerX() - (0.2065f * size));
        // Under EVEN_ODD, overlapping contours cancel when filled, so wherever the small shapes
        // added since the reset overlap, the fill is cut out.
        path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }
}
