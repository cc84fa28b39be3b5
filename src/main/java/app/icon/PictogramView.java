/*
 * Draws one mirror-symmetric pictogram in three styles: two colours, one colour with cut-out
 * stripes, and a gradient. All of them share the inherited path, paint, centerX, centerY and
 * radius. Each drawing override first sets the centre and makes radius half of size, so every
 * coordinate is a fraction of radius from the centre. buildOutlinePath, drawStripes and
 * drawDetails read those fields and the path's current contents, so they only work after the
 * centre and radius are set and in the order their callers use. drawGradient ends by resetting the
 * paint, so the next draw does not keep its shader.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import base.BaseIconView;

public final class PictogramView extends BaseIconView {

    public PictogramView(Context ctx, IconConfig config) { super(ctx, config); }

    /**
     * The canvas argument is not read; the method only applies a colour preset through the base
     * class with fixed arguments.
     */
    @Override
    public void setColorForIP13(Canvas canvas) {
        applyColorPreset(41, 0);
    }

    /**
     * Rebuilds the body contour from the current centerX, centerY and radius, so callers must set
     * those first. reset empties the path but keeps its fill type. Every left-side point has a
     * right-side twin with its x factor negated. For example, at radius 100 and centre (100,100),
     * the top point is at y 0.5, the bottom-left point at y 156.5, and the widest on-curve points
     * at x 53.5 and 146.5.
     */
    public final void buildOutlinePath() {

        path.reset();
        path.moveTo(centerX + radius * 0.25f, centerY + radius * 0.535f);
        path.quadTo(centerX, centerY + radius * 0.575f, centerX - radius * 0.25f, centerY + radius * 0.565f);
        // The left side rises straight by 0.1 radius; on the right, close() joins (0.25, 0.465)
        // back to the start at (0.25, 0.535).
        path.lineTo(centerX - radius * 0.25f, centerY + radius * 0.465f);
        path.quadTo(centerX - radius * 0.335f, centerY + radius * 0.435f, centerX - radius * 0.325f, centerY + radius * 0.275f);
        path.quadTo(centerX - radius * 0.35f, centerY + radius * 0.125f, centerX - radius * 0.465f, centerY - radius * 0.05f);
        // A quadratic curve stays inside the triangle formed by its endpoints and control, so the
        // control at 0.725 bulges the flank outward without it ever reaching 0.725 radius.
        path.quadTo(centerX - radius * 0.725f, centerY - radius * 0.45f, centerX - radius * 0.465f, centerY - radius * 0.785f);
        path.quadTo(centerX - radius * 0.305f, centerY - radius * 0.965f, centerX - radius * 0.1f, centerY - radius * 0.995f);
        path.quadTo(centerX, centerY - radius * 1.01f, centerX + radius * 0.1f, centerY - radius * 0.995f);
        path.quadTo(centerX + radius * 0.305f, centerY - radius * 0.965f, centerX + radius * 0.465f, centerY - radius * 0.785f);
        path.quadTo(centerX + radius * 0.725f, centerY - radius * 0.45f, centerX + radius * 0.465f, centerY - radius * 0.05f);
        path.quadTo(centerX + radius * 0.35f, centerY + radius * 0.125f, centerX + radius * 0.325f, centerY + radius * 0.275f);
        path.quadTo(centerX + radius * 0.335f, centerY + radius * 0.435f, centerX + radius * 0.25f, centerY + radius * 0.465f);

        path.close();
    }

    /**
     * Fills the body in primaryColor, then draws the inner lines and the bottom bands in
     * secondaryColor, resetting the path before each shape so each draw shows only that shape. The
     * body repeats buildOutlinePath point for point, so a change to the outline must be made in
     * both places.
     */
    @Override
    public final void drawTwoTone(Canvas canvas) {

        // primaryColor must be six or eight hex digits without a hash, e.g. "1E88E5" becomes
        // "#1E88E5"; anything else makes parseColor throw IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + primaryColor));

        centerX = bounds.centerX();
        centerY = bounds.centerY();
        radius = size * 0.5f;

        path.reset();
        path.moveTo(centerX + radius * 0.25f, centerY + radius * 0.535f);
        path.quadTo(centerX, centerY + radius * 0.575f, centerX - radius * 0.25f, centerY + radius * 0.565f);
        path.lineTo(centerX - radius * 0.25f, centerY + radius * 0.465f);
        path.quadTo(centerX - radius * 0.335f, centerY + radius * 0.435f, centerX - radius * 0.325f, centerY + radius * 0.275f);
        path.quadTo(centerX - radius * 0.35f, centerY + radius * 0.125f, centerX - radius * 0.465f, centerY - radius * 0.05f);
        path.quadTo(centerX - radius * 0.725f, centerY - radius * 0.45f, centerX - radius * 0.465f, centerY - radius * 0.785f);
        path.quadTo(centerX - radius * 0.305f, centerY - radius * 0.965f, centerX - radius * 0.1f, centerY - radius * 0.995f);
        path.quadTo(centerX, centerY - radius * 1.01f, centerX + radius * 0.1f, centerY - radius * 0.995f);
        path.quadTo(centerX + radius * 0.305f, centerY - radius * 0.965f, centerX + radius * 0.465f, centerY - radius * 0.785f);
        path.quadTo(centerX + radius * 0.725f, centerY - radius * 0.45f, centerX + radius * 0.465f, centerY - radius * 0.05f);
        path.quadTo(centerX + radius * 0.35f, centerY + radius * 0.125f, centerX + radius * 0.325f, centerY + radius * 0.275f);
        path.quadTo(centerX + radius * 0.335f, centerY + radius * 0.435f, centerX + radius * 0.25f, centerY + radius * 0.465f);
        path.close();

        // The body uses whatever style the paint currently has, because FILL is only set further
        // down.
        canvas.drawPath(path, paint);

//линии и полоска
        paint.setStrokeWidth(size / 100f);
        // The stroke width set just above is a hundredth of size, 2 px at size 200, and it applies
        // to the open lines below.
        paint.setColor(Color.parseColor("#" + secondaryColor));
        path.reset();

        path.moveTo(centerX + radius * -0.185f, centerY - radius * 0.2f);
        path.lineTo(centerX + radius * -0.06f, centerY + radius * 0.4f);
        canvas.drawPath(path, paint);
        path.reset();

        path.moveTo(centerX + radius * 0.185f, centerY - radius * 0.2f);
        path.lineTo(centerX + radius * 0.06f, centerY + radius * 0.4f);
        canvas.drawPath(path, paint);
        path.reset();

        // Five arcs whose controls at -0.365 rise above endpoints near -0.29, giving a scalloped
        // line from x -0.22 to 0.21.
        path.moveTo(centerX + radius * -0.22f, centerY - radius * 0.285f);
        path.quadTo(centerX + radius * -0.175f, centerY - radius * 0.365f, centerX + radius * -0.14f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * -0.095f, centerY - radius * 0.365f, centerX + radius * -0.05f, centerY - radius * 0.295f);
        path.quadTo(centerX, centerY - radius * 0.365f, centerX + radius * 0.04f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * 0.07f, centerY - radius * 0.365f, centerX + radius * 0.12f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * 0.165f, centerY - radius * 0.365f, centerX + radius * 0.21f, centerY - radius * 0.285f);
        canvas.drawPath(path, paint);

//полоски
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + secondaryColor));

        // The first band's top edge cannot rise above y 0.585, while the body's bottom curve
        // cannot pass its control at 0.575, so the bands never touch the body.
        path.reset();
        path. moveTo(centerX + radius * -0.25f, centerY + radius * 0.615f);
        path.lineTo(centerX + radius * -0.25f, centerY + radius * 0.685f);
        path.quadTo(centerX, centerY + radius * 0.695f, centerX + radius * 0.25f, centerY + radius * 0.65f);
        path.lineTo(centerX + radius * 0.25f, centerY + radius * 0.585f);
        path.quadTo(centerX, centerY + radius * 0.625f, centerX + radius * -0.25f, centerY + radius * 0.615f);
        path.close();

        paint.setColor(Color.parseColor("#" + secondaryColor));
        canvas.drawPath(path, paint);

        path.reset();
        path. moveTo(centerX + radius * -0.25f, centerY + radius * 0.73f);
        path.lineTo(centerX + radius * -0.25f, centerY + radius * 0.8f);
        path.quadTo(centerX, centerY + radius * 0.81f, centerX + radius * 0.25f, centerY + radius * 0.765f);
        path.lineTo(centerX + radius * 0.25f, centerY + radius * 0.7f);
        path.quadTo(centerX, centerY + radius * 0.74f, centerX + radius * -0.25f, centerY + radius * 0.73f);
        path.close();

        paint.setColor(Color.parseColor("#" + secondaryColor));
        canvas.drawPath(path, paint);

        // This shape ends at its own start point, so the fill encloses it even without close().
        path.reset();
        path. moveTo(centerX + radius * -0.225f, centerY + radius * 0.84f);
        path.quadTo(centerX, centerY + radius * 0.865f, centerX + radius * 0.225f, centerY + radius * 0.815f);
        path.quadTo(centerX + radius * 0.265f, centerY + radius * 0.815f, centerX + radius * 0.25f, centerY + radius * 0.85f);
        path.lineTo(centerX + radius * 0.2f, centerY + radius * 0.915f);
        path.quadTo(centerX + radius * 0.135f, centerY + radius * 0.905f, centerX + radius * 0.1f, centerY + radius * 0.995f);
        path.lineTo(centerX + radius * -0.09f, centerY + radius * 0.995f);
        path.quadTo(centerX + radius * -0.15f, centerY + radius * 0.905f, centerX + radius * -0.195f, centerY + radius * 0.905f);
        path.lineTo(centerX + radius * -0.225f, centerY + radius * 0.875f);
        path.quadTo(centerX + radius * -0.25f, centerY + radius * 0.85f, centerX + radius * -0.225f, centerY + radius * 0.84f);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the body in primaryColor with the stripes cut out, then adds the bottom bands in the
     * same colour.
     */
    @Override
    public final void drawPlain(Canvas canvas) {
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        radius = size * 0.5f;

        paint.setColor(Color.parseColor("#" + primaryColor));
        paint.setStyle(Paint.Style.FILL);

        // полоски добавляются к контуру без сброса и вырезаются из него (EVEN_ODD)
        buildOutlinePath();
        // The EVEN_ODD fill type set by drawStripes stays on the shared path through later resets,
        // so drawDetails also fills with it; its bands do not overlap one another, so they still
        // fill solid.
        drawStripes(canvas);
        drawDetails(canvas);
    }

    /**
     * Appends three stripe contours to whatever the path holds and fills the whole path. It never
     * resets, so the result depends on the caller: drawPlain leaves the body in the path, while
     * drawGradient empties it first.
     */
    public final void drawStripes(Canvas canvas) {

        path.setFillType(Path.FillType.EVEN_ODD);

        // Each slanted stripe is a sliver about 0.005 radius wide: down one edge and back up a
        // parallel edge, closed implicitly by the fill.
        path.moveTo(centerX + radius * -0.185f, centerY - radius * 0.2f);
        path.lineTo(centerX + radius * -0.06f, centerY + radius * 0.4f);
        path.lineTo(centerX + radius * -0.055f, centerY + radius * 0.395f);
        path.lineTo(centerX + radius * -0.18f, centerY - radius * 0.205f);

        path.moveTo(centerX + radius * 0.185f, centerY - radius * 0.2f);
        path.lineTo(centerX + radius * 0.06f, centerY + radius * 0.4f);
        path.lineTo(centerX + radius * 0.065f, centerY + radius * 0.405f);
        path.lineTo(centerX + radius * 0.19f, centerY - radius * 0.195f);

        // The top edge uses controls at -0.355 and the return edge controls at -0.35, with
        // endpoints 0.015 radius lower, giving a thin wavy band.
        path.moveTo(centerX + radius * -0.22f, centerY - radius * 0.285f);
        path.quadTo(centerX + radius * -0.175f, centerY - radius * 0.355f, centerX + radius * -0.14f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * -0.095f, centerY - radius * 0.355f, centerX + radius * -0.05f, centerY - radius * 0.295f);
        path.quadTo(centerX, centerY - radius * 0.355f, centerX + radius * 0.04f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * 0.07f, centerY - radius * 0.355f, centerX + radius * 0.12f, centerY - radius * 0.295f);
        path.quadTo(centerX + radius * 0.165f, centerY - radius * 0.355f, centerX + radius * 0.21f, centerY - radius * 0.285f);
        path.lineTo(centerX + radius * 0.21f, centerY - radius * 0.27f);
        path.quadTo(centerX + radius * 0.165f, centerY - radius * 0.35f, centerX + radius * 0.12f, centerY - radius * 0.28f);
        path.quadTo(centerX + radius * 0.07f, centerY - radius * 0.35f, centerX + radius * 0.04f, centerY - radius * 0.28f);
        path.quadTo(centerX, centerY - radius * 0.35f, centerX + radius * -0.05f, centerY - radius * 0.28f);
        path.quadTo(centerX + radius * -0.095f, centerY - radius * 0.35f, centerX + radius * -0.14f, centerY - radius * 0.28f);
        path.quadTo(centerX + radius * -0.175f, centerY - radius * 0.35f, centerX + radius * -0.22f, centerY - radius * 0.27f);
        path.close();

        canvas.drawPath(path, paint);
    }
    /**
     * Draws after each band is added without resetting, so the first band is filled three times
     * and the second twice.
     */
    public final void drawDetails(Canvas canvas) {

        paint.setStrokeWidth(size / 250f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + primaryColor));

        // фигуры копятся в одном пути, сброс только в начале
        path.reset();
        path. moveTo(centerX + radius * -0.25f, centerY + radius * 0.615f);
        path.lineTo(centerX + radius * -0.25f, centerY + radius * 0.685f);
        path.quadTo(centerX, centerY + radius * 0.695f, centerX + radius * 0.25f, centerY + radius * 0.65f);
        path.lineTo(centerX + radius * 0.25f, centerY + radius * 0.585f);
        path.quadTo(centerX, centerY + radius * 0.625f, centerX + radius * -0.25f, centerY + radius * 0.615f);
        path.close();
        canvas.drawPath(path, paint);

        path. moveTo(centerX + radius * -0.25f, centerY + radius * 0.73f);
        path.lineTo(centerX + radius * -0.25f, centerY + radius * 0.8f);
        path.quadTo(centerX, centerY + radius * 0.81f, centerX + radius * 0.25f, centerY + radius * 0.765f);
        path.lineTo(centerX + radius * 0.25f, centerY + radius * 0.7f);
        path.quadTo(centerX, centerY + radius * 0.74f, centerX + radius * -0.25f, centerY + radius * 0.73f);
        path.close();
        canvas.drawPath(path, paint);

        path. moveTo(centerX + radius * -0.225f, centerY + radius * 0.84f);
        path.quadTo(centerX, centerY + radius * 0.865f, centerX + radius * 0.225f, centerY + radius * 0.815f);
        path.quadTo(centerX + radius * 0.265f, centerY + radius * 0.815f, centerX + radius * 0.25f, centerY + radius * 0.85f);
        path.lineTo(centerX + radius * 0.2f, centerY + radius * 0.915f);
        path.quadTo(centerX + radius * 0.135f, centerY + radius * 0.905f, centerX + radius * 0.1f, centerY + radius * 0.995f);
        path.lineTo(centerX + radius * -0.09f, centerY + radius * 0.995f);
        path.quadTo(centerX + radius * -0.15f, centerY + radius * 0.905f, centerX + radius * -0.195f, centerY + radius * 0.905f);
        path.lineTo(centerX + radius * -0.225f, centerY + radius * 0.875f);
        path.quadTo(centerX + radius * -0.25f, centerY + radius * 0.85f, centerX + radius * -0.225f, centerY + radius * 0.84f);
        canvas.drawPath(path, paint);
    }
