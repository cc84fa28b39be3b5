/*
 * Draws a symmetric icon of framed pieces around the centre of the view's bounds, in gradient,
 * two-tone and plain styles. Each style builds its shapes one at a time in the single inherited
 * Path and fills them with the inherited Paint. drawOutlineShape stores the bounds centre in
 * originX/originY, and every getPath builder and drawInnerShape read those fields, so the gradient
 * and plain styles call it first. The two-tone style works from centerX/centerY and radius instead
 * and never reads the origin.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import colors.ColorUtils;
import paths.PathMoves;
import paths.PathPainter;
import drawing.PathMath;
import base.BaseIconView;
import util.MathUtils;

/**
 * Declares no fields: bounds, size, path, paint, the colour strings and the coordinate fields are
 * all inherited, and the draw methods overwrite the coordinate fields on every call.
 */
public final class ShapeIconView2 extends BaseIconView
{
    public ShapeIconView2(Context context, IconConfig config)
    {
        super(context, config);
    }

    /**
     * Resets the path and adds one closed four-point contour left of originX, using x offsets of
     * 0.317 and 0.045 of size; with size 200 and originX 100 its x values run from 36.6 to 91.
     */
    private void getPath1()
    {
        path.reset();
        PathMoves.moveToAbove(size, 0.317f, originY, path, originX - size * 0.317f);
        MathUtils.lineAbove(size, 0.317f, originY, path, originX - size * 0.045f);
        MathUtils.lineAbove(size, 0.045f, originY, path, originX - size * 0.045f);
        PathMath.lineToAboveAndClose(size, 0.045f, originY, path, originX - 0.317f * size);
    }

    /**
     * Does not reset the path, so this contour is appended to whatever the path already holds.
     * Each offset moves 0.09 × size inward (0.317 to 0.227, 0.045 to 0.135); with size 200 and
     * originX 100 the x values run from 54.6 to 73.
     */
    private void getPath1In()
    {
        PathMoves.moveToAbove(size, 0.227f, originY, path, originX - size * 0.227f);
        MathUtils.lineAbove(size, 0.227f, originY, path, originX - size * 0.135f);
        MathUtils.lineAbove(size, 0.135f, originY, path, originX - size * 0.135f);
        PathMath.lineToAboveAndClose(size, 0.135f, originY, path, originX - 0.227f * size);
    }

    /**
     * Passes the same arguments as getPath1 except that the x offsets are added to originX, which
     * mirrors that piece across originX.
     */
    private void getPath2()
    {
        path.reset();
        PathMoves.moveToAbove(size, 0.317f, originY, path, size * 0.317f + originX);
        MathUtils.lineAbove(size, 0.317f, originY, path, size * 0.045f + originX);
        MathUtils.lineAbove(size, 0.045f, originY, path, size * 0.045f + originX);
        PathMath.lineToAboveAndClose(size, 0.045f, originY, path, 0.317f * size + originX);
    }

    private void getPath2In()
    {
        PathMoves.moveToAbove(size, 0.227f, originY, path, size * 0.227f + originX);
        MathUtils.lineAbove(size, 0.227f, originY, path, size * 0.135f + originX);
        MathUtils.lineAbove(size, 0.135f, originY, path, size * 0.135f + originX);
        PathMath.lineToAboveAndClose(size, 0.135f, originY, path, 0.227f * size + originX);
    }

    /**
     * Uses getPath1's x offsets with the Below variants of the helpers instead of the Above ones.
     */
    private void getPath3()
    {
        path.reset();
        PathMoves.moveToBelow(size, 0.317f, originY, path, originX - size * 0.317f);
        MathUtils.lineBelow(size, 0.317f, originY, path, originX - size * 0.045f);
        MathUtils.lineBelow(size, 0.045f, originY, path, originX - size * 0.045f);
        PathMath.lineToBelowAndClose(size, 0.045f, originY, path, originX - 0.317f * size);
    }

