/*
 * Both lists are static and rebuilt by load, which must run before saveNotes or any reader uses
 * them; saveNotes writes the whole notes list back as JSON.
 */
package data;

import android.content.Context;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.home.pages.Quote;

/** The notes (each a String[] of title and description) and the quotes the launcher pages show. */
public final class AppData {
    public static ArrayList notes;
    public static List quotes;

    /** Reads the quotes ("text|author") from the resources and the saved notes from the preferences. */
    public static void load(Context context) {
        quotes = new ArrayList();
        for (String line : context.getResources().getStringArray(R.array.quotes)) {
            // Split at the last bar, so "a|b|c" gives the text "a|b" and the author "c"; every
            // line must hold a bar.
            int bar = line.lastIndexOf('|');
            quotes.add(new Quote(line.substring(0, bar), line.substring(bar + 1)));
        }
        notes = new ArrayList();
        try {
            // Saved as an array of two-string arrays, the form saveNotes writes.
            JSONArray saved = new JSONArray(Launcher.preferences.getString(R.string.pref_key__notes, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                // A bad entry throws mid-loop, so the notes read before it stay in the list.
                notes.add(new String[]{saved.getJSONArray(i).getString(0), saved.getJSONArray(i).getString(1)});
            }
        } catch (JSONException e) {
            // an unreadable list leaves no notes
        }
    }

    /** Saves the notes to the preferences. */
    public static void saveNotes() {
        JSONArray saved = new JSONArray();
        for (Object note : notes) {
            saved.put(new JSONArray().put(((String[]) note)[0]).put(((String[]) note)[1]));
        }
        Launcher.preferences.putString(R.string.pref_key__notes, saved.toString());
    }
}
