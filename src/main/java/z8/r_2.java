package z8;

public final class r_2 {
    public static int a;
}
