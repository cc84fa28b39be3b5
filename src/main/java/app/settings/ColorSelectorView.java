/*
 * Lays out the settings' colour list as a grid of square cells sized from cellSize, and maps a
 * finger lift back to the cell under it before notifying the listener. Drawing and hit testing
 * share gap() and cell(), so changing one formula changes both.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Seven colour cells a row, from the settings' colours; a tap chooses one. */
public final class ColorSelectorView extends View {
    public final ThemeSettings settings;
    public final int cellSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ThemeColorListener listener;

    public ColorSelectorView(Context context, ThemeSettings settings, int cellSize) {
        super(context);
        this.settings = settings;
        this.cellSize = cellSize;
    }

    public final void setOnColorSelectListener(ThemeColorListener listener) {
        this.listener = listener;
    }

    private float gap() { return 0.02f * cellSize; }

    /**
     * Seven cells and eight gaps fill cellSize: cellSize 700 gives a gap of 14 and a cell of (700
     * - 112) / 7 = 84.
     */
    private float cell() { return (cellSize - 8f * gap()) / 7f; }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < settings.colors.size(); i++) {
            float x = gap() + (i % 7) * (cell() + gap());
            float y = gap() + (i / 7) * (cell() + gap());
            paint.setColor(Color.parseColor("#" + settings.colors.get(i)));
            canvas.drawRect(x, y, x + cell(), y + cell(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - gap(), y = event.getY() - gap(), step = cell() + gap();
            int index = (int) (y / step) * 7 + (int) (x / step);
            // Lifts in a gap, left of or above the grid, past the seventh column, or past the last
            // colour are ignored.
            if (x >= 0 && y >= 0 && x < 7 * step && x % step < cell() && y % step < cell() && index < settings.colors.size()) {
                listener.onColorSelected((String) settings.colors.get(index));
            }
        }
        // Returning true claims every event, including the down, which is what lets the later up
        // arrive here.
        return true;
    }
}
