/*
 * Calls each of ThreadContextFold's three folds once with a coroutine name element and checks that
 * each returns its incoming accumulator: the count 2, a null and the same ThreadState.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlinx.coroutines.CoroutineName;

public class ThreadContextFoldTest {
    @Test
    public void eachFoldReturnsWhatItFolds() {
        CoroutineName element = new CoroutineName("fold");
        assertEquals(2, ThreadContextFold.countAll.invoke(2, element));
        assertNull(ThreadContextFold.findOne.invoke(null, element));
        ThreadState state = new ThreadState();
        assertSame(state, ThreadContextFold.updateState.invoke(state, element));
    }
}