    /**
     * Applies the same 0.09 × size inset to getPath3's contour and, like the other inner builders,
     * appends without resetting.
     */
    private void getPath3In()
    {
        PathMoves.moveToBelow(size, 0.227f, originY, path, originX - size * 0.227f);
        MathUtils.lineBelow(size, 0.227f, originY, path, originX - size * 0.135f);
        MathUtils.lineBelow(size, 0.135f, originY, path, originX - size * 0.135f);
        PathMath.lineToBelowAndClose(size, 0.135f, originY, path, originX - 0.227f * size);
    }

    @Override
    public void drawGradient(Canvas canvas)
    {
        // These are the same bounds-centre values that drawOutlineShape later stores in
        // originX/originY.
        RectF rect = this.bounds;
        centerX = rect.centerX();
        centerY = rect.centerY();

        radius = size * 0.5f;
        // The gradient axis is horizontal at centerY and runs from centerX − size/2 to centerX +
        // 0.225 × size; with size 100 and centerX 50 it spans x = 0 to 72.5.
        setupGradient(centerX - radius, centerY, centerX + radius * 0.45f, centerY, 0.5f, 1f);

        Paint paint = this.paint;
        // Color.parseColor throws IllegalArgumentException unless "#" plus primaryColor forms a valid
        // colour string, such as six or eight hex digits.
        paint.setColor(Color.parseColor("#" + primaryColor));

        // The outline and the three outer pieces are filled in the solid primary colour because
        // the shader is only attached further down.
        drawOutlineShape(canvas);

        getPath1();
        canvas.drawPath(path, paint);

        getPath2();
        canvas.drawPath(path, paint);

        getPath3();
        canvas.drawPath(path, paint);

        // drawInnerShape is also drawn before the shader is set, so it stays solid as well.
        drawInnerShape(canvas);

        // From here on, fills use the shader. The inner builders append rather than reset, so each
        // explicit reset keeps a previous contour from being filled again with the shader.
        paint.setShader(shader);

        path.reset();
        getPath1In();
        canvas.drawPath(path, paint);

        path.reset();
        getPath2In();
        canvas.drawPath(path, paint);

        path.reset();
        getPath3In();
        canvas.drawPath(path, paint);

        // Paint.reset clears the shader and colour and also turns anti-aliasing off, which is why
        // anti-aliasing is switched back on for the next draw.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public void drawTwoTone(Canvas canvas)
    {
        Paint paint = this.paint;
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        RectF rect = this.bounds;
        centerX = rect.centerX();
        centerY = rect.centerY();
        radius = size * 0.5f;

        Path path = this.path;
        path.reset();

        // Builds four open corner strokes, each a move and two lines, mirrored across centerX and
        // between the Above and Below variants. They are scaled by radius (size / 2) rather than
        // by size.
        PathMoves.moveToAbove(radius, 0.5f, centerY, path, centerX - radius * 0.995f);
        MathUtils.lineAbove(radius, 0.999f, centerY, path, centerX - radius * 0.995f);
        MathUtils.lineAbove(radius, 0.999f, centerY, path, centerX - radius * 0.51f);

        PathMoves.moveToBelow(radius, 0.51f, centerY, path, centerX - radius * 0.995f);
        MathUtils.lineBelow(radius, 0.999f, centerY, path, centerX - radius * 0.995f);
        MathUtils.lineBelow(radius, 0.999f, centerY, path, centerX - radius * 0.51f);

        PathMoves.moveToBelow(radius, 0.51f, centerY, path, radius * 0.995f + centerX);
        MathUtils.lineBelow(radius, 0.999f, centerY, path, radius * 0.995f + centerX);
        MathUtils.lineBelow(radius, 0.999f, centerY, path, radius * 0.5f + centerX);

        PathMoves.moveToAbove(radius, 0.5f, centerY, path, radius * 0.995f + centerX);
        MathUtils.lineAbove(radius, 0.999f, centerY, path, 0.995f * radius + centerX);
        MathUtils.lineAbove(radius, 0.999f, centerY, path, 0.5f * radius + centerX);

        // draws the frame, then switches to the fill colour
        ColorUtils.applyColor(MathUtils.drawAndStartColor(canvas, path, paint, "#"), secondaryColor, paint);

        // Each square has half-side radius × 0.255; with size 100 that is 12.75, giving a square
        // 25.5 wide around (barX, barY).
        barX = PathMath.leftOfCenter(rect, 20.5f, 100f, centerX);
        barY = PathMath.aboveCenter(rect, 20.5f, 100f, centerY);
        barHalf = radius * 0.255f;
        canvas.drawRect(barX - barHalf, barY - barHalf, barX + barHalf, barY + barHalf, paint);

        // The second square reuses barHalf from the first.
        barX = PathMath.leftOfCenter(rect, 20.25f, 100f, centerX);
        barY = PathMath.belowCenter(rect, 19.75f, 100f, centerY);
        canvas.drawRect(barX - barHalf, barY - barHalf, barX + barHalf, barY + barHalf, paint);

        barX = PathMath.rightOfCenter(rect, 20.0f, 100f, centerX);
        barY = PathMath.aboveCenter(rect, 20.5f, 100f, centerY);
        barHalf = radius * 0.255f;
        canvas.drawRect(barX - barHalf, barY - barHalf, barX + barHalf, barY + barHalf, paint);

        // Starts a new path of three move-and-line strokes placed right of centerX, between 0.19
        // and 0.6105 of radius, and hands it to PathPainter.closeAndDraw.
        path.reset();
        PathMoves.moveToBelow(radius, 0.1f, centerY, path, radius * 0.19f + centerX);
        MathUtils.lineBelow(radius, 0.33f, centerY, path, radius * 0.19f + centerX);
        PathMoves.moveToBelow(radius, 0.465f, centerY, path, radius * 0.19f + centerX);
        MathUtils.lineBelow(radius, 0.7f, centerY, path, 0.19f * radius + centerX);
        PathMoves.moveToBelow(radius, 0.4f, centerY, path, 0.2575f * radius + centerX);
        MathUtils.lineBelow(radius, 0.4f, centerY, path, radius * 0.6105f + centerX);
        MathUtils.lineBelow(radius, 0.7f, centerY, path, 0.6105f * radius + centerX);
        PathPainter.closeAndDraw(canvas, path, paint, true);
    }

    @Override
    public void drawPlain(Canvas canvas)
    {
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#" + primaryColor));

        drawOutlineShape(canvas);

        getPath1();
        getPath1In();
        // Each getPathN call resets the path, and the matching In call appends the inset contour.
        // With EVEN_ODD the inner contour becomes a hole, so each piece is a frame 0.09 × size
        // thick. Path.reset does not change the fill type, so the shared path stays EVEN_ODD for
        // any later draw that uses it.
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

        getPath2();
        getPath2In();
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

        getPath3();
        getPath3In();
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);

        drawInnerShape(canvas);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // The base class draws first, then drawIcon runs on the same canvas.
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas)
    {
        // Ignores the canvas and only passes fixed preset values to the base class.
        applyColorPreset(18, 90);
    }

