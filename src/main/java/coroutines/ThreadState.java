package coroutines;

/** The state carried through a thread-context fold. */
public final class ThreadState {
}
