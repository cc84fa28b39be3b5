package a6;

public final class d_2 {
    /** Reached only for a slide callback of a type that has no instances; it does nothing. */
    public static void s(Object callback) {
    }
}
