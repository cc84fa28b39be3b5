package compat;

/** Holds the scratch value that drawable loading reads. */
public final class ThreadLocalHolder {
    public static ThreadLocal tempValue = new ThreadLocal();
}