/**
 * Fills the body before setShader is called, so within this call only the bands and the stripes
 * are drawn with the shader.
 */
@Override
public final void drawGradient(Canvas canvas) {
    // The gradient axis is horizontal, 0.3 of size to either side of the centre, e.g. x 40 to 160
    // at size 200 with centre x 100.
    float left = bounds.centerX() - size * 0.3f;
    float top = bounds.centerY();
    float right = bounds.centerX() + size * 0.3f;
    float bottom = bounds.centerY();

    setupGradient(left, top, right, bottom, 0.4f, 0.6f);

    // 1. Основной цвет
    paint.setColor(Color.parseColor("#" + primaryColor));

    // 2. Центр и радиус
    centerX = bounds.centerX();
    centerY = bounds.centerY();
    radius = size * 0.5f;

    // 3. Путь
    buildOutlinePath();
    // This is a reference to the shared path, not a copy, so the resets further down empty the
    // same object.
    Path pathToDrawBody = this.path;

    // 4. Отрисовка основной фигуры
    canvas.drawPath(pathToDrawBody, paint);

    // 5. Накладываем шейдер и рисуем детали
    paint.setShader(shader);
    // Once a shader is set, fills take their colours from it, and only the alpha of the colour
    // that drawDetails sets is kept.
    drawDetails(canvas);

// 6. Полоски
    path.reset();
    // The path is reset just above, so here the stripes are drawn alone instead of being cut out
    // of the body as in drawPlain.
    drawStripes(canvas);

// 7. Детали ещё раз поверх полосок

    drawDetails(canvas);

//reset
    paint.reset();
    // reset returns every paint setting to its default, clearing the shader and anti-aliasing
    // along with the rest, so anti-aliasing is turned back on here.
    paint.setAntiAlias(true);
}

@Override
public final void onDraw(Canvas canvas) {
    // Whatever super.onDraw paints lies beneath what drawIcon paints afterwards.
    super.onDraw(canvas);
    drawIcon(canvas);
}
}
