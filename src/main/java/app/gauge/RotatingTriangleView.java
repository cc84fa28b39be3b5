/*
 * Draws three filled triangles around the centre of the tile in one colour, and can spin the whole
 * view with an endless rotation. setRunning records whether the view should spin, and starts or
 * clears the animation at once only while attached. onAttachedToWindow replays the recorded state,
 * so a request made while detached takes effect on attach. The colour string is reapplied on each
 * draw, and setText redraws only when attached. Touches go to a TileTouchHandler built with the
 * full width and height.
 */
package app.gauge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import util.MathUtils;
import colors.ColorUtils;
import app.motion.Activatable;
import app.style.TextStyleable;
import app.tiles.TileTouchHandler;

public final class RotatingTriangleView extends RelativeLayout implements Activatable, TextStyleable {

    public static final int DEFAULT_MODE = 0;

    public String text;
    public final Paint paint;
    public final RectF bounds;
    public final int stroke;
    public final int tileWidth;
    public final int tileHeight;
    public final int radius;
    public final Path trianglePath;
    public boolean spinning;
    public final RotateAnimation spinAnimation;
    public float tipX;
    public float tipY;
    public float leftX;
    public float leftY;
    public float rightX;
    public float rightY;
    public float tip2X;
    public float tip2Y;
    public float left2X;
    public float left2Y;
    public float right2X;
    public float right2Y;
    public float tip3X;
    public float tip3Y;
    public float left3X;
    public float left3Y;
    public float right3X;
    public float right3Y;
    public double tipAngle;
    public double tip2Angle;
    public double tip3Angle;
    public float touchX;
    public boolean attached = false;


    @SuppressLint("ClickableViewAccessibility")
    public RotatingTriangleView(Context ctx, String color, int width, int height, boolean spinning, float pivotX, float pivotY) {
        super(ctx);
        text = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        trianglePath = new Path();

        // Sizes scale with the stroke, 1/30 of the width, around a centre at half the width and
        // half the height. Width 300 and height 400 give stroke 10 and centre (150, 200).
        stroke = width / 30;
        tileWidth = width / 2;

        tileHeight = height / 2;
        if (width < height) {
            radius = (tileWidth - stroke / 2);
        } else radius = (tileHeight - stroke / 2);


        this.spinning = spinning;
        // One full turn about the given pivot, which this RotateAnimation constructor takes as
        // absolute pixels from the view's top-left corner.
        spinAnimation = new RotateAnimation(0,
                360, pivotX, pivotY);
        // The linear interpolator keeps the speed constant; with infinite repeats and a 30000 ms
        // duration, the view turns once every 30 seconds.
        spinAnimation.setInterpolator(new LinearInterpolator());

        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(30000);

        setOnTouchListener(new TileTouchHandler(this, ctx, width, height, 3));
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        if (attached) invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf) {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void setRunning(boolean running) {
        spinning = running;
        // When detached only the flag changes, and the attach callback applies it.
        if (attached) {
            if (spinning) {
                if (spinAnimation != null) this.startAnimation(spinAnimation);
            } else {
                this.clearAnimation();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Applies the flag saved by setRunning, including one set while detached.
        if (spinning) {
            if (spinAnimation != null) this.startAnimation(spinAnimation);
        } else {
            this.clearAnimation();
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(tileWidth - radius, tileHeight - radius, tileWidth + radius, radius + tileHeight);
        ColorUtils.applyColor(new StringBuilder("#"), text, paint);

        // first triangle: tip at -20 degrees, base corners at -7 and -30 degrees
        tipAngle = -0.3490658503988659;
        // The tip uses a distance of 6 strokes and the two base corners 5 strokes, 60 and 50
        // pixels for stroke 10. The tip's angle lies between the two corner angles.
        tipX = (float) MathUtils.pointX(tipAngle, stroke * 6, tileWidth);
        tipY = (float) MathUtils.pointY(tipAngle, stroke * 6, tileHeight);
        // The angle field is reused for each corner in turn, so only its last value remains after
        // the draw.
        tipAngle = -0.12217304763960307;
        leftX = (float) MathUtils.pointX(tipAngle, stroke * 5, tileWidth);
        leftY = (float) MathUtils.pointY(tipAngle, stroke * 5, tileHeight);
        tipAngle = -0.5235987755982988;
        rightX = (float) MathUtils.pointX(tipAngle, stroke * 5, tileWidth);
        rightY = (float) MathUtils.pointY(tipAngle, stroke * 5, tileHeight);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The outline is stroked together with the fill, so a quarter-stroke width (2.5 pixels for
        // stroke 10) widens each triangle by half that amount beyond its edges.
        paint.setStrokeWidth((float) stroke / 4);
        // Resetting keeps earlier triangles out of the path, so each drawPath paints exactly one
        // triangle.
        trianglePath.reset();
        trianglePath.moveTo(leftX, leftY);
        trianglePath.lineTo(tipX, tipY);
        trianglePath.lineTo(rightX, rightY);
        // Returning to the first corner completes the outline that the stroke follows.
        trianglePath.lineTo(leftX, leftY);
        canvas.drawPath(trianglePath, paint);


        // second triangle: tip at -130 degrees, base corners at -117 and -140 degrees
        tip2Angle = -2.2689280275926285;
        // Built the same way as the first triangle, at its own three angles.
        tip2X = (float) MathUtils.pointX(tip2Angle, stroke * 6, tileWidth);
        tip2Y = (float) MathUtils.pointY(tip2Angle, stroke * 6, tileHeight);
        tip2Angle = -2.0420352248333655;
        left2X = (float) MathUtils.pointX(tip2Angle, stroke * 5, tileWidth);
        left2Y = (float) MathUtils.pointY(tip2Angle, stroke * 5, tileHeight);
        tip2Angle = -2.443460952792061;
        right2X = (float) MathUtils.pointX(tip2Angle, stroke * 5, tileWidth);
        right2Y = (float) MathUtils.pointY(tip2Angle, stroke * 5, tileHeight);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) stroke / 4);
        trianglePath.reset();
        trianglePath.moveTo(left2X, left2Y);
        trianglePath.lineTo(tip2X, tip2Y);
        trianglePath.lineTo(right2X, right2Y);
        trianglePath.lineTo(left2X, left2Y);
        canvas.drawPath(trianglePath, paint);


        // third triangle: tip at -260 degrees, base corners at -247 and -270 degrees
        tip3Angle = -4.537856055185257;
        tip3X = (float) MathUtils.pointX(tip3Angle, stroke * 6, tileWidth);
        tip3Y = (float) MathUtils.pointY(tip3Angle, stroke * 6, tileHeight);
        tip3Angle = -4.310963252425994;
        left3X = (float) MathUtils.pointX(tip3Angle, stroke * 5, tileWidth);
        left3Y = (float) MathUtils.pointY(tip3Angle, stroke * 5, tileHeight);
        tip3Angle = -4.71238898038469;
        right3X = (float) MathUtils.pointX(tip3Angle, stroke * 5, tileWidth);
        right3Y = (float) MathUtils.pointY(tip3Angle, stroke * 5, tileHeight);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) stroke / 4);
        trianglePath.reset();
        trianglePath.moveTo(left3X, left3Y);
        trianglePath.lineTo(tip3X, tip3Y);
        trianglePath.lineTo(right3X, right3Y);
        trianglePath.lineTo(left3X, left3Y);
        canvas.drawPath(trianglePath, paint);


    }

}
