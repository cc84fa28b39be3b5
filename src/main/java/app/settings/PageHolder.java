/*
 * Holds a raw page list that starts empty and is filled by callers.
 */
package app.settings;

import java.util.ArrayList;

/** Owns the pages of a two-page settings pager. */
public final class PageHolder {
    public final ArrayList pages = new ArrayList();
}
