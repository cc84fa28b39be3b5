/*
 * One mutable static int; MainDispatcherLoader reads it while initialising.
 */
package coroutines;

public final class FastServiceLoader {
    public static int androidDetected;
}
