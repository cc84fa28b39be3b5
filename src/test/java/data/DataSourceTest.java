package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.util.AppHolder;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
    @Test
    public void weatherValuesAreReadUnderTheKeysTheyAreStoredUnder() {
        Robolectric.buildActivity(Launcher.class).setup();
        DataSource prefs = Launcher.preferences;
        assertEquals("0°C", prefs.getTemperatureText());
        prefs.putInt(R.string.pref_key__temp_value, 25);
        assertEquals("25°C", prefs.getTemperatureText());
        prefs.putString(R.string.pref_key__temp_unit, "F");
        assertEquals("77°F", prefs.getTemperatureText());
        assertEquals(25, prefs.getTemperature());

        int[] values = {30, 20, 31, 21, 32, 22, 33, 23};
        for (int i = 0; i < values.length; i++) prefs.putInt(DataSource.FORECAST_KEYS[i], values[i]);
        prefs.load();
        assertArrayEquals(values, new int[] {prefs.getFirstHigh(), prefs.getFirstLow(), prefs.getSecondHigh(),
                prefs.getSecondLow(), prefs.getThirdHigh(), prefs.getThirdLow(), prefs.getFourthHigh(), prefs.getFourthLow()});

        // The holder hands out the same store, so a value set through one is read through the other.
        assertSame(prefs, AppHolder.getInstance().settings);
        prefs.putString(R.string.pref_key__temp_condition, "Rain");
        assertEquals("Rain", new DataSource(Launcher.instance).getString(R.string.pref_key__temp_condition, "Clear"));
    }
}
