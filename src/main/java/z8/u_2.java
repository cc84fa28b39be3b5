package z8;

/** The state carried through a thread-context fold. */
public final class u_2 {
}
