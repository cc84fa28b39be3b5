/*
 * Paints a fixed vector icon onto a Canvas in three styles: one with gradient shaders, one with
 * two colors and extra line marks, and a plain one that uses whatever the paint already holds.
 * Every shape is placed as a fraction of size, measured from the edges or centre of bounds, so the
 * drawing scales with the view. The style methods share one Paint, one Path and one arcRect, and
 * pass positions through the originX, originY and radius fields. drawOutline and drawRing
 * overwrite those fields, so the dot-grid origin must be set just before drawDotGrid runs. Paint
 * style and path fill type carry over from one helper to the next.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import colors.ColorUtils;
import util.MathUtils;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import base.BaseIconView;

public final class IconDrawable
extends BaseIconView {

    /**
     * Draws the outline in the solid primary color first, then the dot grid with shaderA and the
     * ring with shaderB. shaderA runs from the top-left corner to the centre, and shaderB runs
     * from the right edge to the left edge along the vertical centre; both are rebuilt on every
     * call. The grid origin is set after drawOutline because drawOutline overwrites originX,
     * originY and radius.
     */
    @Override
    public final void drawGradient(Canvas canvas) {
        RectF bounds = this.bounds;

        float x1 = bounds.left;
        float y1 = bounds.top;
        float x2 = bounds.centerX();
        float y2 = bounds.centerY();
        shaderA = setupGradient(x1, y1, x2, y2, 0.0F, 0.8F);

        float x3 = bounds.right;
        float y3 = bounds.centerY();
        float x4 = bounds.left;
        float y4 = bounds.centerY();
        shaderB = setupGradient(x3, y3, x4, y4, 0.0F, 0.8F);

        final Paint paint = this.paint;
        // primaryColor must be bare hex digits. A null field appends "null", and Color.parseColor
        // throws IllegalArgumentException on that or on any bad text.
        paint.setColor(Color.parseColor(new StringBuilder().append('#').append(this.primaryColor).toString()));

        this.drawOutline(canvas);

        paint.setShader(this.shaderA);
        // For size 100 the grid starts 8.2 right of the left edge and 15.7 below the top, with dot
        // radius 6.2. drawOutline left the paint in FILL, so these dots are filled.
        this.originX = bounds.left + 0.082f * this.size;
        this.originY = bounds.top + 0.157f * this.size;
        this.radius = 0.062f * this.size;

        this.drawDotGrid(canvas);

        paint.setShader(this.shaderB);

        this.drawRing(canvas);

        // reset returns the paint to its defaults, dropping the shader, color and style set above.
        // That also clears anti-aliasing, so it is switched back on for later drawing.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Draws a filled dot grid in the secondary color, then switches to STROKE for a polyline, a
     * circle and two groups of strokes in the primary color. labelWidth, returned by
     * setColorAndGetCenterX, is the x reference for every stroke. radius is reused as the stroke
     * unit (half of size) once the grid no longer needs it.
     */
    @Override
    public final void drawTwoTone(Canvas canvas) {
        Paint paint = this.paint;
        StringBuilder baseBuilder = new StringBuilder("#");
        String secondaryColor = this.secondaryColor;
        ColorUtils.applyColor(baseBuilder, secondaryColor, paint);
        paint.setStyle(Paint.Style.FILL);

        RectF bounds = this.bounds;

        // This grid sits higher and further left than in the other styles: for size 100 its origin
        // is 7.5 and 11.5 from the left and top edges, against 8.2 and 15.7.
        this.originX = bounds.left + 0.075f * this.size;
        this.originY = bounds.top + 0.115f * this.size;
        this.radius = 0.062f * this.size;

        this.drawDotGrid(canvas);

        paint.setStyle(Paint.Style.STROKE);

        StringBuilder accentBuilder = MathUtils.startColorWithCap(paint, Paint.Cap.ROUND, "#");
        String primaryColor = this.primaryColor;
        this.labelWidth = MathUtils.setColorAndGetCenterX(accentBuilder, primaryColor, paint, bounds);

        float midY = this.midY = bounds.centerY();

        // Writing radius here replaces the dot radius; unit later reads this same value, 50 for
        // size 100.
        final float controlY = this.radius = 0.5f * this.size;
        Path p = this.path;
        p.reset();
        // Six points are joined into one open polyline, with heights given as fractions of the
        // unit relative to midY. With unit 50 the x offsets right of labelWidth are 47.1, 9.25 and
        // 7.5.
        PathBuilder.moveToAbove(controlY, 0.4f, midY, p, this.labelWidth + 0.942f * controlY);
        MathUtils.lineAbove(controlY, 0.4f, midY, p, this.labelWidth + 0.185f * controlY);
        MathUtils.lineAbove(controlY, 0.85f, midY, p, this.labelWidth + 0.185f * controlY);
        MathUtils.lineAbove(controlY, 0.85f, midY, p, this.labelWidth + 0.942f * controlY);
        MathUtils.lineAbove(controlY, 0.035f, midY, p, this.labelWidth + 0.942f * controlY);
        MathUtils.lineAbove(controlY, 0.035f, midY, p, this.labelWidth + 0.150f * controlY);

        MathUtils.drawAndSwitchColor(canvas, p, paint, "#", secondaryColor);

        // The circle is placed by percentages from bounds, labelWidth and midY. Its radius is 0.3
        // of the unit, 15 for size 100.
        this.dotX = MathUtils.shiftLeftByPercent(bounds, 9.25f, 100.0f, this.labelWidth);
        this.dotY = MathUtils.shiftDownByPercent(bounds, 26.5f, 100.0f, midY);
        this.dotRadius = controlY * 0.300f;

        Canvas c = canvas;
        c.drawCircle(this.dotX, this.dotY, this.dotRadius, paint);

        // The same rule as in drawGradient applies: primaryColor must be bare hex digits, or
        // parseColor throws IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + primaryColor));

        float unit = this.radius;
        p.reset();

        // Each stroke gets its own moveTo, so the three pieces are separate contours with no
        // joins. Two uprights stand at labelWidth minus 0.99 and minus 0.61 units, with a diagonal
        // between them; with unit 50 they are 49.5 and 30.5 left of labelWidth.
        PathBuilder.moveToBelow(unit, 0.9f, midY, p, this.labelWidth - 0.99f * unit);
        MathUtils.lineBelow(unit, 0.2f, midY, p, this.labelWidth - 0.99f * unit);
        PathBuilder.moveToBelow(unit, 0.2f, midY, p, this.labelWidth - 0.99f * unit);
        MathUtils.lineBelow(unit, 0.9f, midY, p, this.labelWidth - 0.61f * unit);
        PathBuilder.moveToBelow(unit, 0.9f, midY, p, this.labelWidth - 0.61f * unit);
        MathUtils.lineBelow(unit, 0.2f, midY, p, this.labelWidth - 0.61f * unit);

        c.drawPath(p, paint);

        p.reset();
        // Four separate strokes alternate between heights 0.2 and 0.875 while stepping right from
        // 0.15 to 1.0 unit past labelWidth. With unit 50 the x stops are 7.5, 16.75, 28.75, 38.25
        // and 50.
        PathBuilder.moveToBelow(unit, 0.2f, midY, p, this.labelWidth + 0.15f * unit);
        MathUtils.lineBelow(unit, 0.875f, midY, p, this.labelWidth + 0.335f * unit);
        PathBuilder.moveToBelow(unit, 0.875f, midY, p, this.labelWidth + 0.335f * unit);
        MathUtils.lineBelow(unit, 0.2f, midY, p, this.labelWidth + 0.575f * unit);
        PathBuilder.moveToBelow(unit, 0.2f, midY, p, this.labelWidth + 0.575f * unit);
        MathUtils.lineBelow(unit, 0.875f, midY, p, this.labelWidth + 0.765f * unit);
        PathBuilder.moveToBelow(unit, 0.875f, midY, p, this.labelWidth + 0.765f * unit);
        MathUtils.lineBelow(unit, 0.2f, midY, p, this.labelWidth + unit);
        PathDrawing.drawAndResetAntiAlias(c, p, paint, true);
    }

    /**
     * Draws the grid, ring and outline with whatever color, shader and style the paint already
     * holds; no color is set here. The grid goes first because drawRing and drawOutline overwrite
     * originX, originY and radius. drawRing leaves the paint in FILL, and drawOutline sets STROKE
     * itself.
     */
    @Override
    public final void drawPlain(Canvas canvas) {
        RectF bounds = this.bounds;

        this.originX = bounds.left + 0.082f * this.size;
        this.originY = bounds.top + 0.157f * this.size;
        this.radius = 0.062f * this.size;

        this.drawDotGrid(canvas);
        this.drawRing(canvas);
        this.drawOutline(canvas);
    }

    /**
     * Lets the base view draw first, then hands the canvas to drawIcon.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawIcon(canvas);
    }

    /**
     * Ignores the canvas and only calls applyColorPreset with 13 and 225.
     */
    @Override
    public void setColorForIP13(final Canvas canvas) {
        applyColorPreset(13, 225);
    }

    /**
     * Puts circles on a grid starting at (originX, originY); each is filled or stroked according
     * to the paint's current style. Columns are 0.1725·size apart and rows 0.162·size apart, and
     * each loop runs while its offset is at most two steps. For a positive size that makes three
     * columns by three rows, nine dots. For size 100 the centres sit 0, 17.25 and 34.5 right of
     * the origin and 0, 16.2 and 32.4 below it.
     */
    public final void drawDotGrid(Canvas canvas) {
        float offsetX = 0.0f;

        while (true) {
            if (offsetX <= 0.1725f * this.size * 2.0f) {
                float offsetY = 0.0f;
                while (offsetY <= this.size * 0.162f * 2.0f) {
                    final Path path = this.path;
                    path.reset();
                    path.addCircle(
                            this.originX + offsetX,
                            this.originY + offsetY,
                            this.radius,
                            Path.Direction.CW
                    );
                    canvas.drawPath(path, this.paint);
                    offsetY += this.size * 0.162f;
                }
                offsetX += this.size * 0.1725f;
                continue;
            }
            break;
        }
    }

    /**
     * Draws three shapes. A rounded outline near the top-right is stroked, then filled with a
     * rectangle cut out of it. A closed shape below the centre ends in an arc, and a last shape
     * starts from an arc on the ring's right side. The method leaves originX, originY and radius
     * at the last shape's values, the paint in FILL and the path's fill type even-odd.
     */
    public final void drawOutline(Canvas canvas) {
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        RectF bounds = this.bounds;
        // The anchor for size 100 is 23.8 left of the right edge and 32 below the top. Each quadTo
        // corner has its control point at ±0.218·size and ends 0.225·size out on one axis and
        // 0.182·size on the other.
        this.originX = bounds.right - 0.238f * this.size;
        this.originY = bounds.top + 0.320f * this.size;

        Path p = this.path;
        p.reset();

        PathBuilder.moveToAbove(this.size, 0.225f, this.originY, p, this.originX - 0.182f * this.size);
        MathUtils.lineAbove(this.size, 0.225f, this.originY, p, this.originX + 0.182f * this.size);
        p.quadTo(this.originX + 0.218f * this.size, this.originY - 0.218f * this.size,
                this.originX + 0.225f * this.size, this.originY - 0.182f * this.size);
        MathUtils.lineBelow(this.size, 0.182f, this.originY, p, this.originX + 0.225f * this.size);
        p.quadTo(this.originX + 0.218f * this.size, this.originY + 0.218f * this.size,
                this.originX + 0.182f * this.size, this.originY + 0.225f * this.size);
        MathUtils.lineBelow(this.size, 0.225f, this.originY, p, this.originX - 0.182f * this.size);
        p.quadTo(this.originX - 0.218f * this.size, this.originY + 0.218f * this.size,
                this.originX - 0.225f * this.size, this.originY + 0.182f * this.size);
        p.quadTo(this.originX - 0.230f * this.size, this.originY + 0.128f * this.size,
                this.originX - 0.182f * this.size, this.originY + 0.119f * this.size);
        MathUtils.lineBelow(this.size, 0.119f, this.originY, p, this.originX + 0.12f * this.size);
        MathUtils.lineBelow(this.size, 0.05f, this.originY, p, this.originX + 0.12f * this.size);
        MathUtils.lineBelow(this.size, 0.05f, this.originY, p, this.originX - 0.182f * this.size);
        p.quadTo(this.originX - 0.218f * this.size, this.originY + 0.042f * this.size,
                this.originX - 0.225f * this.size, this.originY + 0.005f * this.size);
        MathUtils.lineAbove(this.size, 0.182f, this.originY, p, this.originX - 0.225f * this.size);
        p.quadTo(this.originX - 0.218f * this.size, this.originY - 0.218f * this.size,
                this.originX - 0.182f * this.size, this.originY - 0.225f * this.size);

        canvas.drawPath(p, paint);

        // The screen is added to the outline path without a reset and filled even-odd
        paint.setStyle(Paint.Style.FILL);
        // Under even-odd, any area covered by both contours is left unpainted, so the rectangle
        // becomes a hole in the fill. The fill type stays on the path through the later resets,
        // since Path.reset does not change it.
        p.setFillType(Path.FillType.EVEN_ODD);
        PathBuilder.moveToAbove(this.size, 0.12f, this.originY, p, this.originX - 0.12f * this.size);
        MathUtils.lineAbove(this.size, 0.12f, this.originY, p, this.originX + 0.12f * this.size);
        MathUtils.lineAbove(this.size, 0.05f, this.originY, p, this.originX + 0.12f * this.size);
        MathUtils.lineAbove(this.size, 0.05f, this.originY, p, this.originX - 0.12f * this.size);

        canvas.drawPath(p, paint);

        final RectF bounds2 = this.bounds;

        // The second anchor is 0.146·size right of the left edge and 0.257·size below the vertical
        // centre, the same height drawRing uses for its ring centre.
        this.originX = bounds2.left + 0.146f * this.size;
        this.originY = bounds2.centerY() + 0.257f * this.size;

        p.reset();
        PathBuilder.moveToBelow(this.size, 0.09f, this.originY, p, this.originX + 0.126f * this.size);
        MathUtils.lineBelow(this.size, 0.155f, this.originY, p, this.originX + 0.126f * this.size);
        MathUtils.lineBelow(this.size, 0.155f, this.originY, p, this.originX + 0.086f * this.size);
        p.quadTo(this.originX + 0.057f * this.size, this.originY + 0.155f * this.size,
                this.originX + 0.046f * this.size, this.originY + 0.135f * this.size);
        MathUtils.lineBelow(this.size, 0.135f, this.originY, p, this.originX + 0.046f * this.size);
        MathUtils.lineAbove(this.size, 0.012f, this.originY, p, this.originX - 0.052f * this.size);
        MathUtils.lineBelow(this.size, 0.155f, this.originY, p, this.originX - 0.052f * this.size);
        MathUtils.lineBelow(this.size, 0.155f, this.originY, p, this.originX - 0.126f * this.size);
        MathUtils.lineAbove(this.size, 0.155f, this.originY, p, this.originX - 0.126f * this.size);
        MathUtils.lineAbove(this.size, 0.155f, this.originY, p, this.originX - 0.086f * this.size);
        p.quadTo(this.originX - 0.057f * this.size, this.originY - 0.155f * this.size,
                this.originX - 0.046f * this.size, this.originY - 0.135f * this.size);
        MathUtils.lineBelow(this.size, 0.012f, this.originY, p, this.originX + 0.052f * this.size);
        MathUtils.lineAbove(this.size, 0.155f, this.originY, p, this.originX + 0.052f * this.size);
        MathUtils.lineAbove(this.size, 0.155f, this.originY, p, this.originX + 0.126f * this.size);
        MathUtils.lineAbove(this.size, 0.09f, this.originY, p, this.originX + 0.126f * this.size);

        // The arc shares drawRing's centre (left + 0.41·size, same originY) but uses radius
        // 0.163·size, 0.015·size outside the ring's 0.148·size. Its oval is 5% taller than it is
        // wide.
        float ringOffset = 0.410f * this.size;
        this.radius = 0.163f * this.size;
        this.originX = ringOffset + this.bounds.left;

        this.arcRect.set(
                this.originX - this.radius,
                this.originY - this.radius * 1.05f,
                this.originX + this.radius,
                this.originY + this.radius * 1.05f
        );
        // The negative sweep runs from 212° back to 148° on the ring's left side, and a straight
        // line joins it to the path's last point. close then seals the shape before it is filled.
        p.arcTo(this.arcRect, 212.0f, -64.0f);
        p.close();
        canvas.drawPath(p, this.paint);

        ringOffset = 0.410f * this.size;
        this.radius = 0.163f * this.size;
        this.originX = ringOffset + this.bounds.left;

        this.arcRect.set(
                this.originX - this.radius,
                this.originY - this.radius * 1.05f,
                this.originX + this.radius,
                this.originY + this.radius * 1.05f
        );
        p.reset();
        // addArc starts a new contour on the ring's right side, from 313° through 0° to 13°. The
        // lines and curves after it are measured from a new originX, 0.251·size right of the
        // horizontal centre.
        p.addArc(this.arcRect, 313.0f, 60.0f);
        this.originX = this.bounds.centerX() + 0.251f * this.size;
        MathUtils.lineBelow(this.size, 0.1f, this.originY, p, this.originX - 0.163f * this.size);
        p.quadTo(
                this.originX - 0.145f * this.size,
                this.originY + 0.155f * this.size,
                this.originX - 0.100f * this.size,
                this.originY + 0.155f * this.size
        );
        p.quadTo(
                this.originX - 0.065f * this.size,
                this.originY + 0.155f * this.size,
                this.originX - 0.045f * this.size,
                this.originY + 0.100f * this.size
        );
        MathUtils.lineAbove(this.size, 0.045f, this.originY, p, this.originX);
        MathUtils.lineBelow(this.size, 0.1f, this.originY, p, this.originX + 0.045f * this.size);

        p.quadTo(
                this.originX + 0.065f * this.size,
                this.originY + 0.155f * this.size,
                this.originX + 0.100f * this.size,
                this.originY + 0.155f * this.size
        );
        p.quadTo(
                this.originX + 0.145f * this.size,
                this.originY + 0.155f * this.size,
                this.originX + 0.163f * this.size,
                this.originY + 0.100f * this.size
        );
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX + 0.238f * this.size);
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX + 0.146f * this.size);
        MathUtils.lineBelow(this.size, 0.045f, this.originY, p, this.originX + 0.098f * this.size);
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX + 0.040f * this.size);
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX - 0.040f * this.size);
        MathUtils.lineBelow(this.size, 0.045f, this.originY, p, this.originX - 0.098f * this.size);
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX - 0.146f * this.size);
        MathUtils.lineAbove(this.size, 0.154f, this.originY, p, this.originX - 0.238f * this.size);
        canvas.drawPath(p, this.paint);
    }

    /**
     * Strokes an oval ring, then fills the band between it and a smaller oval added to the same
     * path without a reset. Both ovals reach slightly further below the centre than above (1.06 or
     * 1.08 against 1.05), so the ring is not quite symmetric.
     */
    public final void drawRing(Canvas canvas) {
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        final RectF bounds = this.bounds;

        this.originX = bounds.left + 0.41f * this.size;
        this.originY = bounds.centerY() + 0.257f * this.size;
        this.radius = 0.148f * this.size;

        this.arcRect.set(
                this.originX - this.radius,
                this.originY - this.radius * 1.05f,
                this.originX + this.radius,
                this.originY + this.radius * 1.06f
        );
        final Path p = this.path;
        p.reset();
        p.addArc(this.arcRect, 0.0f, 360.0f);
        p.close();
        canvas.drawPath(p, paint);

        paint.setStyle(Paint.Style.FILL);
        p.setFillType(Path.FillType.EVEN_ODD);
        // For size 100 the outer oval spans 14.8 to each side, 15.54 up and 15.688 down. The inner
        // oval spans 7.5 to each side, 7.875 up and 8.1 down, and even-odd filling leaves it as
        // the hole.
        this.radius = 0.075f * this.size;

        this.arcRect.set(
                this.originX - this.radius,
                this.originY - this.radius * 1.05f,
                this.originX + this.radius,
                this.originY + this.radius * 1.08f
        );
        p.addArc(this.arcRect, 0.0f, 360.0f);
        p.close();
        canvas.drawPath(p, paint);
    }

    /**
     * Passes context and config straight to the base view; the drawing fields used above are not
     * declared in this class.
     */
    public IconDrawable(Context context, IconConfig config) {
        super(context, config);
    }
}
