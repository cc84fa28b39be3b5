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
public class PatternViewTest {
    @Test
    public void drawsFromPaletteAndHexAndBrightens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backdrop.assertPattern(Backdrop.draw(new PatternView(WIDTH, HEIGHT, 1, context, null), "PatternView-red-palette"), 0);
        PatternView view = new PatternView(WIDTH, HEIGHT, -1, context, "00FF00");
        long[] green = Backdrop.draw(view, "PatternView-green");
        Backdrop.assertPattern(green, 1);
        view.setBrightness(90);
        long[] brighter = Backdrop.draw(view, "PatternView-green-90");
        Backdrop.assertPattern(brighter, 1);
        assertTrue(brighter[1] > green[1] * 11 / 10);
    }
}