    public void drawOutlineShape(Canvas canvas)
    {
        // Every getPath builder and drawInnerShape depend on these two assignments; called
        // earlier, they would use whatever values the fields last held.
        RectF rect = this.bounds;
        originX = rect.centerX();
        originY = rect.centerY();

        Path path = this.path;
        path.reset();

        // Adds four closed six-vertex contours, one per quadrant, mirrored across originX and
        // between Above and Below. The offsets 0.497, 0.407 and 0.225 give a band 0.09 × size
        // wide; with size 200 the outer edge lies 99.4 from the origin, the inner edge 81.4, and
        // the arms end at 45.
        PathMoves.moveToAbove(size, 0.497f, originY, path, originX - size * 0.497f);
        MathUtils.lineAbove(size, 0.497f, originY, path, originX - size * 0.225f);
        MathUtils.lineAbove(size, 0.407f, originY, path, originX - size * 0.225f);
        MathUtils.lineAbove(size, 0.407f, originY, path, originX - size * 0.407f);
        MathUtils.lineAbove(size, 0.225f, originY, path, originX - size * 0.407f);
        PathMath.lineToAboveAndClose(size, 0.225f, originY, path, originX - size * 0.497f);

        PathMoves.moveToAbove(size, 0.497f, originY, path, size * 0.497f + originX);
        MathUtils.lineAbove(size, 0.497f, originY, path, size * 0.225f + originX);
        MathUtils.lineAbove(size, 0.407f, originY, path, size * 0.225f + originX);
        MathUtils.lineAbove(size, 0.407f, originY, path, size * 0.407f + originX);
        MathUtils.lineAbove(size, 0.225f, originY, path, size * 0.407f + originX);
        PathMath.lineToAboveAndClose(size, 0.225f, originY, path, size * 0.497f + originX);

        PathMoves.moveToBelow(size, 0.497f, originY, path, size * 0.497f + originX);
        MathUtils.lineBelow(size, 0.497f, originY, path, size * 0.225f + originX);
        MathUtils.lineBelow(size, 0.407f, originY, path, size * 0.225f + originX);
        MathUtils.lineBelow(size, 0.407f, originY, path, size * 0.407f + originX);
        MathUtils.lineBelow(size, 0.225f, originY, path, size * 0.407f + originX);
        PathMath.lineToBelowAndClose(size, 0.225f, originY, path, size * 0.497f + originX);

        PathMoves.moveToBelow(size, 0.497f, originY, path, originX - size * 0.497f);
        MathUtils.lineBelow(size, 0.497f, originY, path, originX - size * 0.225f);
        MathUtils.lineBelow(size, 0.407f, originY, path, originX - size * 0.225f);
        MathUtils.lineBelow(size, 0.407f, originY, path, originX - size * 0.407f);
        MathUtils.lineBelow(size, 0.225f, originY, path, originX - 0.407f * size);
        PathMath.lineToBelowAndClose(size, 0.225f, originY, path, originX - 0.497f * size);

        // All four contours are filled in one call with the paint as the caller left it; both
        // callers have set a solid colour at this point.
        canvas.drawPath(path, paint);
    }

