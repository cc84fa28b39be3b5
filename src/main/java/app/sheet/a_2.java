package app.sheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The side sheet's delegate: where the sheet stands when expanded and when hidden, and how a
 * release is judged. j is 0 for a sheet on the left edge, any other value for the right edge.
 */
public final class a_2 {
    public final int j;
    public final SideSheetBehavior k;

    public a_2(int side, SideSheetBehavior behavior) {
        this.j = side;
        this.k = behavior;
    }

    /** The sheet's left edge when expanded. */
    public final int L() {
        return this.j == 0 ? this.k.o : Math.max(0, this.k.m - this.k.l - this.k.o);
    }

    /** The sheet's left edge when hidden: just outside its edge of the parent. */
    public final int M() {
        return this.j == 0 ? -this.k.l : this.k.m;
    }

    /** 1 when expanded, 0 when hidden. */
    public final float K(int left) {
        return (float) (left - M()) / (L() - M());
    }

    /** Whether a horizontal velocity moves the sheet out from its edge. */
    public final boolean N(float xVelocity) {
        return this.j == 0 ? xVelocity > 0 : xVelocity < 0;
    }

    /** Whether the sheet, carried on by its velocity, would end more than half its width from expanded. */
    public final boolean Q(View view, float xVelocity) {
        return Math.abs(view.getLeft() + xVelocity * 0.1f - L()) > this.k.l * 0.5f;
    }

    public final boolean P(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    /** Whether the sheet was let go nearer its hidden place than its expanded one. */
    public final boolean O(View view) {
        return Math.abs(view.getLeft() - M()) < Math.abs(view.getLeft() - L());
    }
}
