package z8;

import java.util.List;

import x8.x0_2;

/** A registered maker of the main dispatcher. */
public interface m_2 {
    /** A hint shown when b() fails. */
    String a();

    /** Builds the dispatcher; every registered factory is passed in. */
    x0_2 b(List factories);

    /** Priority: of several factories the highest is used. */
    int c();
}
