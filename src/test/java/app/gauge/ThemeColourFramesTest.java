/*
 * Draws six framed views, each with a single-channel theme colour, and checks one pixel per view
 * where the frame must be. A frame drawn in another colour, place or size changes that pixel.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import app.progress.ProgressRingView;
import app.tiles2.RoundedHeaderLayout;
import com.lw.nextgeneartion4.launcher.Launcher;
import config.WidgetConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeColourFramesTest {
    /** The ring gauge, the double-ring frame, the page header, the album dial, the icon bar and the ring widget draw in the theme colour, the gauge's rings on one centre. */
    @Test
    public void framesDrawInTheThemeColour() {
        Bitmap gauge = Draw.draw(new GaugeView(600, 600, RuntimeEnvironment.getApplication(), "FF0000"), 600, 600);
        // the 350..410 degree ring: radius 210 about (300, 300), here at 20 degrees
        assertEquals(0xFFFF0000, gauge.getPixel(497, 372));
        Bitmap rings = Draw.draw(new StrokedFrameView(400, 400, 1, RuntimeEnvironment.getApplication(), "00FF00"), 400, 400);
        // the outer ring at radius 190 about (200, 200)
        assertEquals(0xFF00FF00, rings.getPixel(200, 10));
        Bitmap header = Draw.draw(new RoundedHeaderLayout(Robolectric.buildActivity(Launcher.class).setup().get(), "00FF00", 1), 400, 300);
        // black under the theme colour at alpha 33
        assertEquals(0xFF003300, header.getPixel(200, 150));
        // the album dial: its central circle, radius a quarter of the width, on the vertical axis
        assertEquals(0xFFFF0000, Draw.draw(new DialView2(600, 600, RuntimeEnvironment.getApplication(), "FF0000"), 600, 600).getPixel(300, 150));
        // the top icon bar: the first of its circles, centred at (width/9, height/2), radius width/14
        assertEquals(0xFF0000FF, Draw.draw(new ArcPatternView(990, 200, RuntimeEnvironment.getApplication(), "0000FF"), 990, 200).getPixel(110, 30));
        // the ring widget, both variants: the outer ring (inset size/40, stroke size/80) at 12 o'clock
        WidgetConfig config = new WidgetConfig();
        // Both variants share this one config with size 400: inset 10 and stroke 5, so (200, 10)
        // lies on the ring at 12 o'clock.
        config.size = 400;
        config.color = "FF0000";
        for (int variant = 0; variant < 2; variant++) {
            Bitmap ring = Draw.draw(new ProgressRingView(RuntimeEnvironment.getApplication(), config, variant), 400, 400);
            assertEquals("variant " + variant, 0xFFFF0000, ring.getPixel(200, 10));
        }
    }
}
