/*
 * Declares a single no-argument callback with no result; what gets re-read is left to each
 * implementer.
 */
package measure;

/** The brightness gauge: re-reads the screen brightness. */
public interface Measurable {
    void updateBrightness();
}
