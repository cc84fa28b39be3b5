/*
 * Reads the coroutine exception handlers registered through ServiceLoader once, in the static
 * initialiser, and keeps them in handlers. The lazy iterator is wrapped, limited to one pass, then
 * copied with toList, so the providers are created during class initialisation.
 */
package coroutines;

import java.util.Collection;
import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ExceptionHandlers {
    /**
     * Every element yielded by {@code Services.exceptionHandlers()}, collected once when this class is initialised.
     */
    public static final Collection handlers;

    static {
        Iterator iter = Services.exceptionHandlers();
        IteratorSequence sequence = new IteratorSequence(iter);
        Sequence base = sequence;
        // Wrapped in a ConstrainedOnceSequence only when it is not one already, so it is never wrapped twice.
        handlers = SequencesKt.toList(!(base instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : base);
    }
}
