/*
 * Holds no drawing logic of its own: paint stays null until setUp runs, and the public geometry
 * fields start at zero, so any draw pass that runs earlier sees only null or zero values.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import config.WidgetConfig;

/**
 * A widget drawn from its config: the subclass sets the geometry fields and draws its frame, then
 * the content, overlay and indicators passes, which draw nothing unless overridden.
 */
public abstract class BaseWidgetView extends View {
    public WidgetConfig config;
    public Paint paint;
    public int centerX;
    public int centerY;
    public int innerLeft;
    public int innerTop;
    public int innerSize;
    public int padding;
    public int detailSize;
    public float extendedSize;

    public BaseWidgetView(Context context) {
        super(context);
    }

    /** Called once config is set: makes the shared paint. */
    public void setUp() {
        // Each call makes a fresh paint, dropping any colour or style set on the old one.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void drawContent(Canvas canvas) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    public void drawIndicators(Canvas canvas) {
    }
}
