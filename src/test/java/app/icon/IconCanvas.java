package app.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;
import d3.ViewFactory;
import org.junit.Before;
import org.robolectric.Robolectric;
import u5.IconConfig;
import u5.ThemeItem;

/** Icons created through ViewFactory, as TileGridView creates them, from a red and blue theme, and drawn into bitmaps. */
abstract class IconCanvas {
    static final int RED = Color.parseColor("#E53935");
    static final int BLUE = Color.parseColor("#1E88E5");

    Launcher launcher;
    IconConfig config;
    int side;

    @Before
    public void setUp() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        side = launcher.getIconSize();
        ThemeItem theme = new ThemeItem();
        theme.colors = new String[]{"E53935", "1E88E5"};
        config = new IconConfig();
        config.themes.add(theme);
    }

    Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    Bitmap draw(String name, int style) {
        config.style = style;
        return draw(ViewFactory.createView(name, launcher, config));
    }

    int at(Bitmap bitmap, float x, float y) {
        return bitmap.getPixel((int) (x * side), (int) (y * side));
    }

    static boolean near(int pixel, int color) {
        return Color.alpha(pixel) > 200 && Math.abs(Color.red(pixel) - Color.red(color)) < 12
                && Math.abs(Color.green(pixel) - Color.green(color)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 12;
    }
}
