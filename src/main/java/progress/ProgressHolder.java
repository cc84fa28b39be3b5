/*
 * Implementers take progress as a plain int; the interface sets no range.
 */
package progress;

/** Something that shows a progress, which ActionRunnable's other actions reset to 0. */
public interface ProgressHolder {
    void setProgress(int progress);
}
