/*
 * Builds a TileGridView of eight named icons from a red and blue theme and draws it into a bitmap
 * of the grid's own size. It then checks that there is one tile view per name, that the top-centre
 * pixel is exactly the given colour, and that every tile rectangle the grid reports contains a
 * real share of red.
 */
package app.tiles2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import app.icon.IconConfig;
import app.icon.ThemeItem;
import com.lw.nextgeneartion4.launcher.Launcher;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class TileGridViewTest {
    @Test
    public void drawsAGridOfIconsFromViewFactory() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ThemeItem theme = new ThemeItem();
        theme.colors = new String[]{"E53935", "1E88E5"};
        IconConfig config = new IconConfig();
        config.themes.add(theme);
        ArrayList<String> names = new ArrayList<>(Arrays.asList("HashIcon", "ArcIcon", "FaceIcon2", "ShapeIconView",
                "IconDrawable", "PictogramView", "GlyphIcon", "TwoToneIconDrawer"));
        // The grid's size matches the bitmap's, so its tile bounds can be read as bitmap pixels.
        TileGridView grid = new TileGridView(launcher, 1000, 600, names, config, 2);
        Bitmap bitmap = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(bitmap));

        assertEquals(8, grid.tileViews.size());
        assertEquals(Color.parseColor("#FFCD02"), bitmap.getPixel(500, 0));
        for (RectF cell : grid.tileBounds) {
            int red = 0;
            for (int y = (int) cell.top; y < cell.bottom; y++) {
                for (int x = (int) cell.left; x < cell.right; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    // The theme's red, E53935, has red 229 and green 57, so it passes this test;
                    // the blue, with red 30, does not.
                    if (Color.red(pixel) > 200 && Color.green(pixel) < 90) {
                        red++;
                    }
                }
            }
            // The red must exceed 5% of the cell: a 250 by 300 cell needs over 3,750 red pixels.
            assertTrue("icon drawn in " + cell, red > cell.width() * cell.height() * 0.05f);
        }
    }
}
