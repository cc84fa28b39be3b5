/*
 * A two-argument function for folding over a CoroutineContext: invoke takes the running value and
 * one context element and returns the next value. kind, fixed when built, picks the branch, and
 * the three shared instances give kinds 0, 1 and 2. super(2) gives Kotlin's Lambda an arity of
 * two.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThreadContextFold extends Lambda implements Function2 {
    /**
     * Shared instances for the three behaviours of invoke. Any kind other than 0 or 1 behaves like 2.
     */
    public static final ThreadContextFold countAll = new ThreadContextFold(0);
    public static final ThreadContextFold findOne = new ThreadContextFold(1);
    public static final ThreadContextFold updateState = new ThreadContextFold(2);
    public final int kind;

    public ThreadContextFold(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object item) {
        switch (this.kind) {
            case 0: {
                // item must be a CoroutineContext.Element in every branch, or the cast throws ClassCastException.
                // Case 0 returns value unchanged.
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                return value;
            }
            case 1: {
                // Checked before the cast, so a non-null value fails here whatever item is; past
                // it, the result is always null.
                checkResult(value);
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                return null;
            }
            default: {
                // value must be a ThreadState or null; null passes the cast and is returned as
                // null.
                ThreadState state = (ThreadState) value;
                CoroutineContext.Element element = (CoroutineContext.Element) item;
                return state;
            }
        }
    }

    /**
     * The fold that finds a thread-context element keeps no element of that kind, so the value
     * carried along is always null; any other value is a state that cannot occur.
     */
    private static void checkResult(Object value) {
        if (value != null) {
            throw new IllegalStateException("Unexpected thread-context element: " + value);
        }
    }
}
