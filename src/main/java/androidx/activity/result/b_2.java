package androidx.activity.result;

/** Holds the views the launcher keeps across page builds: the music panel and the notes and quotes holders. */
public final class b_2 {
    public Object f;
    public Object notesHolder;
    public Object quotesHolder;
}