    public void drawInnerShape(Canvas canvas)
    {
        // Adds three closed contours, all right of originX and built with the Below variants.
        Path path = this.path;
        path.reset();

        // A four-point contour spanning offsets 0.045 to 0.135 in both arguments.
        PathMoves.moveToBelow(size, 0.045f, originY, path, size * 0.045f + originX);
        MathUtils.lineBelow(size, 0.045f, originY, path, size * 0.135f + originX);
        MathUtils.lineBelow(size, 0.135f, originY, path, size * 0.135f + originX);
        PathMath.lineToBelowAndClose(size, 0.135f, originY, path, size * 0.045f + originX);

        // Keeps the same x span but moves the other argument to 0.227 through 0.317.
        PathMoves.moveToBelow(size, 0.227f, originY, path, size * 0.045f + originX);
        MathUtils.lineBelow(size, 0.227f, originY, path, size * 0.135f + originX);
        MathUtils.lineBelow(size, 0.317f, originY, path, size * 0.135f + originX);
        PathMath.lineToBelowAndClose(size, 0.317f, originY, path, 0.045f * size + originX);

        // A six-vertex contour stepping from 0.317 to 0.135 through 0.227, which fills the corner
        // between the two contours above.
        PathMoves.moveToBelow(size, 0.317f, originY, path, size * 0.317f + originX);
        MathUtils.lineBelow(size, 0.317f, originY, path, size * 0.227f + originX);
        MathUtils.lineBelow(size, 0.227f, originY, path, size * 0.227f + originX);
        MathUtils.lineBelow(size, 0.227f, originY, path, size * 0.135f + originX);
        MathUtils.lineBelow(size, 0.135f, originY, path, size * 0.135f + originX);
        PathMath.lineToBelowAndClose(size, 0.135f, originY, path, 0.317f * size + originX);

        canvas.drawPath(path, paint);
    }
}
