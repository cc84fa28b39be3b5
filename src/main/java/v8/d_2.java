package v8;

import java.util.Iterator;

/** A sequence over the elements that an iterator yields. */
public final class d_2 implements b_2 {
    public final Iterator iterator;

    public d_2(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
