/*
 * Applies a chosen colour to preferences, then the launcher's theme and accent colours, then the
 * widget registry. The hex is passed on unchecked.
 */
package app.settings;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

/** The colour page's listener (id 14): the chosen colour becomes the theme colour. */
public final class ThemeColorListener {
    public final Object target;
    public final int id;

    public ThemeColorListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    /** Stores the colour (hex without '#') as the theme colour and pushes it to the themed views. */
    public final void onColorSelected(String colorHex) {
        Launcher launcher = Launcher.instance;
        Launcher.preferences.putColor(R.string.pref_key__theme_color, colorHex);
        launcher.themeColor = colorHex;
        // The accent is set to the same hex as the theme, so choosing a colour also replaces any
        // separate accent.
        launcher.accentColor = colorHex;
        Launcher.widgetRegistry.setThemeColor(colorHex);
    }
}
