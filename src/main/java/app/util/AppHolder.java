/*
 * Lazily creates one holder of the launcher's preference store.
 */
package app.util;

import com.lw.nextgeneartion4.launcher.Launcher;
import data.DataSource;

/** Holds the running launcher's preferences for the code that has no DataSource at hand. */
public final class AppHolder {
    public static AppHolder instance;

    public final DataSource settings;

    public AppHolder(DataSource settings) {
        this.settings = settings;
    }

    public static AppHolder getInstance() {
        // The first call fixes the store for good, so it must come after Launcher.onCreate has set
        // Launcher.preferences; a holder made earlier keeps null.
        if (instance == null) instance = new AppHolder(Launcher.preferences);
        return instance;
    }
}
