package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import d3.ViewFactory;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each of the 20 icon views drawn in each style: gradient blends the colours, two-tone uses both, mono the first alone. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconViewsTest extends IconCanvas {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object> names() {
        return Arrays.asList("ArcGlyphIcon", "ArcIcon", "BorderedGlyph", "CircleGlyphView", "ColorTextBadge",
                "FaceIcon", "FaceIcon2", "FaceView", "FrameGlyphView", "GlyphDrawable", "GlyphIcon", "GradientGlyph",
                "HashIcon", "HashtagIconDrawer", "IconDrawable", "PictogramView", "ShapeIconView", "ShapeIconView2",
                "ShapeIconView3", "TwoToneIconDrawer");
    }

    final String name;

    public IconViewsTest(String name) {
        this.name = name;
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
    public void drawsItsThreeStyles() throws Exception {
        assertEquals(name, ViewFactory.createView(name, launcher, config).getClass().getSimpleName());
        Bitmap sheet = Bitmap.createBitmap(3 * side, side, Bitmap.Config.ARGB_8888);
        for (int style = 0; style < 3; style++) {
            Bitmap bitmap = draw(name, style);
            new Canvas(sheet).drawBitmap(bitmap, style * side, 0, null);
            float[] shares = shares(bitmap);
            String what = "style " + style;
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
