/*
 * A single boolean method that each card implements in its own way.
 */
package core;

/** A card that asks for new data; refresh tells whether it could ask for a chosen city. */
public interface Refreshable {
    boolean refresh();
}
