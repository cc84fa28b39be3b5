/*
 * Keeps the pages in a process-wide static list, so they outlive any one adapter.
 */
package app.settings;

import java.util.ArrayList;

/** The two pages of the colour-theme pager, shared by every adapter built for it. */
public final class ViewCache {
    public static final ArrayList views = new ArrayList();
}
