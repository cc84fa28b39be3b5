package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;
import d3.ViewFactory;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import u5.IconConfig;
import u5.ThemeItem;

/** The 20 icon views, created through ViewFactory as TileGridView creates them, drawn in each style. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconViewsTest {
    static final String[] NAMES = {"ArcGlyphIcon", "ArcIcon", "BorderedGlyph", "CircleGlyphView", "ColorTextBadge",
            "FaceIcon", "FaceIcon2", "FaceView", "FrameGlyphView", "GlyphDrawable", "GlyphIcon", "GradientGlyph",
            "HashIcon", "HashtagIconDrawer", "IconDrawable", "PictogramView", "ShapeIconView", "ShapeIconView2",
            "ShapeIconView3", "TwoToneIconDrawer"};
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

    /** Shares of the box that is drawn, and of the drawn pixels near the first colour, the second, and neither. */
    float[] shares(Bitmap bitmap) {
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
    public void eachIconDrawsItsThreeStyles() throws Exception {
        for (String name : NAMES) {
            assertEquals(name, ViewFactory.createView(name, launcher, config).getClass().getSimpleName());
            Bitmap sheet = Bitmap.createBitmap(3 * side, side, Bitmap.Config.ARGB_8888);
            for (int style = 0; style < 3; style++) {
                Bitmap bitmap = draw(name, style);
                new Canvas(sheet).drawBitmap(bitmap, style * side, 0, null);
                float[] shares = shares(bitmap);
                String what = name + " style " + style;
                assertTrue(what + " is neither blank nor a block", shares[0] > 0.05f && shares[0] < 0.95f);
                if (style == 0) {
                    assertTrue(what + " blends the two colours", shares[3] > 0.01f);
                } else if (style == 1) {
                    assertTrue(what + " uses both colours", shares[1] > 0.05f && shares[2] > 0.05f);
                } else {
                    assertEquals(what + " uses the first colour alone", 1f, shares[1], 0f);
                }
            }
            try (FileOutputStream out = new FileOutputStream("target/icon-" + name + ".png")) {
                sheet.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void redrawingKeepsTheBoxAndThePicture() {
        config.style = 1;
        for (String name : new String[]{"ColorTextBadge", "FrameGlyphView", "HashIcon", "HashtagIconDrawer"}) {
            View view = ViewFactory.createView(name, launcher, config);
            Bitmap first = draw(view);
            draw(view);
            assertTrue(name, first.sameAs(draw(view)));
        }
    }

    @Test
    public void helpersPutEachPartOnItsSide() {
        Bitmap envelope = draw("HashIcon", 2);
        assertEquals("the notch at the top of the M", 0, Color.alpha(at(envelope, 0.5f, 0.3f)));
        assertTrue("the middle of the M", near(at(envelope, 0.5f, 0.55f), RED));
        Bitmap dinosaur = draw("FaceView", 1);
        assertTrue("the eye, up and right of the centre", near(at(dinosaur, 0.5255f, 0.3635f), BLUE));
        Bitmap now = draw("IconDrawable", 1);
        assertTrue("the ring of the O, below the 9", near(at(now, 0.5575f, 0.765f), BLUE));
        assertEquals("the hole of the O", 0, Color.alpha(at(now, 0.4075f, 0.765f)));
        Bitmap badge = draw("ColorTextBadge", 2);
        assertEquals("the left D's hole", 0, Color.alpha(at(badge, 0.25f, 0.5f)));
        assertEquals("the right D's hole", 0, Color.alpha(at(badge, 0.75f, 0.5f)));
        assertTrue("the bar between the Ds", near(at(badge, 0.5f, 0.5f), RED));
    }

    @Test
    public void glyphIconDrawsTheNotchedTilesBottomBevel() {
        Bitmap tiles = draw("GlyphIcon", 2);
        int alpha = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                alpha = Math.max(alpha, Color.alpha(tiles.getPixel((int) (0.2755f * side) + dx, (int) (0.228f * side) + dy)));
            }
        }
        // The tile is filled at alpha 0xB3; the bevel's line is drawn over it.
        assertTrue("alpha " + alpha, alpha > 0xB3 + 20);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownIconNameIsRefused() {
        ViewFactory.createView("NoSuchIcon", launcher, config);
    }
}
