/*
 * Draws each backdrop view into an empty bitmap and reduces it to per-channel sums and a count of
 * lit pixels. Every test builds two views: one passes a palette index with a null hex, the other
 * passes -1 with the hex "00FF00". check runs both through brightness changes, and assertPattern
 * requires a pattern in one channel only, covering between a twentieth and a half of the screen.
 */
package app.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each backdrop drawn from a palette index (red) and from a hex (green), then at brightness 30 and 90; the palette one keeps its red at 30. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackdropsTest {
    static final int WIDTH = 360, HEIGHT = 640;
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void patternView() {
        check(new PatternView(WIDTH, HEIGHT, 1, context, null), new PatternView(WIDTH, HEIGHT, -1, context, "00FF00"));
    }

    @Test
    public void patternView2() {
        check(new PatternView2(context, WIDTH, HEIGHT, 1, null, false), new PatternView2(context, WIDTH, HEIGHT, -1, "00FF00", false));
    }

    @Test
    public void patternView3() {
        check(new PatternView3(context, WIDTH, HEIGHT, 1, null, false), new PatternView3(context, WIDTH, HEIGHT, -1, "00FF00", false));
    }

    @Test
    public void glyphView() {
        check(new GlyphView(context, WIDTH, HEIGHT, 4, null, false), new GlyphView(context, WIDTH, HEIGHT, -1, "00FF00", false));
    }

    @Test
    public void glyphView2() {
        check(new GlyphView2(context, WIDTH, HEIGHT, 1, null, false), new GlyphView2(context, WIDTH, HEIGHT, -1, "00FF00", false));
    }

    /**
     * The palette view must stay red-only even dimmed to 30. The hex view is drawn at its default,
     * at 30 and at 90.
     */
    static void check(BaseDisplayView palette, BaseDisplayView hex) {
        assertPattern(draw(palette), 0);
        palette.setBrightness(30);
        assertPattern(draw(palette), 0);
        assertPattern(draw(hex), 1);
        hex.setBrightness(30);
        long[] dim = draw(hex);
        assertPattern(dim, 1);
        hex.setBrightness(90);
        long[] bright = draw(hex);
        assertPattern(bright, 1);
        // Brighter must mean more green. With a green sum of 1,000,000 at 30, the sum at 90 must
        // exceed 1,100,000; the long division drops any remainder.
        assertTrue(bright[1] > dim[1] * 11 / 10);
    }

    /** The red, green and blue sums and the count of lit pixels of the view drawn at WIDTH x HEIGHT. */
    static long[] draw(View view) {
        // Layout gives the view its bounds, since it is drawn off screen without a parent.
        view.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        long[] sums = new long[4];
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                int pixel = bitmap.getPixel(x, y);
                // The pixel is ARGB, so shifts of 16, 8 and 0 take red, green and blue. Alpha is
                // ignored, and a pixel counts as lit when any colour bit is set.
                sums[0] += (pixel >> 16) & 0xFF;
                sums[1] += (pixel >> 8) & 0xFF;
                sums[2] += pixel & 0xFF;
                sums[3] += (pixel & 0xFFFFFF) != 0 ? 1 : 0;
            }
        }
        return sums;
    }

    /** A pattern in one channel (0 red, 1 green) on black: neither blank nor a wash over the screen. */
    static void assertPattern(long[] sums, int channel) {
        // At 360 by 640 this means more than 11,520 and fewer than 115,200 lit pixels.
        assertTrue("lit pixels: " + sums[3], sums[3] > WIDTH * HEIGHT / 20 && sums[3] < WIDTH * HEIGHT / 2);
        for (int c = 0; c < 3; c++) {
            // The named channel must have a nonzero sum, and the other two must be exactly zero.
            assertEquals("channel " + c, c == channel, sums[c] > 0);
        }
    }
}
