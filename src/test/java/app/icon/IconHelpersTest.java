package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import d3.ViewFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The base's box on redraw, the helpers' signs, and GlyphIcon's bevel, seen in the drawn icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class IconHelpersTest extends IconCanvas {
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
}
