/*
 * Reads through PrefReader, each getter falling back to a default when its key is unset. load
 * copies the six days' highs and lows into forecast, and the day getters read from there, so those
 * values change only when load runs again.
 */
package data;

import android.content.Context;

import app.common.PrefReader;
import com.lw.nextgeneartion4.launcher.R;
import format.HexFormat;

/**
 * The preference store with the values the widgets read: the stored weather (the temperature in
 * °C, the unit "C" or "F" it is shown in, the condition text, the city label and six days' highs
 * and lows in °C), the theme colour and the quote index.
 */
public class DataSource extends PrefReader {
    /** The keys of the highs and lows, day by day: high 1, low 1, ... high 6, low 6. */
    public static final int[] FORECAST_KEYS = {
            R.string.pref_key__temp_high_1, R.string.pref_key__temp_low_1,
            R.string.pref_key__temp_high_2, R.string.pref_key__temp_low_2,
            R.string.pref_key__temp_high_3, R.string.pref_key__temp_low_3,
            R.string.pref_key__temp_high_4, R.string.pref_key__temp_low_4,
            R.string.pref_key__temp_high_5, R.string.pref_key__temp_low_5,
            R.string.pref_key__temp_high_6, R.string.pref_key__temp_low_6};

    /** The highs and lows as of the last load(), in the order of FORECAST_KEYS. */
    public final int[] forecast = new int[FORECAST_KEYS.length];

    public DataSource(Context context) {
        super(context);
    }

    public final int getTemperature() {
        // Stored in °C; 0 when unset.
        return getInt(R.string.pref_key__temp_value, 0);
    }

    public final String getUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    /** The temperature in the stored unit, for example "25°C" or "77°F". */
    public final String getTemperatureText() {
        int celsius = getTemperature();
        // Only "C", in either case, gives °C; every other unit, even an empty one, is converted to
        // °F.
        return "C".equalsIgnoreCase(getUnit()) ? celsius + "°C" : HexFormat.toFahrenheit(celsius) + "°F";
    }

    public final String getCityLabel() {
        return getString(R.string.pref_key__temp_city, "");
    }

    public final String getThemeColor() {
        return getString(R.string.pref_key__theme_color, "FFCD02");
    }

    public final int getQuoteIndex() {
        return getInt(R.string.pref_key__quote_index, 0);
    }

    /** Reads the six days' highs and lows into forecast; the getters return the first four days'. */
    public final void load() {
        // Index i of forecast holds FORECAST_KEYS[i]: index 0 is day 1's high and 11 is day 6's
        // low; today's high and low sit under other keys. Unset keys read as 0, and before the
        // first load every entry is 0.
        for (int i = 0; i < FORECAST_KEYS.length; i++) forecast[i] = getInt(FORECAST_KEYS[i], 0);
    }

    public final int getFirstHigh() {
        return forecast[0];
    }

    public final int getFirstLow() {
        return forecast[1];
    }

    public final int getSecondHigh() {
        return forecast[2];
    }

    public final int getSecondLow() {
        return forecast[3];
    }

    public final int getThirdHigh() {
        return forecast[4];
    }

    public final int getThirdLow() {
        return forecast[5];
    }

    public final int getFourthHigh() {
        // Day 4's high, index 6; days 5 and 6 are read only from forecast itself.
        return forecast[6];
    }

    public final int getFourthLow() {
        return forecast[7];
    }
}
