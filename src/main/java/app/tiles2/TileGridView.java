/*
 * Custom view that lays out a grid of square tiles, four per row, within 85% of its width and
 * centered both ways. It draws a prepared icon view into each tile over a rounded, theme-tinted
 * background. The constructor computes every tile rectangle once into tileBounds. rebuildTiles
 * then creates one view per icon entry into tileViews in the same row-major order, so index i of
 * both lists describes one tile. onDraw scales each view from the launcher's icon size down to the
 * tile size.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.icon.IconConfig;
import app.icon.ViewFactory;
import colors.ColorUtils;

public final class TileGridView extends View {
    public IconConfig iconConfig;
    /**
     * Row-major tile rectangles, rows * 4 of them, fixed after construction.
     */
    public final ArrayList<RectF> tileBounds;
    public final RectF bounds;
    public final Paint paint;
    public final int rows;
    public final int columns;
    public final ArrayList<View> tileViews;
    public final List<String> iconData;
    /**
     * Tile size divided by the launcher icon size; with tileSize 159.375 and an icon size of 200
     * it is about 0.797, and tileOffset is (200 - 159.375) / 2, about 20.3.
     */
    public final float tileScale;
    public final float tileOffset;
    public final Context context;

    /**
     * width and height are the view's size in pixels, and rows is the row count. newIconData
     * needs at least rows * 4 entries, or rebuildTiles throws.
     */
    public TileGridView(Context context, int width, int height, ArrayList<String> newIconData, IconConfig iconConfig, int rows) {
        super(context);

        this.iconData = newIconData;
        this.iconConfig = iconConfig;
        this.rows = rows;
        this.columns = 4;
        setWillNotDraw(false);

        this.context = context;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);

        ArrayList<RectF> tileBounds = new ArrayList<>();
        this.tileBounds = tileBounds;

        this.bounds = new RectF(0, 0, width, height);

        // Calculate tile size for 4 columns
        int totalWidth = (width * 85) / 100;          // 85% of the view width
        int startX = (width - totalWidth) / 2;            // Horizontal centering
        float margin = totalWidth * 0.05f;
        // Four tiles and five margins fill totalWidth. For width = 1000: totalWidth = 850, startX =
        // 75, margin = 42.5, tileSize = (850 - 212.5) / 4 = 159.375.
        float tileSize = (totalWidth - margin * 5) / columns;

        // rows tiles plus rows + 1 margins. With the numbers above and 2 rows, that is 318.75 +
        // 127.5 = 446. If this exceeds height, startY goes negative and the grid overflows the top.
        int gridHeight = (int) (rows * tileSize + (rows + 1) * margin);
        int startY = (height - gridHeight) / 2;            // Vertical centering

        float currentY = startY + margin;

        for (int row = 0; row < rows; row++) {
            float currentX = startX + margin;
            for (int col = 0; col < columns; col++) {
                RectF tile = new RectF();
                tile.left = currentX;
                tile.top = currentY;
                tile.right = currentX + tileSize;
                tile.bottom = currentY + tileSize;
                tileBounds.add(tile);
                // Each new column starts one margin past the previous right edge; with width 1000
                // the first tile spans 117.5 to 276.875 and the second starts at 319.375.
                currentX = tile.right + margin;
            }
            currentY = currentY + tileSize + margin;
        }

        this.tileScale = tileSize / Launcher.instance.getIconSize();
        this.tileOffset = (Launcher.instance.getIconSize() - (Launcher.instance.getIconSize() * this.tileScale)) / 2.0f;
        // This list must exist before rebuildTiles runs, since that method clears and fills it.
        this.tileViews = new ArrayList<>();

        rebuildTiles();
    }

    public final void rebuildTiles() {
        // Cleared first so a repeated call replaces the views instead of appending, which keeps
        // indices aligned with tileBounds.
        tileViews.clear();
        RectF b = bounds;
        float startX = b.left;
        float endX = b.right;
        float startY = b.top;
        float endY = b.bottom;

        // The gradient is built from the theme colors but never applied
        new LinearGradient(
                startX, startY, endX, endY,
                new int[]{ColorUtils.parseColor(new StringBuilder("#"), iconConfig.themes.get(iconConfig.selectedTheme).colors[0]),
                        ColorUtils.parseColor(new StringBuilder("#"), iconConfig.themes.get(iconConfig.selectedTheme).colors[1])},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP
        );

        for (int i = 0; i < rows * columns; i++) {
            String iconPath = iconData.get(i);
            View view = ViewFactory.createView(iconPath, context, iconConfig);
            tileViews.add(view);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // Corner radius is 7% of the view width, e.g. 70 pixels for a 1000-pixel view.
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);

        // In "#AARRGGBB" form the 33 prefix gives alpha 0x33, about 20% opacity, so the theme
        // color lightly tints the opaque black base. The theme string must be six hex digits for
        // parseColor to accept the result.
        paint.setColor(Color.parseColor("#33" + Launcher.instance.getThemeColor()));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        // The outline pass uses the 2-pixel stroke width set in the constructor.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(bounds, bounds.width() * 0.07f, bounds.width() * 0.07f, paint);

        for (int i = 0; i < tileBounds.size(); i++) {
            // save and restore keep each tile's scale and translation from accumulating into the
            // next tile.
            canvas.save();
            float pivotX = tileBounds.get(i).centerX();
            float pivotY = tileBounds.get(i).centerY();
            canvas.scale(tileScale, tileScale, pivotX, pivotY);
            // Translating by left - tileOffset and then scaling about the tile center maps the
            // center of an icon-sized view onto the tile center and shrinks its width to tileSize.
            canvas.translate(tileBounds.get(i).left - tileOffset, tileBounds.get(i).top - tileOffset);
            View tile = tileViews.get(i);
            tile.draw(canvas);
            canvas.restore();
        }
    }

}
