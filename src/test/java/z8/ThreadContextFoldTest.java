package z8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ThreadContextFoldTest {
    @Test
    public void eachFoldReturnsWhatItFolds() {
        i8.i_2 element = new i8.i_2() { };
        assertEquals(2, s_2.g.d(2, element));
        assertNull(s_2.h.d(null, element));
        u_2 state = new u_2();
        assertSame(state, s_2.i.d(state, element));
    }
}
