package v8;

import java.util.Iterator;

/** A sequence: its elements are reached through an iterator. */
public interface b_2 {
    Iterator iterator();
}
