/*
 * Draws a badge icon as an Android view with gradient, two-tone and plain drawing routines, and
 * onDraw paints it through drawIcon. Each routine builds shapes into the inherited path from the
 * inherited bounds and size, using PathBuilder and MathUtils helpers with fractions of size, and
 * paints them with the inherited paint. The path, paint, arcBounds and size fields are shared by
 * all routines. Each step therefore either resets the path or appends on purpose to what an
 * earlier step left.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import base.BaseIconView;
import colors.ColorUtils;
import app.pattern.PathBuilder;
import util.MathUtils;

public final class ColorTextBadge extends BaseIconView {
    /**
     * Resets the path, then passes each corner in turn (top-left, top-right, bottom-right,
     * bottom-left) to a helper with the same 0.155 fraction of size.
     */
    public final void buildCornerPath() {
        path.reset();
        float l = bounds.left;
        float t = bounds.top;
        PathBuilder.addTickUp(this.size, 0.155F, t, this.path, l);
        l = bounds.right;
        t = bounds.top;
        MathUtils.lineBelow(this.size, 0.155F, t, this.path, l);
        l = bounds.right;
        t = bounds.bottom;
        MathUtils.lineAbove(this.size, 0.155F, t, this.path, l);
        l = bounds.left;
        t = bounds.bottom;
        MathUtils.addCornerLine(this.size, 0.155F, t, this.path, l);
    }

    // Appends to the current path without resetting it
    public final void drawRoundedBorder(Canvas canvas) {
        float l = bounds.left;
        float t = bounds.top;
        // With a size of 100 the inset is 12, so the left pieces start 12 units in from the left
        // edge and the right pieces 12 units in from the right edge.
        float dx = size * 0.12F;
        PathBuilder.addTickUp(this.size, 0.24F, t, this.path, l + dx);
        l = bounds.left;
        float b = bounds.bottom;
        dx = size * 0.12F;
        MathUtils.lineAbove(this.size, 0.24F, b, this.path, l + dx);
        arcBounds.set(bounds.left + size * 0.01F,
                bounds.top + size * 0.24F,
                bounds.left + size * 0.45F,
                bounds.bottom - size * 0.24F
        );
        // arcTo draws a line from the path's last point to the arc start. Starting at 90 degrees
        // (the bottom) and sweeping -180 runs counterclockwise through the right side to the top
        // of an oval that, for size 100, spans x from left+1 to left+45 and y from top+24 to
        // bottom-24.
        path.arcTo(arcBounds, 90F, -180F);
        t = bounds.top;
        float dy = size * 0.12F;
        PathBuilder.addTickUp(this.size, 0.24F, t, this.path, bounds.right - dy);
        b = bounds.bottom;
        dy = size * 0.12F;
        MathUtils.lineAbove(this.size, 0.24F, b, this.path, bounds.right - dy);
        arcBounds.set(
                bounds.right - 0.45F * size,
                bounds.top + size * 0.24F,
                bounds.right - 0.01F * size,
                bounds.bottom - size * 0.24F);
        // Mirrors the left arc: the positive 180-degree sweep from the bottom runs clockwise
        // through the left side of an oval that hugs the right edge.
        path.arcTo(arcBounds, 90F, 180F);
        canvas.drawPath(path, paint);
    }

    public ColorTextBadge(Context context, IconConfig config) {
        super(context, config);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        setupGradient(bounds.centerX(), bounds.top, bounds.centerX(), bounds.bottom, 0F, 1F);
        // parseColor expects primaryColor as hex digits without the hash and throws
        // IllegalArgumentException on text it cannot parse.
        paint.setColor(Color.parseColor("#" + primaryColor));
        buildCornerPath();
        canvas.drawPath(path, paint);
        // The shader is set only after the corner path is drawn, so the corners use the flat
        // primary color and only the border uses the gradient.
        paint.setShader(shader);
        // Cleared because drawRoundedBorder appends instead of resetting.
        path.reset();
        drawRoundedBorder(canvas);
        // reset drops the shader and color so later drawing starts from default paint, and
        // anti-aliasing is turned back on because reset clears it.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        // Insets by half the stroke so the stroke stays inside the earlier bounds. For example, a
        // width of 100 with stroke 8 becomes 92. A copy is inset, so the shared bounds stay.
        android.graphics.RectF bounds = new android.graphics.RectF(this.bounds);
        bounds.set(
                bounds.left + strokeWidth / 2F,
                bounds.top + strokeWidth / 2F,
                bounds.right - strokeWidth / 2F,
                bounds.bottom - strokeWidth / 2F
        );
        // Writes the inset width into the shared size field, so later routines also see the
        // reduced size.
        size = bounds.width();
        ColorUtils.applyColor(new StringBuilder("#"), primaryColor, paint);
        path.reset();

        PathBuilder.addTick(this.size, 0.075F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.5F);

        MathUtils.lineAbove(this.size, 0.35F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.5F);

        MathUtils.lineAbove(this.size, 0.35F, bounds.centerY(), this.path, bounds.centerX() - this.size * 0.5F);

        MathUtils.lineBelow(this.size, 0.35F, bounds.centerY(), this.path, bounds.centerX() - this.size * 0.5F);

        MathUtils.lineBelow(this.size, 0.35F, bounds.centerY(), this.path, bounds.centerX() - this.size * 0.03F);

        float endPoint2 = MathUtils.drawAndCenter(canvas, this.path, this.paint, this.bounds);

        PathBuilder.addTickUp(this.size, 0.35F, bounds.centerY(), this.path, endPoint2 + this.size * 0.015F);

        MathUtils.lineBelow(this.size, 0.35F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.5F);

        MathUtils.lineAbove(this.size, 0.03F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.5F);

        StringBuilder builder = MathUtils.drawAndStartColor(canvas, this.path, this.paint, "#");
        float labelStart = MathUtils.switchColorAndCenterX(builder, secondaryColor, paint, path, bounds);

        PathBuilder.addTick(this.size, 0.25F, bounds.centerY(), this.path, labelStart - this.size * 0.375F);

        MathUtils.lineBelow(this.size, 0.25F, bounds.centerY(), this.path, bounds.centerX() - this.size * 0.375F);

        MathUtils.lineBelow(this.size, 0.25F, bounds.centerY(), this.path, bounds.centerX() - this.size * 0.265F);

        // With size 100 this oval spans x from centerX-50.5 to centerX-7.5 and y 25 above and
        // below center. Sweeping -176 from 87 degrees runs counterclockwise through the right side
        // to -89, just short of the top.
        arcBounds.set(
                bounds.centerX() - this.size * 0.29F - this.size * 0.215F,
                bounds.centerY() - this.size * 0.25F,
                bounds.centerX() - this.size * 0.29F + this.size * 0.215F,
                bounds.centerY() + this.size * 0.25F
        );
        this.path.arcTo(arcBounds, 87F, -176F);

        float endPoint = MathUtils.switchColorAndCenterX(
                PathBuilder.closeAndDraw(this.path, canvas, this.path, this.paint, "#"), secondaryColor, paint, path, bounds
        );

        PathBuilder.addTick(this.size, 0.25F, bounds.centerY(), this.path, endPoint + this.size * 0.375F);

        MathUtils.lineBelow(this.size, 0.25F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.375F);

        MathUtils.lineBelow(this.size, 0.25F, bounds.centerY(), this.path, bounds.centerX() + this.size * 0.265F);

        // Mirror of the left oval, from centerX+7.5 to centerX+50.5 for size 100, swept clockwise
        // from 93 to 269 degrees through its left side.
        arcBounds.set(
                bounds.centerX() + this.size * 0.29F - this.size * 0.215F,
                bounds.centerY() - this.size * 0.25F,
                bounds.centerX() + this.size * 0.29F + this.size * 0.215F,
                bounds.centerY() + this.size * 0.25F
        );
        this.path.arcTo(arcBounds, 93F, 176F);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // The corner marks come first, and drawRoundedBorder then appends onto the same path, so
        // both are filled in one draw.
        buildCornerPath();
        paint.setStyle(Paint.Style.FILL);
        // Even-odd filling leaves empty any region that the corner marks and the border cover an
        // even number of times.
        path.setFillType(Path.FillType.EVEN_ODD);
        drawRoundedBorder(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // Ignores the canvas and only applies a preset through the inherited method.
        applyColorPreset(4, 45);
    }
}
