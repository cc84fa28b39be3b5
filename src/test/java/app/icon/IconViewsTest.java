/*
 * Draws each named icon view, made by ViewFactory from a config with one red and blue theme, into
 * a square bitmap of the Launcher's icon size, once per style. setUp rebuilds the Launcher and
 * config before each of the 20 runs. draw sets config.style and then makes a fresh view, so every
 * style starts from a new view. shares reduces each bitmap to coverage and colour fractions that
 * the test checks against the style.
 */
package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import base.BaseIconView;
import com.lw.nextgeneartion4.launcher.Launcher;
import java.util.Arrays;
import java.util.Collection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each of the 20 icon views, created through ViewFactory as TileGridView creates them from a red and blue theme,
 * drawn in each style: gradient blends the colours, two-tone uses both, mono the first alone.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconViewsTest {
    static final int RED = Color.parseColor("#E53935");
    static final int BLUE = Color.parseColor("#1E88E5");

    /**
     * Each name becomes one run of the whole class and appears in that run's name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object> names() {
        return Arrays.asList("ArcGlyphIcon", "ArcIcon", "BorderedGlyph", "CircleGlyphView", "ColorTextBadge",
                "FaceIcon", "FaceIcon2", "FaceView", "FrameGlyphView", "GlyphDrawable", "GlyphIcon", "GradientGlyph",
                "HashIcon", "HashtagIconDrawer", "IconDrawable", "PictogramView", "ShapeIconView", "ShapeIconView2",
                "ShapeIconView3", "TwoToneIconDrawer");
    }

    final String name;
    Launcher launcher;
    IconConfig config;
    int side;

    public IconViewsTest(String name) {
        this.name = name;
    }

    @Before
    public void setUp() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        side = launcher.getIconSize();
        ThemeItem theme = new ThemeItem();
        theme.colors = new String[]{"E53935", "1E88E5"};
        config = new IconConfig();
        config.themes.add(theme);
    }

    Bitmap draw(int style) {
        config.style = style;
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        ViewFactory.createView(name, launcher, config).draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A pixel matches a colour when it is nearly opaque and every channel is within 11 of it. For
     * RED's red of 229, values from 218 to 240 pass.
     */
    static boolean near(int pixel, int color) {
        return Color.alpha(pixel) > 200 && Math.abs(Color.red(pixel) - Color.red(color)) < 12
                && Math.abs(Color.green(pixel) - Color.green(color)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 12;
    }

    /** Shares of the box that is drawn, and of the drawn pixels near the first colour, the second, and neither. */
    float[] shares(Bitmap bitmap) {
        // counts[0] counts every pixel with alpha over 200. Each such pixel falls into exactly one
        // of 1 (near red, tested first), 2 (near blue) or 3, so shares 1 to 3 sum to 1. With no
        // opaque pixel these become 0/0, NaN, but the coverage check fails first.
        float[] counts = new float[4];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 200) {
                    counts[0]++;
                    counts[near(pixel, RED) ? 1 : near(pixel, BLUE) ? 2 : 3]++;
                }
            }
        }
        return new float[]{counts[0] / (side * side), counts[1] / counts[0], counts[2] / counts[0], counts[3] / counts[0]};
    }

    @Test
    public void drawsItsThreeStyles() {
        // The factory must return a class with exactly the requested simple name.
        assertEquals(name, ViewFactory.createView(name, launcher, config).getClass().getSimpleName());
        // Runs every style value from gradient to mono; any style that is neither gradient nor
        // two-tone takes the mono branch.
        for (int style = BaseIconView.STYLE_GRADIENT; style <= BaseIconView.STYLE_MONO; style++) {
            float[] shares = shares(draw(style));
            String what = "style " + style;
            assertTrue(what + " is neither blank nor a block", shares[0] > 0.05f && shares[0] < 0.95f);
            if (style == BaseIconView.STYLE_GRADIENT) {
                assertTrue(what + " blends the two colours", shares[3] > 0.01f);
            } else if (style == BaseIconView.STYLE_TWO_TONE) {
                assertTrue(what + " uses both colours", shares[1] > 0.05f && shares[2] > 0.05f);
            } else {
                // A delta of 0 means every opaque pixel, anti-aliased edges included, must lie
                // near the first colour.
                assertEquals(what + " uses the first colour alone", 1f, shares[1], 0f);
            }
        }
    }
}
