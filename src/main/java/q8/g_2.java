package q8;

/** A function object; the argument is how many arguments it takes. */
public abstract class g_2 {
    public g_2(int arity) {
    }
}
