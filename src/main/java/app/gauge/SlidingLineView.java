/*
 * Draws one white line, horizontal or vertical depending on which constructor built it, and slides
 * it back and forth with an endlessly reversing translate animation. mode records the constructor
 * and selects the line shape and animation direction. enabled and attached together decide whether
 * the animation runs: setRunning and onAttachedToWindow start it only when both hold and clear it
 * otherwise. onDraw skips the line while the view is disabled.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.motion.Activatable;

public final class SlidingLineView extends RelativeLayout implements Activatable {

    public final int length;
    public final int step;
    /**
     * A value of 0 draws the horizontal line in onDraw; any other value draws the vertical one.
     */
    public final int mode;
    public boolean enabled;
    public final TranslateAnimation slideAnimation;
    public boolean attached = false;

    @Override
    public final void setRunning(boolean active) {
        switch (mode) {
            case 0:
                enabled = active;
                if (attached) {
                    if (enabled) {
                        TranslateAnimation anim = slideAnimation;
                        if (anim != null) startAnimation(anim);
                    } else {
                        clearAnimation();
                    }
                }
                break;
            default:
                enabled = active;
                if (attached) {
                    if (enabled) {
                        TranslateAnimation anim2 = slideAnimation;
                        if (anim2 != null) startAnimation(anim2);
                    } else {
                        clearAnimation();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // super runs first, then attached is set, and the stored enabled flag decides whether the
        // animation starts or is cleared.
        TranslateAnimation anim = slideAnimation;
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                attached = true;
                if (enabled) {
                    if (anim != null) startAnimation(anim);
                } else {
                    clearAnimation();
                }
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                if (enabled) {
                    if (anim != null) startAnimation(anim);
                } else {
                    clearAnimation();
                }
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    /**
     * As a field initialiser this runs after super(ctx) and before either constructor body, so
     * both constructors can style it.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public final void onDraw(Canvas canvas) {
        Paint p = paint;
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                // A horizontal line at y 0 from step to length minus 2.5 steps. With dim 400, step
                // is 20 and the line runs from x 20 to 350; the animation supplies the vertical
                // movement.
                if (enabled)
                    canvas.drawLine(step, 0, length - step * 5 / 2f, 0, p);
                break;
            default:
                super.onDraw(canvas);
                // A vertical line at x = step running from step to length - step, where step comes
                // from dim and length from lineLength.
                if (enabled)
                    canvas.drawLine(step, step, step, length - step, p);
                break;
        }
    }

    public SlidingLineView(Context ctx, int dim, boolean active, float offset) {
        super(ctx);
        mode = 0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        length = dim;
        step = dim / 20;
        paint.setColor(Color.WHITE);
        enabled = active;
        // The float-argument TranslateAnimation takes absolute pixel deltas. Only Y moves here,
        // from step to offset - step, which is 20 to 280 for dim 400 and offset 300.
        slideAnimation = new TranslateAnimation(
                0,
                0,
                step,
                offset - step
        );
        // Eight seconds each way. REVERSE with INFINITE repeats makes the line travel back and
        // forth, and fillAfter false leaves no translation once the animation is cleared.
        slideAnimation.setDuration(8000);
        slideAnimation.setFillAfter(false);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setRepeatCount(Animation.INFINITE);
    }

    public SlidingLineView(Context ctx, int dim, int lineLength, boolean active, float offset) {
        super(ctx);
        mode = 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        length = lineLength;
        step = dim / 20;
        paint.setColor(Color.WHITE);
        enabled = active;
        // Only X moves, from a quarter step to offset minus 3.5 steps. With dim 400 and offset 300
        // that is 5 to 230.
        slideAnimation = new TranslateAnimation(
                (float) step / 4,
                offset - step * 7 / 2f,
                0,
                0
        );
        slideAnimation.setDuration(8000);
        slideAnimation.setFillAfter(false);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setRepeatCount(Animation.INFINITE);
    }
}
