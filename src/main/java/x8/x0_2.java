package x8;

/** The dispatcher that runs work on the main thread, as a main-dispatcher factory builds it. */
public abstract class x0_2 {
}
