package app.pattern;

import static app.pattern.Backdrop.HEIGHT;
import static app.pattern.Backdrop.WIDTH;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlyphView2Test {
    @Test
    public void drawsFromPaletteAndHexAndBrightens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backdrop.assertPattern(Backdrop.draw(new GlyphView2(context, WIDTH, HEIGHT, 1, null, false), "GlyphView2-red-palette"), 0);
        GlyphView2 view = new GlyphView2(context, WIDTH, HEIGHT, -1, "00FF00", false);
        long[] green = Backdrop.draw(view, "GlyphView2-green");
        Backdrop.assertPattern(green, 1);
        view.setBrightness(60);
        long[] brighter = Backdrop.draw(view, "GlyphView2-green-60");
        Backdrop.assertPattern(brighter, 1);
        assertTrue(brighter[1] > green[1] * 11 / 10);
    }
}
