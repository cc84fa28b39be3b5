/*
 * Paints a square icon of bevelled tiles onto a Canvas, with every path coordinate a fraction of
 * size measured from bounds. drawDetails lays down the left column, the upper-right tiles, a
 * centre tile and two notched pieces, and drawBackdrop adds the bottom row of three. drawGradient
 * and drawPlain both call these two in that order, and drawGradient attaches a shader between
 * them. drawTwoTone paints only the inner squares, with the bottom row in secondaryColor. Every
 * method rewrites the shared paint, path, step and offset fields, so paint colour and style carry
 * over from one call to the next.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import base.BaseIconView;

/**
 * Declares no fields of its own: paint, path, bounds, size, step, offset, the colour strings and
 * shader are all inherited from BaseIconView.
 */
public final class GlyphIcon extends BaseIconView {
    /**
     * Draws the detail tiles in plain colours, then the bottom row through the shader, and finally
     * resets the paint so no shader, colour or style carries into the next draw.
     */
    @Override
    public final void drawGradient(Canvas canvas) {
        // Every colour here is built with Color.parseColor, which throws IllegalArgumentException
        // on a malformed string. primaryColor must therefore be exactly six hex digits: "#B3" plus
        // six digits is a valid #AARRGGBB, but eight digits would give ten after "#B3".
        this.setupGradient(
                bounds.centerX(), bounds.centerY(),
                bounds.centerX() + size * 0.4f, bounds.centerY() + size * 0.3f,
                0.0f, 1.0f
        );
        this.paint.setColor(Color.parseColor("#" + this.primaryColor));
        // drawDetails sets its own colour and style before each tile and runs before the shader is
        // attached, so its tiles take their colours from primaryColor directly.
        this.drawDetails(canvas);
        // Attached only now, so the shader reaches drawBackdrop's row but not the tiles already
        // drawn. While a shader is set, Android keeps only the alpha of the paint colour, so the
        // #B3 frames stay translucent but take their RGB from the gradient. Moving this line above
        // drawDetails would shade every tile.
        this.paint.setShader(shader);
        this.drawBackdrop(canvas);
        // reset also clears the shader and restores the default style and colour, and it turns
        // anti-aliasing off, which is why the next line switches it back on.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Ignores the canvas and only forwards the fixed pair 10 and 45 to applyColorPreset.
     */
    @Override
    public void setColorForIP13(Canvas canvas) {
        this.applyColorPreset(10, 45);
    }

    /**
     * Draws only the opaque inner square of each tile, without the translucent frames or bevel
     * strokes, which gives flat tiles in two colours.
     */
    @Override
    public final void drawTwoTone(Canvas canvas) {
        // Bottom row in secondaryColor, with step 0.25·size spacing three squares. With size 100
        // and bounds at the origin they span x 29.5–46.1, 54.5–71.1 and 79.5–96.1, all at y
        // 79–95.8.
        for (int i = 0; i < 3; i++) {
            step = size * 0.25f;
            paint.setColor(Color.parseColor("#" + secondaryColor));
            path.reset();
            path.moveTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.79f);
            path.lineTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.79f);
            canvas.drawPath(path, paint);
        }

