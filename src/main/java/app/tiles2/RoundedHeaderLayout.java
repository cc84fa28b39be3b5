/*
 * Relative layout that paints its own background: a panel with rounded top corners and square
 * bottom corners, filled black and then drawn again with colorHex behind a "#33" prefix. The
 * constructor only prepares the fill paint and the path. onDraw rebuilds the path from the current
 * width and height on each pass and sets the paint colors itself, so both switch branches draw the
 * same shape and colors.
 */
package app.tiles2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;

import colors.ColorUtils;

public final class RoundedHeaderLayout extends RelativeLayout {
    /**
     * Recomputed in onDraw as 9% of the width, e.g. 45 pixels for a 500-pixel-wide layout.
     */
    public float cornerRadius;
    public int viewWidth;
    public int viewHeight;
    public final String colorHex;
    public final int type;
    public final Paint paint;
    public final Path path;


    public RoundedHeaderLayout(Launcher context, String strokeColor, int type) {
        super(context);
        this.type = type;
        this.colorHex = strokeColor;
        if (type == 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
            ColorUtils.setPaintColor("#", strokeColor, paint);
            paint.setStyle(Paint.Style.FILL);
            this.path = new Path();
            // A RelativeLayout skips onDraw by default; without this call the background would
            // never be painted.
            setWillNotDraw(false);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        paint.setColor(Color.parseColor("#262626"));
        paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int type = this.type;
        Paint paint = this.paint;
        switch (type) {
            default:
                super.onDraw(canvas);
                this.viewWidth = getWidth();
                this.viewHeight = getHeight();
                this.cornerRadius = getWidth() * 0.09f;
                // Reset first so each draw starts from an empty path instead of appending to the
                // previous outline.
                this.path.reset();
                this.path.moveTo(this.cornerRadius, 0.0f);
                this.path.lineTo(this.viewWidth - this.cornerRadius, 0.0f);
                // Quadratic curve with its control point at the top-right corner, so the edge
                // bends from (w - r, 0) to (w, r); the bottom corners stay square.
                this.path.quadTo(this.viewWidth, 0.0f, this.viewWidth, this.cornerRadius);
                this.path.lineTo(this.viewWidth, this.viewHeight);
                this.path.lineTo(0.0f, this.viewHeight);
                this.path.lineTo(0.0f, this.cornerRadius);
                this.path.quadTo(0.0f, 0.0f, this.cornerRadius, 0.0f);
                // Opaque black is drawn first, so the second pass is laid over a fixed base rather
                // than over whatever lies behind the layout.
                paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, paint);

                ColorUtils.setPaintColor("#33", this.colorHex, paint);
                canvas.drawPath(this.path, paint);
                break;
            case 0:
                super.onDraw(canvas);
                this.viewWidth = getWidth();
                this.viewHeight = getHeight();
                this.cornerRadius = getWidth() * 0.09f;
                this.path.reset();
                this.path.moveTo(this.cornerRadius, 0.0f);
                this.path.lineTo(this.viewWidth - this.cornerRadius, 0.0f);
                this.path.quadTo(this.viewWidth, 0.0f, this.viewWidth, this.cornerRadius);
                this.path.lineTo(this.viewWidth, this.viewHeight);
                this.path.lineTo(0.0f, this.viewHeight);
                this.path.lineTo(0.0f, this.cornerRadius);
                this.path.quadTo(0.0f, 0.0f, this.cornerRadius, 0.0f);
                paint.setColor(Color.BLACK);
                canvas.drawPath(this.path, paint);

                ColorUtils.setPaintColor("#33", this.colorHex, paint);
                canvas.drawPath(this.path, paint);
                break;
        }
    }
}
