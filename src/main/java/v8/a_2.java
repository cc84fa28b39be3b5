package v8;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** A sequence that can be gone through once only. */
public final class a_2 implements b_2 {
    public final AtomicReference sequence;

    public a_2(b_2 sequence) {
        this.sequence = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        b_2 once = (b_2) this.sequence.getAndSet(null);
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return once.iterator();
    }
}
