package a8;

import com.lw.nextgeneartion4.launcher.Launcher;

/** The home page's settings and weather-refresh buttons. */
public final class s_2 {
    /** Opens the launcher settings. */
    public static void onActionTwo() {
    }

    /** Refreshes the weather: the weather views read the stored weather again. */
    public static void onActionSix() {
        Launcher.widgetRegistry.reloadWeather();
    }
}
