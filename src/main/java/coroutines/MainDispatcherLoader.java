/*
 * Runs once, in the static initialiser: reads the main-dispatcher factories into a list, picks the
 * one with the highest priority, asks it for a dispatcher, and either stores the result in the
 * final field or throws. The whole list, not only the winner, is passed to createDispatcher.
 */
package coroutines;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Holds the dispatcher built by the registered factory with the highest load priority. If no entry yields one, class
 * initialisation fails with IllegalStateException.
 */
public abstract class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher;

    static {
        // read only for its side effect of initialising FastServiceLoader
        int flag = FastServiceLoader.androidDetected;
        MainCoroutineDispatcher loaded = null;
        String property = null;
        try {
            // Reading a system property can throw SecurityException under a security manager; the
            // property then counts as absent.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignore) {
        }
        if (property != null) Boolean.parseBoolean(property);
        Iterator iter = Services.mainDispatcherFactories();
        IteratorSequence sequence = new IteratorSequence(iter);
        Sequence base = sequence;
        // Copying into a list creates every provider now, since the ServiceLoader iterator is
        // lazy; the single-pass wrapper makes a second walk throw.
        List factories = SequencesKt.toList(!(base instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : base);
        // pick the entry with the highest load priority
        Iterator e = factories.iterator();
        Object best;
        if (!e.hasNext()) {
            best = null;
        } else {
            best = e.next();
            if (e.hasNext()) {
                // elem holds the best priority so far: with priorities 0, 3, 3 the second entry
                // wins and the third does not replace it.
                int elem = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object candidate;
                    int level;
                    candidate = e.next();
                    level = ((MainDispatcherFactory) candidate).getLoadPriority();
                    // The strict comparison keeps the earliest entry when there is a tie.
                    if (elem < level) {
                        best = candidate;
                        elem = level;
                    }
                } while (e.hasNext());
            }
        }
        MainDispatcherFactory mainFactory = (MainDispatcherFactory) best;
        Throwable cause = null;
        String hint = null;
        resolve:
        {
            // An empty list leaves mainFactory null and falls straight through to the exception.
            if (mainFactory != null) {
                try {
                    // A null return also leaves loaded null and reaches the same exception, then
                    // with no cause.
                    loaded = mainFactory.createDispatcher(factories);
                } catch (Throwable failure) {
                    // A failure in createDispatcher() becomes the cause of the exception below, with the factory's
                    // hintOnError(). loaded then stays null, so that exception is thrown.
                    cause = failure;
                    hint = mainFactory.hintOnError();
                }
                if (loaded != null) {
                    // dispatcher is final: it is assigned only on the path that breaks out of the
                    // block, and the other path always throws, so it is assigned exactly once.
                    dispatcher = loaded;
                    break resolve;
                }
            }
            // Thrown from a static initialiser, so callers see it wrapped in
            // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main " +
                    "dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version " +
                    "as 'kotlinx-coroutines-core'" + (hint != null ? ". " + hint : ""), cause);
        }
    }
}
