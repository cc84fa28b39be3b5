package app.home.pages;

/** Holds the views the launcher keeps across page builds: the music panel and the notes and quotes holders. */
public final class KeptPageViews {
    public Object f;
    public Object notesHolder;
    public Object quotesHolder;
}
