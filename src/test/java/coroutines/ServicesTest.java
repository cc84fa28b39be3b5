/*
 * Checks the service loading behind MainDispatcherLoader and ExceptionHandlers, using factories
 * and a handler of its own. Low, Middle and High differ only in load priority, and each dispatcher
 * they create records its factory, so the first test can tell which factory won. The second test
 * loads the app's classes in a fresh class loader that cannot see the test's registrations and
 * expects the loader's static setup to fail.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.junit.Test;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** Factories and handlers are registered in src/test/resources/META-INF/services. */
public class ServicesTest {
    public static class Low implements MainDispatcherFactory {
        public String hintOnError() { return null; }
        public MainCoroutineDispatcher createDispatcher(List factories) { return new Main(this); }
        public int getLoadPriority() { return 1; }
    }
    public static class High extends Low {
        public int getLoadPriority() { return 5; }
    }
    public static class Middle extends Low {
        public int getLoadPriority() { return 3; }
    }
    static class Main extends MainCoroutineDispatcher {
        final MainDispatcherFactory factory;
        Main(MainDispatcherFactory factory) { this.factory = factory; }
        public MainCoroutineDispatcher getImmediate() { return this; }
        /**
         * Runs the block at once on the calling thread.
         */
        public void dispatch(CoroutineContext context, Runnable block) { block.run(); }
    }
    public static class Handler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * Registering under CoroutineExceptionHandler.Key is what makes this element the context's
         * exception handler.
         */
        public Handler() { super(CoroutineExceptionHandler.Key); }
        public void handleException(CoroutineContext context, Throwable error) { }
    }

    @Test
    public void mainDispatcherComesFromTheHighestPriorityFactory() {
        // The priorities are 1, 3 and 5, so the factory with the highest, High's 5, must be the
        // one chosen.
        assertSame(High.class, ((Main) MainDispatcherLoader.dispatcher).factory.getClass());
    }

    @Test
    public void noRegisteredFactoryFailsTheLoad() throws Exception {
        URL appClasses = location(MainDispatcherLoader.class);
        // the app's classes with the two libraries they link to, but none of the test's registrations
        URL[] path = {appClasses, location(Sequence.class), location(MainDispatcherFactory.class)};
        // With the platform loader as parent, the test classpath and its META-INF/services files
        // are out of sight, so only these three URLs can supply classes.
        try (URLClassLoader bare = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            // Initialising the class runs its static setup, which must throw. An AssertionError is
            // not an ExceptionInInitializerError, so it escapes the catch and fails the test.
            Class.forName("coroutines.MainDispatcherLoader", true, bare);
            throw new AssertionError("loaded without a factory");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void exceptionHandlersAreCollected() {
        assertEquals(1, ExceptionHandlers.handlers.size());
        assertTrue(ExceptionHandlers.handlers.iterator().next() instanceof Handler);
    }

    private static URL location(Class type) {
        // Gives the URL of the jar or folder the class was loaded from.
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
