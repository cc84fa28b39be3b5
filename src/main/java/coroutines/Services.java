/*
 * Each call starts a new ServiceLoader lookup and returns its lazy iterator, so providers are
 * created only as the caller steps through it. Handlers are looked up with this class's class
 * loader, factories with MainDispatcherFactory's.
 */
package coroutines;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** The services registered on the class path (META-INF/services), each kind looked up afresh. */
public final class Services {
    /** The registered platform exception handlers. */
    public static Iterator exceptionHandlers() {
        return ServiceLoader.load(CoroutineExceptionHandler.class, Services.class.getClassLoader()).iterator();
    }

    /** The registered main-dispatcher factories. */
    public static Iterator mainDispatcherFactories() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
