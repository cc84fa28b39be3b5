package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;

import app.sheet.a_2;

/**
 * Drives dragging of the side sheet. Both the allowed range and the settle target depend on a.j.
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
        switch (sideSheetBehavior.a.j) {
            case 0:
                minLeft = -sideSheetBehavior.a.k.l;
                break;
            default:
                minLeft = sideSheetBehavior.a.L();
                break;
        }
        int maxLeft;
        switch (this.sheet.a.j) {
            case 0:
                maxLeft = this.sheet.a.k.o;
                break;
            default:
                maxLeft = this.sheet.a.k.m;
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
        return this.sheet.l + this.sheet.o;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only state 1 is forwarded, and only while sheet.g is set.
        if (state == 1 && this.sheet.g) {
            this.sheet.s(1);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int newLeft, int newTop, int dx, int dy) {
        View siblingView;
        Reference reference = this.sheet.q;
        if (reference != null) {
            siblingView = (View) reference.get();
        } else {
            siblingView = null;
        }
        // Keeps the sibling view's margin in step with the sheet's edge.
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (layoutParams != null) {
                a_2 delegate = this.sheet.a;
                int left = view.getLeft();
                int right = view.getRight();
                switch (delegate.j) {
                    case 0:
                        // The margin is updated only while left is at most k.m. Beyond that, the
                        // old margin stays but is reapplied. Example: limit 1080 and left 800 give
                        // rightMargin 280.
                        if (left <= delegate.k.m) {
                            layoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        int limit = delegate.k.m;
                        if (left <= limit) {
                            layoutParams.rightMargin = limit - left;
                            break;
                        }
                        break;
                }
                siblingView.setLayoutParams(layoutParams);
            }
        }
        if (!this.sheet.u.isEmpty()) {
            this.sheet.a.K(newLeft);
            Iterator it = this.sheet.u.iterator();
            if (it.hasNext()) {
                a6.d_2.s(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetState;
        // On release, the sheet settles to state 3 or 5. With no decisive velocity, it picks the
        // nearer of L() and M(). Example: left 300, L() 0 and M() 1000 give 300 < 700, so state 3.
        if (this.sheet.a.N(xVelocity)) {
            targetState = 3;
        } else {
            if (this.sheet.a.Q(view, xVelocity)) {
                if (!this.sheet.a.P(xVelocity, yVelocity) && !this.sheet.a.O(view)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else if (xVelocity != 0.0f && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                targetState = 5;
            } else {
                int left = view.getLeft();
                if (Math.abs(left - this.sheet.a.L()) < Math.abs(left - this.sheet.a.M())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            }
        }
        this.sheet.u(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Capture is refused while sheet.h is 1. Only the view held in sheet.p can be captured, so
        // a cleared reference blocks all drags.
        if (this.sheet.h == 1) {
            return false;
        }
        Reference reference = this.sheet.p;
        if (reference == null || reference.get() != view) {
            return false;
        }
        return true;
    }
}
