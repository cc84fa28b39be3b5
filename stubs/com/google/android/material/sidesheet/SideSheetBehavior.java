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
    public int state = 3;
    /** Widths of the sheet and of its parent, and the gap kept between sheet and edge. */
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
    /** The sheet, and a view beside it whose margin follows the sheet's edge. */
    public Reference viewRef;
    public Reference coplanarSiblingViewRef;
    /** Slide callbacks. */
    public final Set callbacks = new LinkedHashSet();
    public ViewDragHelper dragHelper;

    /** side: 0 for a sheet on the left edge, 1 for the right edge. */
    public SideSheetBehavior(int side) {
        this.delegate = new SheetDelegate(side, this);
    }

    public void setStateInternal(int state) {
        // Only sets the field here, where Material's version also tells the registered callbacks
        // of the new state.
        this.state = state;
    }

    /** Settles the released sheet at the place of state 3 or 5, one animation frame at a time. */
    public void startSettling(View child, int targetState, boolean released) {
        int left = targetState == 3 ? this.delegate.getExpandedOffset() : this.delegate.getHiddenOffset();
        // Released is ignored, so settleCapturedViewAt is always used; Material moves a sheet that
        // was not released with smoothSlideViewTo instead.
        if (!this.dragHelper.settleCapturedViewAt(left, child.getTop())) {
            setStateInternal(targetState);
            return;
        }
        setStateInternal(2);
        child.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (dragHelper.continueSettling(true)) {
                    child.postOnAnimation(this);
                } else if (state == 2) {
                    setStateInternal(targetState);
                }
            }
        });
    }
}
