package q8;

/** A function object that knows how many arguments it takes. */
public abstract class g_2 {
    public final int arity;

    public g_2(int arity) {
        this.arity = arity;
    }
}
