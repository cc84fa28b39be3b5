/*
 * Drives a side sheet drag by hand. The test sets the behavior's sheet, widths and drag helper
 * itself, then feeds touches to the helper, whose callback moves the sheet and updates the
 * behavior's state. touch advances a private clock, so the gaps between events set the finger's
 * speed: 1000 ms gaps give slow drags and 10 ms gaps a flick. The states checked are
 * SideSheetBehavior's numbers for dragging (1), settling (2), expanded (3) and hidden (5).
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideSheetDragTest {
    private long time;

    /**
     * The clock advances before the event is made. Every event is at height 100 with down time 0
     * and is recycled once the helper has taken it.
     */
    private void touch(ViewDragHelper helper, int action, int x, long after) {
        time += after;
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 100, 0);
        helper.processTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragFollowsFingerWithinBoundsAndSettles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet, new FrameLayout.LayoutParams(300, 400));
        activity.setContentView(parent, new FrameLayout.LayoutParams(1000, 400));
        // Idling lays out the 1000 wide parent and the 300 wide sheet, so the widths read next are
        // the laid-out ones.
        shadowOf(Looper.getMainLooper()).idle();
        // the parent drags the sheet with a ViewDragHelper on the sheet's callback, from its expanded place
        SideSheetBehavior behavior = new SideSheetBehavior(1);
        behavior.viewRef = new WeakReference<>(sheet);
        behavior.parentWidth = parent.getWidth();
        behavior.childWidth = sheet.getWidth();
        ViewDragHelper helper = behavior.dragHelper = ViewDragHelper.create(parent, new SideSheetDragCallback(behavior));
        sheet.offsetLeftAndRight(behavior.delegate.getExpandedOffset());
        assertEquals(700, sheet.getLeft());
        time = SystemClock.uptimeMillis();

        // slow moves: the sheet follows the finger but stops at its expanded and hidden places
        touch(helper, MotionEvent.ACTION_DOWN, 800, 0);
        // The helper moves the sheet by the change since the last event. Going from 800 to 600
        // asks for -200, which is clamped at the expanded 700.
        touch(helper, MotionEvent.ACTION_MOVE, 600, 1000);
        assertEquals(700, sheet.getLeft());
        assertEquals(1, behavior.state);
        // From 600 to 720 is +120, so 700 becomes 820. The next move of +1280 is clamped at the
        // hidden 1000, and going from 2000 to 1820 brings the sheet back to 820.
        touch(helper, MotionEvent.ACTION_MOVE, 720, 1000);
        assertEquals(820, sheet.getLeft());
        touch(helper, MotionEvent.ACTION_MOVE, 2000, 1000);
        assertEquals(1000, sheet.getLeft());
        touch(helper, MotionEvent.ACTION_MOVE, 1820, 1000);
        // let go without speed nearer expanded than hidden: back to expanded
        touch(helper, MotionEvent.ACTION_UP, 1820, 1000);
        assertEquals(2, behavior.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, behavior.state);
        assertEquals(700, sheet.getLeft());

        // a quick flick towards the edge hides it
        touch(helper, MotionEvent.ACTION_DOWN, 800, 1000);
        // Two 50 pixel moves 10 ms apart give a fast rightward speed, which hides the sheet even
        // though it is let go near expanded.
        touch(helper, MotionEvent.ACTION_MOVE, 850, 10);
        touch(helper, MotionEvent.ACTION_MOVE, 900, 10);
        touch(helper, MotionEvent.ACTION_UP, 900, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, behavior.state);
        assertEquals(1000, sheet.getLeft());
    }
}
