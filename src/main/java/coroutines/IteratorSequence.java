/*
 * iterator() hands back the same iterator every time, so the elements can be walked only once.
 */
package coroutines;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence over the elements that an iterator yields. */
public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
