package z8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.junit.Test;

import x8.x0_2;

/** Factories and handlers are registered in src/test/resources/META-INF/services. */
public class ServicesTest {
    public static class Low implements m_2 {
        public String a() { return null; }
        public x0_2 b(List factories) { return new Main(this); }
        public int c() { return 1; }
    }
    public static class High extends Low {
        public int c() { return 5; }
    }
    public static class Middle extends Low {
        public int c() { return 3; }
    }
    static class Main extends x0_2 {
        final m_2 factory;
        Main(m_2 factory) { this.factory = factory; }
    }
    public static class Handler implements Thread.UncaughtExceptionHandler {
        public void uncaughtException(Thread thread, Throwable error) { }
    }

    @Test
    public void mainDispatcherComesFromTheHighestPriorityFactory() {
        assertSame(High.class, ((Main) n_2.a).factory.getClass());
    }

    @Test
    public void noRegisteredFactoryFailsTheLoad() throws Exception {
        URL appClasses = n_2.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader bare = new URLClassLoader(new URL[] {appClasses}, ClassLoader.getPlatformClassLoader())) {
            Class.forName("z8.n_2", true, bare);
            throw new AssertionError("loaded without a factory");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void exceptionHandlersAreCollected() {
        assertEquals(1, d_2.a.size());
        assertTrue(d_2.a.iterator().next() instanceof Handler);
    }
}