        // Left column in primaryColor: four squares 25 units apart at size 100, at y 4–20.8,
        // 29–45.8, 54–70.8 and 79–95.8.
        for (int i = 0; i < 4; i++) {
            offset = size * 0.25f;
            paint.setColor(Color.parseColor("#" + primaryColor));
            path.reset();
            path.moveTo(bounds.left + size * 0.04f, bounds.top + size * 0.04f + offset * i);
            path.lineTo(bounds.left + size * 0.04f, bounds.top + size * 0.208f + offset * i);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.208f + offset * i);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.04f + offset * i);
            canvas.drawPath(path, paint);
        }

        // No colour is set in this loop, so these tiles keep the primaryColor colour left by the
        // previous loop. Moving this block above it would change their colour. Paint style is not
        // set anywhere in this method, so tiles use whatever style the paint last had.
        for (int i = 0; i < 2; i++) {
            // step moves the second square left: at size 100 they cover x 66–81.7 and 42–57.7,
            // both at y 18.5–35.
            step = size * 0.24f;
            offset = size * 0.245f;
            path.reset();
            path.moveTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.185f);
            path.lineTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.185f);
            canvas.drawPath(path, paint);
        }

        // Single square 0.24·size below the first upper-right one: y 42.5–59 at size 100.
        offset = size * 0.24f;
        path.reset();
        path.moveTo(bounds.left + size * 0.66f, bounds.top + size * 0.185f + offset);
        path.lineTo(bounds.left + size * 0.66f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.185f + offset);
        canvas.drawPath(path, paint);

        // Centre square, using the bottom-row coordinates shifted up by 0.255·size: x 29.5–46.1, y
        // 53.5–70.3 at size 100.
        offset = size * 0.255f;
        path.reset();
        path.moveTo(bounds.left + size * 0.295f, bounds.top + size * 0.79f - offset);
        path.lineTo(bounds.left + size * 0.295f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.79f - offset);
        canvas.drawPath(path, paint);

        // Notched top piece that starts 0.255·size right of the left column (x 29.5 at size 100).
        // It runs down to y 20.8 as far as x 37, then only down to y 14 out to x 46.
        step = size * 0.255f;
        path.reset();
        path.moveTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.04f);
        path.lineTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.37f, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.37f, bounds.top + size * 0.14f);
        path.lineTo(bounds.left + size * 0.46f, bounds.top + size * 0.14f);
        path.lineTo(bounds.left + size * 0.46f, bounds.top + size * 0.04f);
        canvas.drawPath(path, paint);

        // Notched piece measured from bounds.right. At size 100 it is full height, y 54–70.6,
        // between right−13 and right−4, plus a lower band y 63.8–70.6 out to right−21.
        path.reset();
        path.moveTo(bounds.right - size * 0.04f, bounds.top + size * 0.54f);
        path.lineTo(bounds.right - size * 0.04f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.638f);
        path.lineTo(bounds.right - size * 0.13f, bounds.top + size * 0.638f);
        path.lineTo(bounds.right - size * 0.13f, bounds.top + size * 0.54f);
        canvas.drawPath(path, paint);
    }

    /**
     * Makes the same two passes as drawGradient without attaching a shader. Unlike drawGradient,
     * it leaves the paint as drawBackdrop left it: stroke style with the opaque primary colour.
     */
    @Override
    public final void drawPlain(Canvas canvas) {
        this.drawDetails(canvas);
        this.drawBackdrop(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing runs first, so anything drawIcon paints lands on top of it.
        super.onDraw(canvas);
        this.drawIcon(canvas);
    }

    /**
     * Passes both arguments straight to BaseIconView; no drawing state is prepared here.
     */
    public GlyphIcon(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    /**
     * Builds each tile in three layers: a translucent square, an opaque square inset by about
     * 0.04·size, and open stroked paths that join frame corners to inner corners to suggest a
     * bevel. Colour and style are set again before every tile because the previous tile ends in
     * stroke style.
     */
    public final void drawDetails(Canvas canvas) {
        // Left column of four, with offset 0.25·size moving each tile down. At size 100, tile 2
        // has its frame at y 50.5–74.8 and its inner square at y 54–70.8.
        for (int index = 0; index < 4; index++) {
            this.offset = this.size * 0.25F;
            // The #B3 alpha prefix makes the frame partly transparent; the opaque square drawn
            // next covers its middle.
            this.paint.setColor(Color.parseColor("#B3" + this.primaryColor));
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(this.bounds.left + this.size * 0.001F, this.bounds.top + this.size * 0.005F + offset * index);
            this.path.lineTo(this.bounds.left + this.size * 0.001F, this.bounds.top + this.size * 0.248F + offset * index);
            this.path.lineTo(this.bounds.left + this.size * 0.248F, this.bounds.top + this.size * 0.248F + offset * index);
            this.path.lineTo(this.bounds.left + this.size * 0.248F, this.bounds.top + this.size * 0.005F + offset * index);
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#" + primaryColor));
            path.reset();
            path.moveTo(bounds.left + size * 0.04f, bounds.top + size * 0.04f + offset * index);
            path.lineTo(bounds.left + size * 0.04f, bounds.top + size * 0.208f + offset * index);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.208f + offset * index);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.04f + offset * index);
            canvas.drawPath(path, paint);
            // The stroke keeps the opaque colour set for the inner square. The two open paths draw
            // bevel lines along the top and bottom edges only, so the sides stay unstroked.
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(bounds.left + size * 0.001f, bounds.top + size * 0.005f + offset * index);
            path.lineTo(bounds.left + size * 0.04f, bounds.top + size * 0.04f + offset * index);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.04f + offset * index);
            path.lineTo(bounds.left + size * 0.248f, bounds.top + size * 0.005f + offset * index);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(bounds.left + size * 0.001f, bounds.top + size * 0.249f + offset * index);
            path.lineTo(bounds.left + size * 0.04f, bounds.top + size * 0.208f + offset * index);
            path.lineTo(bounds.left + size * 0.21f, bounds.top + size * 0.208f + offset * index);
            path.lineTo(bounds.left + size * 0.248f, bounds.top + size * 0.249f + offset * index);
            canvas.drawPath(path, paint);
        }

        // Two upper-right tiles, with step 0.24·size moving the second one left. At size 100 the
        // frames cover x 62.5–85.5 and 38.5–61.5, both at y 15–38.
        for (int i = 0; i < 2; i++) {
            step = size * 0.24f;
            offset = size * 0.245f;
            paint.setColor(Color.parseColor("#B3" + primaryColor));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(bounds.left + size * 0.625f - step * i, bounds.top + size * 0.15f);
            path.lineTo(bounds.left + size * 0.625f - step * i, bounds.top + size * 0.38f);
            path.lineTo(bounds.left + size * 0.855f - step * i, bounds.top + size * 0.38f);
            path.lineTo(bounds.left + size * 0.855f - step * i, bounds.top + size * 0.15f);
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#" + primaryColor));
            path.reset();
            path.moveTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.185f);
            path.lineTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.185f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(bounds.left + size * 0.625f - step * i, bounds.top + size * 0.151f);
            path.lineTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.185f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.185f);
            path.lineTo(bounds.left + size * 0.855f - step * i, bounds.top + size * 0.151f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(bounds.left + size * 0.625f - step * i, bounds.top + size * 0.38f);
            path.lineTo(bounds.left + size * 0.66f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.817f - step * i, bounds.top + size * 0.35f);
            path.lineTo(bounds.left + size * 0.855f - step * i, bounds.top + size * 0.38f);
            canvas.drawPath(path, paint);
        }

        // One tile 0.24·size below the first upper-right tile: its frame sits at y 39–62 at size
        // 100, leaving a one-unit gap under the tile above.
        offset = size * 0.24f;
        paint.setColor(Color.parseColor("#B3" + primaryColor));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(bounds.left + size * 0.625f, bounds.top + size * 0.15f + offset);
        path.lineTo(bounds.left + size * 0.625f, bounds.top + size * 0.38f + offset);
        path.lineTo(bounds.left + size * 0.855f, bounds.top + size * 0.38f + offset);
        path.lineTo(bounds.left + size * 0.855f, bounds.top + size * 0.15f + offset);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + primaryColor));
        path.reset();
        path.moveTo(bounds.left + size * 0.66f, bounds.top + size * 0.185f + offset);
        path.lineTo(bounds.left + size * 0.66f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.185f + offset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(bounds.left + size * 0.625f, bounds.top + size * 0.151f + offset);
        path.lineTo(bounds.left + size * 0.66f, bounds.top + size * 0.185f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.185f + offset);
        path.lineTo(bounds.left + size * 0.855f, bounds.top + size * 0.151f + offset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(bounds.left + size * 0.625f, bounds.top + size * 0.38f + offset);
        path.lineTo(bounds.left + size * 0.66f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.817f, bounds.top + size * 0.35f + offset);
        path.lineTo(bounds.left + size * 0.855f, bounds.top + size * 0.38f + offset);
        canvas.drawPath(path, paint);

        // Centre tile, reusing the bottom-row numbers shifted up by 0.255·size: frame x 25.6–49.5,
        // y 49.5–74.4 at size 100.
        offset = size * 0.255f;
        paint.setColor(Color.parseColor("#B3" + primaryColor));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(bounds.left + size * 0.256f, bounds.top + size * 0.75f - offset);
        path.lineTo(bounds.left + size * 0.256f, bounds.top + size * 0.999f - offset);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.999f - offset);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.75f - offset);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + primaryColor));
        path.reset();
        path.moveTo(bounds.left + size * 0.295f, bounds.top + size * 0.79f - offset);
        path.lineTo(bounds.left + size * 0.295f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.79f - offset);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(bounds.left + size * 0.256f, bounds.top + size * 0.751f - offset);
        path.lineTo(bounds.left + size * 0.295f, bounds.top + size * 0.79f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.79f - offset);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.751f - offset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(bounds.left + size * 0.256f, bounds.top + size * 0.999f - offset);
        path.lineTo(bounds.left + size * 0.295f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.461f, bounds.top + size * 0.958f - offset);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.999f - offset);
        canvas.drawPath(path, paint);

        // Notched top tile right of the left column, where step sets only its left edge and the
        // right edges use fixed fractions. Its bottom bevel stops at the notch (x 37.6 at size
        // 100), because beyond that point the frame steps up to y 14.3.
        step = size * 0.255f;
        paint.setColor(Color.parseColor("#B3" + primaryColor));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(bounds.left + size * 0.001f + step, bounds.top + size * 0.005f);
        path.lineTo(bounds.left + size * 0.001f + step, bounds.top + size * 0.248f);
        path.lineTo(bounds.left + size * 0.376f, bounds.top + size * 0.248f);
        path.lineTo(bounds.left + size * 0.376f, bounds.top + size * 0.143f);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.143f);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.005f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + primaryColor));
        path.reset();
        path.moveTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.04f);
        path.lineTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.37f, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.37f, bounds.top + size * 0.14f);
        path.lineTo(bounds.left + size * 0.46f, bounds.top + size * 0.14f);
        path.lineTo(bounds.left + size * 0.46f, bounds.top + size * 0.04f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(bounds.left + size * 0.001f + step, bounds.top + size * 0.005f);
        path.lineTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.04f);
        path.lineTo(bounds.left + size * 0.46f, bounds.top + size * 0.04f);
        path.lineTo(bounds.left + size * 0.495f, bounds.top + size * 0.005f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(bounds.left + size * 0.001f + step, bounds.top + size * 0.248f);
        path.lineTo(bounds.left + size * 0.04f + step, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.37f, bounds.top + size * 0.208f);
        path.lineTo(bounds.left + size * 0.376f, bounds.top + size * 0.248f);
        canvas.drawPath(path, paint);
        // Notched right-hand tile measured from bounds.right, so it follows the right edge
        // whatever the width. At size 100 its frame spans y 50.9–74.3 from right−13.6 to
        // right−0.1, plus a lower band y 63–74.3 out to right−24.8.
        paint.setColor(Color.parseColor("#B3" + primaryColor));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(bounds.right - size * 0.001f, bounds.top + size * 0.509f);
        path.lineTo(bounds.right - size * 0.001f, bounds.top + size * 0.743f);
        path.lineTo(bounds.right - size * 0.248f, bounds.top + size * 0.743f);
        path.lineTo(bounds.right - size * 0.248f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.136f, bounds.top + size * 0.63f);
        path.lineTo(bounds.right - size * 0.136f, bounds.top + size * 0.509f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + primaryColor));
        path.reset();
        path.moveTo(bounds.right - size * 0.04f, bounds.top + size * 0.54f);
        path.lineTo(bounds.right - size * 0.04f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.706f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.638f);
        path.lineTo(bounds.right - size * 0.13f, bounds.top + size * 0.638f);
        path.lineTo(bounds.right - size * 0.13f, bounds.top + size * 0.54f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Here the bevel runs down the right side instead of across the top and bottom: from the
        // outer top-right corner to the inner square, down its right edge and back out at the
        // bottom.
        path.moveTo(bounds.right - size * 0.001f, bounds.top + size * 0.509f);
        path.lineTo(bounds.right - size * 0.04f, bounds.top + size * 0.54f);
        path.lineTo(bounds.right - size * 0.04f, bounds.top + size * 0.707f);
        path.lineTo(bounds.right - size * 0.001f, bounds.top + size * 0.743f);
        canvas.drawPath(path, paint);
        path.reset();
        // A single diagonal joining the frame's lower-left corner to the inner square's lower-left
        // corner.
        path.moveTo(bounds.right - size * 0.248f, bounds.top + size * 0.743f);
        path.lineTo(bounds.right - size * 0.21f, bounds.top + size * 0.707f);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the bottom row of three tiles in the same three-layer pattern as drawDetails.
     * drawGradient calls it after attaching the shader, so these are the tiles the gradient
     * reaches.
     */
    public final void drawBackdrop(Canvas canvas) {
        // step 0.25·size spaces the tiles: at size 100 the frames cover x 25.6–49.5, 50.6–74.5 and
        // 75.6–99.5, all at y 75–99.9.
        for (int i = 0; i < 3; i++) {
            step = size * 0.25f;
            paint.setColor(Color.parseColor("#B3" + primaryColor));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(bounds.left + size * 0.256f + step * i, bounds.top + size * 0.75f);
            path.lineTo(bounds.left + size * 0.256f + step * i, bounds.top + size * 0.999f);
            path.lineTo(bounds.left + size * 0.495f + step * i, bounds.top + size * 0.999f);
            path.lineTo(bounds.left + size * 0.495f + step * i, bounds.top + size * 0.75f);
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#" + primaryColor));
            path.reset();
            path.moveTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.79f);
            path.lineTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.79f);
            canvas.drawPath(path, paint);
            // The stroke style set here persists into the next iteration until that iteration sets
            // fill again before its frame.
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(bounds.left + size * 0.256f + step * i, bounds.top + size * 0.751f);
            path.lineTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.79f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.79f);
            path.lineTo(bounds.left + size * 0.495f + step * i, bounds.top + size * 0.751f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(bounds.left + size * 0.256f + step * i, bounds.top + size * 0.999f);
            path.lineTo(bounds.left + size * 0.295f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.461f + step * i, bounds.top + size * 0.958f);
            path.lineTo(bounds.left + size * 0.495f + step * i, bounds.top + size * 0.999f);
            canvas.drawPath(path, paint);
        }
    }
}
