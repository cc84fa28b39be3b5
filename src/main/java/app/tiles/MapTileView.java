/*
 * A relative layout whose touches all go to a TileTouchHandler, built with this view, its context,
 * the given size and 0.
 */
package app.tiles;

import android.content.Context;
import android.widget.RelativeLayout;

/** The map tile: a tap opens the map app, a long press asks which one. */
public final class MapTileView extends RelativeLayout {
    public float touchX;

    public MapTileView(Context context, int width, int height) {
        super(context);
        setOnTouchListener(new TileTouchHandler(this, context, width, height, 0));
    }
}
