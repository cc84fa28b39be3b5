/*
 * Draws a stylised figure on a Canvas in three colour modes (gradient, two-tone and plain), with
 * every point placed at a fraction of a radius from the centre so the figure scales with the view.
 * Each mode first sets centerX, centerY and radius from bounds and size, and the draw helpers read
 * those fields. Each mode then strokes the crest outline and fills the body, eyes and mouth. All
 * of this shares the inherited paint and path objects, so each mode's settings for style, colour
 * and shader decide how every later helper looks.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import colors.ColorUtils;
import app.pattern.PathBuilder;
import util.MathUtils;

/**
 * Holds no state of its own: bounds, size, paint, path, shader and the scratch fields posX, posY
 * and eyeRadius all come from BaseIconView and are overwritten on each draw.
 */
public final class FaceView extends BaseIconView {
    @Override
    public final void drawGradient(Canvas canvas) {
        RectF rect = this.bounds;
        // The helpers read these three fields, so they must be set before any helper runs. With
        // size 300, radius is 150, and a point such as centerX + radius * 0.55f lands 82.5 px
        // right of centre. Canvas y grows downward, so centerY - radius * f is above the centre.
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.radius = this.size * 0.5f;
        // The gradient runs vertically from the top to the bottom of bounds along centerX. The
        // shader is only attached to the paint further down, so the crest stroke uses the solid
        // primary colour instead.
        setupGradient(centerX, rect.top, centerX, rect.bottom, 0, 1);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with the icon: size 300 gives a 4 px line.
        paint.setStrokeWidth(size / 75f);
        // primaryColor is stored without the leading '#'. Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color string.
        paint.setColor(Color.parseColor("#" + primaryColor));
        drawCrest(canvas);
        // reset clears the stroke style, colour and shader used for the crest, so anti-aliasing
        // must be turned on again before filling.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        // The body is filled after the crest, so where the two overlap the gradient fill covers
        // the stroke. The eyes and mouth then paint over the body.
        drawBody(canvas);
        drawEyes(canvas);
        drawMouth(canvas);
        // Leaves the shared paint without the gradient shader for whatever draws with it next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Stroke setup and colour happen before the centre fields are refreshed. That is fine
        // because drawCrest is the first call to read them, and they are set just below.
        ColorUtils.applyColor(PathBuilder.withStroke(size, 75f, paint, "#"), primaryColor, paint);
        RectF rect = this.bounds;
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.radius = this.size * 0.5f;
        drawCrest(canvas);
        // The mouth is filled before secondaryColor is applied, so it keeps the color left by the
        // stroke setup.
        paint.setStyle(Paint.Style.FILL);
        drawMouth(canvas);
        // parseColor throws IllegalArgumentException on an invalid colour string. From here on the
        // body and eyes use secondaryColor. The body is drawn after the mouth, so it covers the
        // mouth wherever they overlap.
        paint.setColor(Color.parseColor("#" + secondaryColor));
        drawBody(canvas);
        drawEyes(canvas);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // No colour is set in this mode, so every part uses whatever colour the paint already
        // holds.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 75f);
        RectF rect = this.bounds;
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.radius = this.size * 0.5f;
        drawCrest(canvas);
        paint.setStyle(Paint.Style.FILL);
        drawBody(canvas);
        drawEyes(canvas);
        drawMouth(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas)  {
        super.onDraw(canvas);
        // All drawing goes through drawIcon after the base class has drawn.
        drawIcon(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // Only passes fixed arguments to applyColorPreset; nothing is drawn on the canvas here.
        applyColorPreset(21, 45);
    }

    public final void drawEyes(Canvas canvas) {
        RectF rect = this.bounds;
        // The eye position comes from bounds and the centre via MathUtils, not from radius; only
        // the eye size uses radius. posX and posY are shared fields, so drawMouth overwrites them
        // later.
        this.posX = MathUtils.offsetX(rect, 2.55f, 100, this.centerX);
        this.posY = MathUtils.offsetY(rect, 13.65f, 100, this.centerY);
        // With radius 150, the first eye is a circle of radius 9.75 px.
        this.eyeRadius = this.radius * 0.065f;
        canvas.drawCircle(posX, posY, eyeRadius, paint);

        this.posX = MathUtils.offsetX(rect, 21, 100, this.centerX);
        this.posY = MathUtils.offsetY(rect, 17.5f, 100, this.centerY);
        // The second eye is an oval 2 * eyeRadius wide and 2.3 * eyeRadius tall. With radius 150,
        // eyeRadius is 7.5, giving an oval 15 px wide and 17.25 px tall.
        this.eyeRadius = this.radius * 0.05f;
        canvas.drawOval(posX - eyeRadius, posY - eyeRadius * 1.15f, posX + eyeRadius, posY + eyeRadius * 1.15f, paint);
    }

    public final void drawMouth(Canvas canvas) {
        RectF rect = this.bounds;
        this.posX = MathUtils.offsetX(rect, 35, 100, this.centerX);
        this.posY = MathUtils.offsetY(rect, 20.25f, 100, this.centerY);
        Path path = this.path;
        // The path field is shared with drawBody and drawCrest, so it must be reset or earlier
        // contours would be drawn again.
        path.reset();
        PathBuilder.moveAbove(radius, 0.12f, posY, path, posX);
        MathUtils.lineAbove(radius, 0.02f, posY, path, posX - radius * 0.03f);
        // The shape's explicit points lie on posY at posX ± radius * 0.09 (±13.5 px for radius
        // 150); the helper calls supply the points in between.
        path.lineTo(posX - radius * 0.09f, posY);
        MathUtils.lineBelow(radius, 0.02f, posY, path, posX - radius * 0.03f);
        MathUtils.lineBelow(radius, 0.12f, posY, path, posX);
        MathUtils.lineBelow(radius, 0.02f, posY, path, posX + radius * 0.03f);
        path.lineTo(posX + radius * 0.09f, posY);
        MathUtils.lineAbove(radius, 0.02f, posY, path, posX + radius * 0.03f);
        canvas.drawPath(path, paint);

        // Each of the three mouth parts is reset and drawn on its own. When the paint is in fill
        // style, an open contour is filled as if closed.
        path.reset();
        PathBuilder.moveBelow(radius, 0.5f, centerY, path, centerX + radius * 0.08f);
        // The second part is a curved shape below the centre, spanning roughly centerY + radius *
        // 0.5 to centerY + radius * 0.93. That is 75 to 139.5 px down for radius 150.
        path.quadTo(centerX - radius * 0.03f, centerY + radius * 0.605f, centerX - radius * 0.03f, centerY + radius * 0.8f);
        path.quadTo(centerX - radius * 0.035f, centerY + radius * 0.905f, centerX + radius * 0.04f, centerY + radius * 0.93f);
        path.quadTo(centerX + radius * 0.25f, centerY + radius * 0.85f, centerX + radius * 0.215f, centerY + radius * 0.55f);
        path.quadTo(centerX + radius * 0.185f, centerY + radius * 0.435f, centerX + radius * 0.08f, centerY + radius * 0.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // The third part sits right of centre, between about radius * 0.54 and radius * 0.76
        // horizontally.
        PathBuilder.moveBelow(radius, 0.35f, centerY, path, centerX + radius * 0.725f);
        path.quadTo(centerX + radius * 0.705f, centerY + radius * 0.45f, centerX + radius * 0.59f, centerY + radius * 0.61f);
        path.quadTo(centerX + radius * 0.55f, centerY + radius * 0.65f, centerX + radius * 0.54f, centerY + radius * 0.695f);
        path.quadTo(centerX + radius * 0.775f, centerY + radius * 0.575f, centerX + radius * 0.76f, centerY + radius * 0.315f);
        path.quadTo(centerX + radius * 0.75f, centerY + radius * 0.345f, centerX + radius * 0.725f, centerY + radius * 0.35f);
        canvas.drawPath(path, paint);
    }

    public final void drawBody(Canvas canvas) {
        Path path = this.path;
        // The body is a single contour that close() seals, so under fill style the whole enclosed
        // area takes the current paint. That paint is the gradient shader in gradient mode,
        // secondaryColor in two-tone mode, and the current colour in plain mode.
        path.reset();
        PathBuilder.moveAbove(radius, 0.87f, centerY, path, centerX + radius * 0.065f);
        // The outline starts near the top, at about centerY - radius * 0.87, and runs
        // anticlockwise down the left side. The x fractions stay between -0.765 and +0.08 of
        // radius, so the body covers the left half of the figure.
        path.quadTo(centerX - radius * 0.03f, centerY - radius * 0.98f, centerX - radius * 0.15f, centerY - radius * 0.96f);
        path.quadTo(centerX - radius * 0.305f, centerY - radius * 0.915f, centerX - radius * 0.325f, centerY - radius * 0.79f);
        MathUtils.lineAbove(radius, 0.78f, centerY, path, centerX - radius * 0.35f);
        path.quadTo(centerX - radius * 0.475f, centerY - radius * 0.84f, centerX - radius * 0.6f, centerY - radius * 0.725f);
        path.quadTo(centerX - radius * 0.705f, centerY - radius * 0.6f, centerX - radius * 0.61f, centerY - radius * 0.45f);
        MathUtils.lineAbove(radius, 0.44f, centerY, path, centerX - radius * 0.61f);
        path.quadTo(centerX - radius * 0.705f, centerY - radius * 0.4f, centerX - radius * 0.735f, centerY - radius * 0.3f);
        path.quadTo(centerX - radius * 0.765f, centerY - radius * 0.125f, centerX - radius * 0.62f, centerY - radius * 0.08f);
        MathUtils.lineAbove(radius, 0.065f, centerY, path, centerX - radius * 0.62f);
        path.quadTo(centerX - radius * 0.75f, centerY + radius * 0.1f, centerX - radius * 0.55f, centerY + radius * 0.19f);
        path.quadTo(centerX - radius * 0.675f, centerY + radius * 0.3f, centerX - radius * 0.525f, centerY + radius * 0.37f);
        MathUtils.lineBelow(radius, 0.385f, centerY, path, centerX - radius * 0.525f);
        path.quadTo(centerX - radius * 0.625f, centerY + radius * 0.3f, centerX - radius * 0.675f, centerY + radius * 0.365f);
        path.quadTo(centerX - radius * 0.675f, centerY + radius * 0.425f, centerX - radius * 0.565f, centerY + radius * 0.45f);
        MathUtils.lineBelow(radius, 0.385f, centerY, path, centerX - radius * 0.525f);
        path.quadTo(centerX - radius * 0.505f, centerY + radius * 0.15f, centerX - radius * 0.6f, centerY - radius * 0.05f);
        path.quadTo(centerX - radius * 0.675f, centerY - radius * 0.275f, centerX - radius * 0.55f, centerY - radius * 0.555f);
        path.quadTo(centerX - radius * 0.305f, centerY - radius * 0.91f, centerX + radius * 0.08f, centerY - radius * 0.855f);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawCrest(Canvas canvas) {
        Path path = this.path;
        // The crest is built as one path and drawn with a single drawPath call at the end, so all
        // its pieces share one stroke width and colour. Every mode sets stroke style before
        // calling this, so the crest is outlined, not filled.
        path.reset();
        PathBuilder.moveBelow(radius, 0.11f, centerY, path, centerX + radius * 0.225f);
        path.quadTo(centerX + radius * 0.405f, centerY + radius * 0.105f, centerX + radius * 0.55f, centerY - radius * 0.05f);
        path.quadTo(centerX + radius * 0.665f, centerY - radius * 0.21f, centerX + radius * 0.55f, centerY - radius * 0.395f);
        path.quadTo(centerX + radius * 0.5f, centerY - radius * 0.775f, centerX + radius * 0.1f, centerY - radius * 0.85f);
        // This stretch repeats control and end points used in drawBody, so the stroked edge traces
        // the body's left outline.
        path.quadTo(centerX - radius * 0.305f, centerY - radius * 0.91f, centerX - radius * 0.55f, centerY - radius * 0.555f);
        path.quadTo(centerX - radius * 0.675f, centerY - radius * 0.275f, centerX - radius * 0.6f, centerY - radius * 0.05f);
        path.quadTo(centerX - radius * 0.505f, centerY + radius * 0.15f, centerX - radius * 0.525f, centerY + radius * 0.385f);
        MathUtils.lineBelow(radius, 0.515f, centerY, path, centerX - radius * 0.582f);
        PathBuilder.moveBelow(radius, 0.45f, centerY, path, centerX - radius * 0.575f);
        path.quadTo(centerX - radius * 0.725f, centerY + radius * 0.385f, centerX - radius * 0.685f, centerY + radius * 0.355f);
        path.quadTo(centerX - radius * 0.805f, centerY + radius * 0.325f, centerX - radius * 0.785f, centerY + radius * 0.45f);
        path.quadTo(centerX - radius * 0.725f, centerY + radius * 0.655f, centerX - radius * 0.525f, centerY + radius * 0.715f);
        path.quadTo(centerX - radius * 0.375f, centerY + radius * 0.905f, centerX - radius * 0.175f, centerY + radius * 0.875f);
        PathBuilder.moveBelow(radius, 0.81f, centerY, path, centerX - radius * 0.17f);
        path.quadTo(centerX - radius * 0.16f, centerY + radius * 0.875f, centerX - radius * 0.125f, centerY + radius * 0.91f);
        path.quadTo(centerX - radius * 0.04f, centerY + radius * 1.02f, centerX + radius * 0.1f, centerY + radius * 0.91f);
        path.quadTo(centerX + radius * 0.225f, centerY + radius * 0.75f, centerX + radius * 0.225f, centerY + radius * 0.61f);
        path.quadTo(centerX + radius * 0.25f, centerY + radius * 0.505f, centerX + radius * 0.195f, centerY + radius * 0.3825f);
        path.quadTo(centerX + radius * 0.1f, centerY + radius * 0.29f, centerX - radius * 0.05f, centerY + radius * 0.3825f);
        path.quadTo(centerX - radius * 0.13f, centerY + radius * 0.475f, centerX - radius * 0.135f, centerY + radius * 0.505f);
        // The short strokes from here to the end add interior detail lines near the centre. Their
        // fractions mostly stay within ±0.3 of radius horizontally.
        PathBuilder.moveBelow(radius, 0.405f, centerY, path, centerX - radius * 0.235f);
        path.quadTo(centerX - radius * 0.175f, centerY + radius * 0.35f, centerX - radius * 0.08f, centerY + radius * 0.415f);
        PathBuilder.moveBelow(radius, 0.11f, centerY, path, centerX - radius * 0.275f);
        MathUtils.lineBelow(radius, 0.145f, centerY, path, centerX - radius * 0.245f);
        MathUtils.lineBelow(radius, 0.145f, centerY, path, centerX - radius * 0.165f);
        path.quadTo(centerX - radius * 0.15f, centerY + radius * 0.115f, centerX - radius * 0.13f, centerY + radius * 0.105f);
        path.quadTo(centerX - radius * 0.06f, centerY - radius * 0.02f, centerX - radius * 0.04f, centerY + radius * 0.1f);
        PathBuilder.moveBelow(radius, 0.11f, centerY, path, centerX - radius * 0.05f);
        MathUtils.lineBelow(radius, 0.11f, centerY, path, centerX + radius * 0.05f);
        path.quadTo(centerX + radius * 0.1f, centerY + radius * 0.11f, centerX + radius * 0.1f, centerY + radius * 0.15f);
        path.quadTo(centerX + radius * 0.1f, centerY + radius * 0.185f, centerX + radius * 0.01f, centerY + radius * 0.185f);
        PathBuilder.moveBelow(radius, 0.185f, centerY, path, centerX + radius * 0.02f);
        path.quadTo(centerX + radius * 0.02f, centerY + radius * 0.325f, centerX - radius * 0.13f, centerY + radius * 0.275f);
        path.quadTo(centerX - radius * 0.165f, centerY + radius * 0.3f, centerX - radius * 0.21f, centerY + radius * 0.305f);
        PathBuilder.moveAbove(radius, 0.125f, centerY, path, centerX - radius * 0.05f);
        path.quadTo(centerX + radius * 0.1f, centerY - radius * 0.05f, centerX + radius * 0.25f, centerY - radius * 0.085f);
        path.quadTo(centerX + radius * 0.485f, centerY - radius * 0.12f, centerX + radius * 0.527f, centerY - radius * 0.275f);
        // This curve reaches out to radius * 0.71 right and down to radius * 0.775 below the
        // centre, drawing an arc over the right-hand mouth part.
        PathBuilder.moveBelow(radius, 0.08f, centerY, path, centerX + radius * 0.405f);
        path.quadTo(centerX + radius * 0.71f, centerY + radius * 0.575f, centerX + radius * 0.205f, centerY + radius * 0.775f);
        PathBuilder.moveBelow(radius, 0.32f, centerY, path, centerX + radius * 0.515f);
        path.quadTo(centerX + radius * 0.55f, centerY + radius * 0.24f, centerX + radius * 0.6f, centerY + radius * 0.215f);
        path.quadTo(centerX + radius * 0.705f, centerY + radius * 0.15f, centerX + radius * 0.77f, centerY + radius * 0.275f);
        path.quadTo(centerX + radius * 0.795f, centerY + radius * 0.35f, centerX + radius * 0.735f, centerY + radius * 0.475f);
        path.quadTo(centerX + radius * 0.635f, centerY + radius * 0.675f, centerX + radius * 0.55f, centerY + radius * 0.695f);
        path.quadTo(centerX + radius * 0.475f, centerY + radius * 0.725f, centerX + radius * 0.445f, centerY + radius * 0.64f);
        PathBuilder.moveBelow(radius, 0.17f, centerY, path, centerX + radius * 0.465f);
        path.quadTo(centerX + radius * 0.525f, centerY + radius * 0.165f, centerX + radius * 0.55f, centerY + radius * 0.23f);
        // No close() is called, so every piece stays an open stroke.
        canvas.drawPath(path, paint);
    }

    public FaceView(Context context, IconConfig config) {
        // All state and configuration are held by BaseIconView.
        super(context, config);
    }
}
