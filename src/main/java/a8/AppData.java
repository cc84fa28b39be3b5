package a8;

import android.content.Context;

import com.lw.nextgeneartion4.launcher.R;

import java.util.ArrayList;
import java.util.List;

import z5.Quote;

/** The notes (each a String[] of title and description) and the quotes the launcher pages show. */
public final class AppData {
    public static ArrayList notes;
    public static List quotes;

    /** Reads the quotes ("text|author") from the resources and starts an empty note list. */
    public static void load(Context context) {
        quotes = new ArrayList();
        for (String line : context.getResources().getStringArray(R.array.quotes)) {
            int bar = line.lastIndexOf('|');
            quotes.add(new Quote(line.substring(0, bar), line.substring(bar + 1)));
        }
        if (notes == null) {
            notes = new ArrayList();
        }
    }
}
