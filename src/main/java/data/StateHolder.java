/*
 * A single public int, zero until something writes it.
 */
package data;

/** A state that ActionRunnable's action 1 clears. */
public class StateHolder {
    public int state;
}
