package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import config.WidgetConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressRingViewTest {
    /** Both variants draw their broken rings, 4 px wide for size 400, in the config's colour. */
    @Test
    public void ringsDrawInTheThemeColour() {
        WidgetConfig config = new WidgetConfig();
        config.size = 400;
        config.color = "FF0000";
        for (int variant = 0; variant < 2; variant++) {
            ProgressRingView view = new ProgressRingView(RuntimeEnvironment.getApplication(), config, variant);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // The outer ring (inset unit 10, 5 px stroke) at 12 o'clock falls in the 240..300 arc.
            assertEquals("variant " + variant, 0xFFFF0000, bitmap.getPixel(200, 10));
            // The thick inner ring: inset 35, 15 px stroke, at 3 o'clock (the 5..85 arc, 5 degrees down).
            assertTrue("variant " + variant, (bitmap.getPixel(364, 215) & 0xFFFFFF) == 0xFF0000);
        }
    }
}
