package p8;

/** A function of two arguments. */
public interface p_2 {
    Object d(Object first, Object second);
}
