package app.gauge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {
    @Test
    public void framesDrawInTheThemeColour() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The album dial: its central circle, radius a quarter of the width, on the vertical axis.
        Bitmap dial = Draw.draw(new DialView2(600, 600, context, "FF0000"), 600, 600, "dial2");
        assertEquals(0xFFFF0000, dial.getPixel(300, 150));
        // The top icon bar: the first of its circles, centred at (width/9, height/2), radius width/14.
        Bitmap bar = Draw.draw(new ArcPatternView(990, 200, context, "0000FF"), 990, 200, "arc-pattern");
        assertEquals(0xFF0000FF, bar.getPixel(110, 100 - 70));
    }
}
