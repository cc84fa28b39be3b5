package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.FrameLayout;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import data.DataSource;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherViewsTest {
    @Test
    public void conditionLabelAndDialShowTheStoredWeatherInTheStoredUnit() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        DataSource prefs = Launcher.preferences;
        prefs.putInt(R.string.pref_key__temp_value, 30);
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        ConditionLabelView label = new ConditionLabelView(300, 100, launcher, Typeface.DEFAULT, prefs);
        DialView dial = new DialView(launcher, "00FF00", Typeface.DEFAULT, 600, 600, prefs);
        FrameLayout root = new FrameLayout(launcher);
        root.addView(label);
        root.addView(dial);
        launcher.setContentView(root);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals("86°F", label.primaryText);
        assertEquals("Rain", label.secondaryText);
        Bitmap text = Draw.draw(label, 300, 100, "condition-label");
        // Both lines end at the right edge: white text in the right half, none at the far left.
        assertTrue(Draw.count(Bitmap.createBitmap(text, 150, 10, 150, 30), Color.WHITE) > 50);
        assertTrue(Draw.count(Bitmap.createBitmap(text, 150, 50, 150, 30), Color.WHITE) > 50);
        assertEquals(0, Draw.count(Bitmap.createBitmap(text, 0, 0, 60, 100), Color.WHITE));

        // 86°F on the 0..90 scale of the 28-degree arc.
        assertEquals(28f * 86 / 90, dial.sweep, 0.01f);
        assertEquals("90", dial.label3);
        Draw.draw(dial, 600, 600, "dial");
    }
}
