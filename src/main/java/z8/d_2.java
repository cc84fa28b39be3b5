package z8;

import java.util.Collection;
import java.util.Iterator;

import x8.e1_2;

public abstract class d_2 {
    /**
     * Every element yielded by {@code e1_2.c()}, collected once when this class is initialised.
     */
    public static final Collection a;

    static {
        Iterator iter = e1_2.c();
        v8.d_2 sequence = new v8.d_2(iter);
        v8.b_2 base = sequence;
        // Wrapped in v8.a_2 only when it is not one already, so it is never wrapped twice.
        a = (Collection) v8.c_2.q(!(base instanceof v8.a_2) ? new v8.a_2(sequence) : base);
    }
}
