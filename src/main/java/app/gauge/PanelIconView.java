/*
 * Draws a small icon of an arc with three radial spokes, each ending in a dot, coloured from the
 * hex string held in text. mode picks one of two layouts: the constructor treats mode 1 apart from
 * all other values, while onDraw, setText and the attach methods branch on 0 against every other
 * value. A mode other than 0 or 1 therefore gets the first constructor setup with the second
 * drawing. The radius, angle, pointX, pointY and endX fields are scratch values overwritten during
 * each draw, and attached decides whether setText redraws at once.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import util.MathUtils;
import app.style.TextStyleable;

public final class PanelIconView extends RelativeLayout implements TextStyleable {
    public final Paint paint;
    public final int unit;
    public final Path path;
    public float endX;
    public int radius;
    public final int centerX;
    public final int centerY;
    public final int baseSize;
    public final RectF bounds;
    public int angle;
    public boolean attached;
    public float pointX;
    public float pointY;

    /**
     * Holds a hex colour without its leading #, which onDraw adds before passing it to
     * ColorUtils.applyColor.
     */
    public String text;

    // selects which of the two icon layouts is drawn
    public final int mode;

    /**
     * For any mode but 1, unit is size/60, baseSize is size and centerY is 12 unit minus height:
     * size 600 and height 200 give unit 10 and centerY -80, above the view. For mode 1 the roles
     * swap, with unit as size and baseSize as size/60, and centerY is 2 height minus 13 baseSize,
     * giving 270 for the same inputs. centerX is size/2 in both cases.
     */
    public PanelIconView(final int size, final int height, final int mode, final Context context, final String text) {
        super(context);
        this.attached = false;
        this.mode = mode;

        if (mode != 1) {
            this.text = text;
            this.bounds = new RectF();
            this.paint = new Paint(1);
            this.path = new Path();
            this.baseSize = size;
            this.unit = size / 60;
            this.centerX = size / 2;
            this.centerY = this.unit * 12 + -height;
        } else {
            this.text = text;
            this.bounds = new RectF();
            this.paint = new Paint(1);
            this.path = new Path();
            this.baseSize = size / 60;
            this.unit = size;
            this.centerX = size / 2;
            this.centerY = height * 2 - this.baseSize * 13;
        }
    }

    @Override
    public final void setText(final String text) {
        // Both branches store the colour and invalidate only while attached; a detached view picks
        // it up at its next draw.
        switch (mode) {
            case 0:
                this.text = text;
                if (this.attached) {
                    this.invalidate();
                }
                break;
            default:
                this.text = text;
                if (this.attached) {
                    this.invalidate();
                }
                break;
        }
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            default:
                super.onAttachedToWindow();
                this.attached = true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 0:
                this.attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // cache frequently used fields as locals
        final Path path = this.path;
        final RectF bounds = this.bounds;
        final Paint paint = this.paint;
        final int mode = this.mode;
        final int centerY = this.centerY;
        final int centerX = this.centerX;
        final int unit = this.unit;
        final int baseSize = this.baseSize;

        switch (mode) {
            case 0:
                super.onDraw(canvas);
                ColorUtils.applyColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                float strokeWidth = (float) unit / 4.0f;
                paint.setStrokeWidth(strokeWidth);
                // Layout 0, traced with size 600 (unit 10, baseSize 600), draws an arc of radius
                // 340 (3/5 baseSize less 2 unit) from 60° to 100°. Angles run clockwise from 3
                // o'clock, so the arc lies below the centre, stroked at unit/4 = 2.5.
                this.radius = baseSize * 3 / 5 - unit * 2;
                bounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
                canvas.drawArc(bounds, 60.0f, 40.0f, false, paint);
                paint.setStrokeWidth(strokeWidth);
                this.radius = baseSize * 3 / 4 + unit * 3;
                bounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
                // Each spoke runs from an outer point in to the arc radius along one angle. pointX
                // and pointY keep the outer end so the dot can be drawn there after the line. At
                // 60° the outer radius is 3/4 baseSize plus 3 unit, 480.
                this.angle = 60;
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.radius = baseSize * 3 / 5 - unit * 2;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY);
                canvas.drawPath(path, paint);
                // Resetting after each spoke makes the next moveTo start a fresh segment instead
                // of adding to the path just drawn.
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                // Dots are filled circles of radius unit/2, which is 5 for size 600; the paint
                // returns to stroke before the next spoke.
                float radius = (float) unit / 2.0f;
                canvas.drawCircle(this.pointX, this.pointY, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The 100° spoke mirrors the 60° one at radius 480, at the arc's other end.
                this.angle = 100;
                this.radius = baseSize * 3 / 4 + unit * 3;
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.radius = baseSize * 3 / 5 - unit * 2;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY2 = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY2);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The middle spoke at 80° starts at 3/4 baseSize minus 3 unit, which is 420, so it
                // is shorter than the two side spokes.
                this.angle = 80;
                this.radius = baseSize * 3 / 4 - unit * 3;
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.radius = baseSize * 3 / 5 - unit * 2;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY3 = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY3);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, radius, paint);
                break;
            default:
            {
                super.onDraw(canvas);
                ColorUtils.applyColor(new StringBuilder("#"), text, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) baseSize / 4.0f);
                // The layout for other modes, traced with size 600 (unit 600, baseSize 10), draws
                // an arc of radius 330 (3/5 unit less 3 baseSize) from 260° to 300°, above the
                // centre, stroked at baseSize/4 = 2.5.
                this.radius = unit * 3 / 5 - baseSize * 3;
                bounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
                canvas.drawArc(bounds, 260.0f, 40.0f, false, paint);
                this.radius = unit * 3 / 4 + baseSize * 3 / 2;
                bounds.set((float) (centerX - this.radius), (float) (centerY - this.radius), (float) (centerX + this.radius), (float) (centerY + this.radius));
                // This spoke starts at 259° but ends on the arc at 260°, so it leans by one
                // degree. Its outer radius is 3/4 unit plus 3/2 baseSize, which is 465.
                this.angle = 259;
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.angle = 260;
                this.radius = unit * 3 / 5 - baseSize * 3;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY4 = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY4);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                // Dots in this layout use baseSize/2, which is 5 for size 600.
                float dotRadius = (float) baseSize / 2.0f;
                canvas.drawCircle(this.pointX, this.pointY, dotRadius, paint);
                paint.setStyle(Paint.Style.STROKE);
                this.angle = 300;
                // The 300° spoke starts at 2 baseSize plus 3/4 unit, which is 470, and ends on the
                // arc at the same angle.
                this.radius = baseSize * 2 + unit * 3 / 4;
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.angle = 300;
                this.radius = unit * 3 / 5 - baseSize * 3;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY5 = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY5);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, dotRadius, paint);
                paint.setStyle(Paint.Style.STROKE);
                this.angle = 280;
                // The middle 280° spoke takes its outer radius from MathUtils.mulDivAdd over
                // baseSize, 5, 2 and 3/4 unit.
                this.radius = MathUtils.mulDivAdd(baseSize, 5, 2, unit * 3 / 4);
                this.pointX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                this.pointY = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.moveTo(this.pointX, this.pointY);
                this.angle = 280;
                this.radius = unit * 3 / 5 - baseSize * 3;
                this.endX = (float) centerX + this.radius * (float) Math.cos(Math.toRadians(this.angle));
                float endY6 = (float) centerY + this.radius * (float) Math.sin(Math.toRadians(this.angle));
                path.lineTo(this.endX, endY6);
                canvas.drawPath(path, paint);
                path.reset();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, dotRadius, paint);
                break;
            }
        }
    }
}
