package a8;

import com.lw.nextgeneartion4.launcher.Launcher;

import format.HexFormat;

/** The home page's settings and weather-refresh buttons. */
public final class s_2 {
    /** Opens the launcher settings. */
    public static void onActionTwo() {
    }

    /** Refreshes the weather: asks for the stored city's weather, or for this place's when no city is stored. */
    public static void onActionSix() {
        String city = Launcher.preferences.getCityLabel();
        if (city.isEmpty()) {
            HexFormat.requestLocationWeather();
        } else {
            HexFormat.requestWeather(city, city);
        }
    }
}
