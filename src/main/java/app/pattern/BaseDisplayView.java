/*
 * Abstract base for backdrop views. Subclasses supply the palette and the starting brightness, and
 * decide how recolouring and clearing work; this class only passes the context to View.
 */
package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A backdrop drawn in shades of one colour, picked from a palette by index or given as a hex.
 */
public abstract class BaseDisplayView extends View {
    public BaseDisplayView(Context context) {
        super(context);
    }

    /** The brightness, a percentage, that the view starts with for a colour given as a hex. */
    public abstract int getDefaultBrightness();

    /** The palette: the constructor's colour index picks an entry. */
    public abstract List<String[]> getPossibleColorList();

    /** Recolours the given hex colour at this brightness, a percentage, and redraws. */
    public abstract void setBrightness(int brightness);

    /**
     * Each subclass decides what clearing drops; nothing in this class calls it.
     */
    public abstract void onClear();
}
