/*
 * Lets callers start or stop a view's endless animation through one call.
 */
package app.motion;

/** A view with an endless animation that can be turned on and off. */
public interface Activatable {
    void setRunning(boolean running);
}
