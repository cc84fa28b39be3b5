package v8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class c_2 {
    /** The elements of a sequence, in order, in a list. */
    public static List q(b_2 sequence) {
        List list = new ArrayList();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
