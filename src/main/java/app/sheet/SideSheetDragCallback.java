package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;

/**
 * Drives dragging of the side sheet. Both the allowed range and the settle target depend on delegate.side.
 */
public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        int minLeft;
        switch (sideSheetBehavior.delegate.side) {
            case 0:
                minLeft = -sideSheetBehavior.delegate.behavior.childWidth;
                break;
            default:
                minLeft = sideSheetBehavior.delegate.getExpandedOffset();
                break;
        }
        int maxLeft;
        switch (this.sheet.delegate.side) {
            case 0:
                maxLeft = this.sheet.delegate.behavior.innerMargin;
                break;
            default:
                maxLeft = this.sheet.delegate.behavior.parentWidth;
                break;
        }
        return androidx.core.math.MathUtils.clamp(left, minLeft, maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top means a drag never moves the sheet vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return this.sheet.childWidth + this.sheet.innerMargin;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only the dragging state is forwarded, and only while sheet.draggable is set.
        if (state == ViewDragHelper.STATE_DRAGGING && this.sheet.draggable) {
            this.sheet.setStateInternal(1);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int newLeft, int newTop, int dx, int dy) {
        View siblingView;
        Reference reference = this.sheet.coplanarSiblingViewRef;
        if (reference != null) {
            siblingView = (View) reference.get();
        } else {
            siblingView = null;
        }
        // Keeps the sibling view's margin in step with the sheet's edge.
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (layoutParams != null) {
                SheetDelegate delegate = this.sheet.delegate;
                int left = view.getLeft();
                int right = view.getRight();
                switch (delegate.side) {
                    case 0:
                        // The margin is updated only while left is at most behavior.parentWidth. Beyond that, the
                        // old margin stays but is reapplied. Example: limit 1080 and left 800 give
                        // rightMargin 280.
                        if (left <= delegate.behavior.parentWidth) {
                            layoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        int limit = delegate.behavior.parentWidth;
                        if (left <= limit) {
                            layoutParams.rightMargin = limit - left;
                            break;
                        }
                        break;
                }
                siblingView.setLayoutParams(layoutParams);
            }
        }
        if (!this.sheet.callbacks.isEmpty()) {
            this.sheet.delegate.calculateSlideOffset(newLeft);
            Iterator it = this.sheet.callbacks.iterator();
            if (it.hasNext()) {
                notifySlide(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetState;
        // On release, the sheet settles to state 3 or 5. With no decisive velocity, it picks the
        // nearer of the expanded and hidden offsets. Example: left 300, expanded 0 and hidden 1000
        // give 300 < 700, so state 3.
        if (this.sheet.delegate.isExpandingOutwards(xVelocity)) {
            targetState = 3;
        } else {
            if (this.sheet.delegate.shouldHide(view, xVelocity)) {
                if (!this.sheet.delegate.isSwipeSignificant(xVelocity, yVelocity)
                        && !this.sheet.delegate.isReleasedCloseToHiddenEdge(view)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else if (xVelocity != 0.0f && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                targetState = 5;
            } else {
                int left = view.getLeft();
                if (Math.abs(left - this.sheet.delegate.getExpandedOffset()) < Math.abs(left - this.sheet.delegate.getHiddenOffset())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            }
        }
        this.sheet.startSettling(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Capture is refused while sheet.state is 1. Only sheet.viewRef's view can be captured, so
        // a cleared reference blocks all drags.
        if (this.sheet.state == 1) {
            return false;
        }
        Reference reference = this.sheet.viewRef;
        if (reference == null || reference.get() != view) {
            return false;
        }
        return true;
    }

    /**
     * Stands where a slide callback would be told of a move. The side sheet registers no such
     * callback, and its caller throws right after, so there is nothing to do here.
     */
    private static void notifySlide(Object callback) {
    }
}
