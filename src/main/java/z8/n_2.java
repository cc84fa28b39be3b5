package z8;

import java.util.Iterator;
import java.util.List;

import x8.e1_2;
import x8.x0_2;

/**
 * Holds the factory built by the m_2 entry with the highest c(). If no entry yields one, class
 * initialisation fails with IllegalStateException.
 */
public abstract class n_2 {
    public static final x0_2 a;

    static {
        // read only for its side effect of initialising r_2
        int flag = r_2.a;
        x0_2 factory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignore) {
        }
        if (property != null) Boolean.parseBoolean(property);
        Iterator iter = e1_2.e();
        v8.d_2 sequence = new v8.d_2(iter);
        v8.b_2 base = sequence;
        List factories = v8.c_2.q(!(base instanceof v8.a_2) ? new v8.a_2(sequence) : base);
        // pick the entry with the highest c() value
        Iterator e = factories.iterator();
        Object best;
        if (!e.hasNext()) {
            best = null;
        } else {
            best = e.next();
            if (e.hasNext()) {
                int elem = ((m_2) best).c();
                do {
                    Object candidate;
                    int level;
                    candidate = e.next();
                    level = ((m_2) candidate).c();
                    // The strict comparison keeps the earliest entry when there is a tie.
                    if (elem < level) {
                        best = candidate;
                        elem = level;
                    }
                } while (e.hasNext());
            }
        }
        m_2 mainFactory = (m_2) best;
        Throwable cause = null;
        String hint = null;
        resolve:
        {
            // An empty list leaves mainFactory null and falls straight through to the exception.
            if (mainFactory != null) {
                try {
                    factory = mainFactory.b(factories);
                } catch (Throwable failure) {
                    // A failure in b() becomes the cause of the exception below, with a()'s hint.
                    // factory then stays null, so that exception is thrown.
                    cause = failure;
                    hint = mainFactory.a();
                }
                if (factory != null) {
                    a = factory;
                    break resolve;
                }
            }
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main " +
                    "dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version " +
                    "as 'kotlinx-coroutines-core'" + (hint != null ? ". " + hint : ""), cause);
        }
    }
}
