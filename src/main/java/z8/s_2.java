package z8;

import colors.ColorUtils;

public final class s_2 extends q8.g_2 implements p8.p_2 {
    /**
     * Shared instances for the three behaviours of d. Any f other than 0 or 1 behaves like 2.
     */
    public static final s_2 g = new s_2(0);
    public static final s_2 h = new s_2(1);
    public static final s_2 i = new s_2(2);
    public final int f;

    public s_2(int kind) {
        super(2);
        this.f = kind;
    }

    @Override
    public final Object d(Object value, Object item) {
        switch (this.f) {
            case 0: {
                // item must be an i8.i_2 in every branch, or the cast throws ClassCastException.
                // Case 0 returns value unchanged.
                i8.i_2 element = (i8.i_2) item;
                return value;
            }
            case 1: {
                ColorUtils.checkResult(value);
                i8.i_2 element = (i8.i_2) item;
                return null;
            }
            default: {
                u_2 state = (u_2) value;
                i8.i_2 element = (i8.i_2) item;
                return state;
            }
        }
    }
}
