/*
 * Captures, when built, the launcher's theme colour, screen height and a cell width, with a
 * ThemeSettings that init() has already filled.
 */
package app.settings;

import com.lw.nextgeneartion4.launcher.Launcher;

/** The colour-theme and icon-padding pages' state. */
public final class ThemePageState {
    public final Launcher activity;
    public final String headerColor;
    public final int screenHeight;
    public final int cellSize;
    public final ThemeSettings settings;

    public ThemePageState(Launcher activity) {
        this.activity = activity;
        headerColor = activity.getThemeColor();
        screenHeight = activity.screenHeight;
        // Nine tenths of the screen width. The multiplication comes first so the integer result
        // loses less: 1080 gives 972.
        cellSize = activity.screenWidth * 9 / 10;
        settings = new ThemeSettings(0);
        settings.init();
    }
}
