/*
 * Answers the geometry questions of a horizontal side sheet from the behaviour's parent width,
 * child width and inner margin, read afresh on every call. Two positions anchor everything: where
 * the sheet's left edge stands when expanded and when hidden. The slide offset and every release
 * test are measured against those two positions.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The side sheet's delegate: where the sheet stands when expanded and when hidden, and how a
 * release is judged. side is 0 for a sheet on the left edge, any other value for the right edge.
 */
public final class SheetDelegate {
    public final int side;
    public final SideSheetBehavior behavior;

    public SheetDelegate(int side, SideSheetBehavior behavior) {
        this.side = side;
        this.behavior = behavior;
    }

    /** The sheet's left edge when expanded. */
    public final int getExpandedOffset() {
        // A left sheet sits innerMargin from the left. A right sheet with parentWidth 1000,
        // childWidth 300 and innerMargin 16 gets 684, and never less than 0 when the sheet is
        // wider than the room.
        return this.side == 0 ? this.behavior.innerMargin
                : Math.max(0, this.behavior.parentWidth - this.behavior.childWidth - this.behavior.innerMargin);
    }

    /** The sheet's left edge when hidden: just outside its edge of the parent. */
    public final int getHiddenOffset() {
        return this.side == 0 ? -this.behavior.childWidth : this.behavior.parentWidth;
    }

    /** 1 when expanded, 0 when hidden. */
    public final float calculateSlideOffset(int left) {
        // Linear between the two offsets, and floating-point because of the cast. With the
        // right-edge numbers above, left 842 gives (842 - 1000) / (684 - 1000) = 0.5.
        return (float) (left - getHiddenOffset()) / (getExpandedOffset() - getHiddenOffset());
    }

    /** Whether a horizontal velocity moves the sheet out from its edge. */
    public final boolean isExpandingOutwards(float xVelocity) {
        return this.side == 0 ? xVelocity > 0 : xVelocity < 0;
    }

    /** Whether the sheet, carried on by its velocity, would end more than half its width from expanded. */
    public final boolean shouldHide(View view, float xVelocity) {
        // Projects the edge a tenth of a second along its velocity. Left 684 with xVelocity 2000
        // gives 884, which is 200 from expanded: more than 150 for a 300-wide sheet, so it hides.
        return Math.abs(view.getLeft() + xVelocity * 0.1f - getExpandedOffset()) > this.behavior.childWidth * 0.5f;
    }

    /** Whether a release is a swipe: mostly horizontal and faster than 500 pixels a second. */
    public final boolean isSwipeSignificant(float xVelocity, float yVelocity) {
        // xVelocity -800 with yVelocity 300 counts as a swipe; a speed of exactly 500 does not.
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    /** Whether the sheet was let go nearer its hidden place than its expanded one. */
    public final boolean isReleasedCloseToHiddenEdge(View view) {
        return Math.abs(view.getLeft() - getHiddenOffset()) < Math.abs(view.getLeft() - getExpandedOffset());
    }
}
