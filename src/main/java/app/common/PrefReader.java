/*
 * Reads and writes one private SharedPreferences file, turning each int resource id into its
 * string key through the Context before every access. Every write goes through apply, so the new
 * value is in memory at once for the next read and reaches disk asynchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher's preferences, each keyed by the id of the string resource that holds its key. */
public class PrefReader {
    public final Context context;
    public final SharedPreferences prefs;

    public PrefReader(Context context) {
        this.context = context;
        // The package name plus "_preferences" is the name Android's default shared preferences
        // use, so values a standard settings screen stores are read here too.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final String getString(int key, String def) {
        return prefs.getString(context.getString(key), def);
    }

    public final boolean getBoolean(int key, boolean def) {
        return prefs.getBoolean(context.getString(key), def);
    }

    public final int getInt(int key, int def) {
        return prefs.getInt(context.getString(key), def);
    }

    public final void putString(int key, String value) {
        // Each put opens its own editor, so several puts in a row are separate apply calls.
        prefs.edit().putString(context.getString(key), value).apply();
    }

    public final void putBoolean(int key, boolean value) {
        prefs.edit().putBoolean(context.getString(key), value).apply();
    }

    public final void putInt(int key, int value) {
        prefs.edit().putInt(context.getString(key), value).apply();
    }

    /** A colour is kept as its hex digits without '#'. */
    public final void putColor(int key, String colorHex) {
        putString(key, colorHex);
    }
}
