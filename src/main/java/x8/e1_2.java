package x8;

import java.util.Iterator;
import java.util.ServiceLoader;

import z8.m_2;

/** The services registered on the class path (META-INF/services), each kind looked up afresh. */
public final class e1_2 {
    /** The registered platform exception handlers. */
    public static Iterator c() {
        return ServiceLoader.load(Thread.UncaughtExceptionHandler.class, e1_2.class.getClassLoader()).iterator();
    }

    /** The registered main-dispatcher factories. */
    public static Iterator e() {
        return ServiceLoader.load(m_2.class, m_2.class.getClassLoader()).iterator();
    }
}
