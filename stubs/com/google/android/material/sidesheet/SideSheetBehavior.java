// Stand-in for Material's SideSheetBehavior: only the members that app.sheet uses: the sheet's delegate, state, sizes and views,
// the slide callbacks, and the settling of a released sheet through the ViewDragHelper that drags it.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.Set;

import app.sheet.SheetDelegate;

/** States: 1 dragging, 2 settling, 3 expanded, 5 hidden. */
public class SideSheetBehavior {
    public final SheetDelegate delegate;
    /** Whether a drag moves the sheet. */
    public boolean draggable = true;
    public int h = 3;
    /** Widths of the sheet and of its parent, and the gap kept between sheet and edge. */
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
    /** The sheet, and a view beside it whose margin follows the sheet's edge. */
    public Reference p;
    public Reference q;
    /** Slide callbacks. */
    public final Set u = new LinkedHashSet();
    public ViewDragHelper dragHelper;

    /** side: 0 for a sheet on the left edge, 1 for the right edge. */
    public SideSheetBehavior(int side) {
        this.delegate = new SheetDelegate(side, this);
    }

    public void s(int state) {
        this.h = state;
    }

    /** Settles the released sheet at the place of state 3 or 5, one animation frame at a time. */
    public void u(View child, int state, boolean released) {
        int left = state == 3 ? this.delegate.getExpandedOffset() : this.delegate.getHiddenOffset();
        if (!this.dragHelper.settleCapturedViewAt(left, child.getTop())) {
            s(state);
            return;
        }
        s(2);
        child.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (dragHelper.continueSettling(true)) {
                    child.postOnAnimation(this);
                } else if (h == 2) {
                    s(state);
                }
            }
        });
    }
}
