/*
 * Draws one filled circle per item, spaced evenly across the width, in the launcher's theme
 * colour. The colour is read again on every draw.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;

import java.util.List;

/** A horizontal strip with one cell per item. */
public final class ItemStripView extends View {
    public final List items;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemStripView(Context context, int width, int height, List items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        // With no items, count is 0 and cell becomes infinite, but the loop then draws nothing.
        float cell = getWidth() / (float) count;
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        for (int i = 0; i < items.size(); i++) {
            // The radius is a third of the smaller of cell width and height: width 600, 3 items
            // and height 120 give a radius of 40.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 3f, paint);
        }
    }
}
