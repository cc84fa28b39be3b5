/*
 * A plain holder of three public fields; notesHolder and quotesHolder are typed as Object, so
 * readers must cast them.
 */
package app.home.pages;

import app.player.MusicPanel;

/** Holds the views the launcher keeps across page builds: the music panel and the notes and quotes holders. */
public final class KeptPageViews {
    public MusicPanel musicPanel;
    public Object notesHolder;
    public Object quotesHolder;
}
