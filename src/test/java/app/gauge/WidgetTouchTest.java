package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.lw.nextgeneartion4.launcher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTouchTest {
    static void touch(View view, int action, long downTime, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A quick drag from (x0, y0) to (x1, y1): a fling when it is long and fast enough. */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t, x0, y0);
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, t, t + 10 * i, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        touch(view, MotionEvent.ACTION_UP, t, t + 40, x1, y1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsOnTheClockAndTheCalendarOpenTheirApps() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComponentName alarms = new ComponentName("clock.app", "clock.app.Alarms");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(alarms);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(alarms, new IntentFilter("android.intent.action.SHOW_ALARMS"));
        AnalogClockView clock = new AnalogClockView(400, 400, launcher, "00FF00");
        launcher.setContentView(clock);
        long t = SystemClock.uptimeMillis();
        touch(clock, MotionEvent.ACTION_DOWN, t, t, 200, 200);
        assertEquals(200f, clock.scale, 0f);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());

        // A touch on the month calendar opens the calendar app.
        ComponentName calendarApp = new ComponentName("calendar.app", "calendar.app.Month");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(calendarApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(calendarApp, filter);
        CalendarView calendar = new CalendarView(launcher, 420, 420, "FF8000", Typeface.DEFAULT);
        launcher.setContentView(calendar);
        touch(calendar, MotionEvent.ACTION_DOWN, t, t, 100, 100);
        assertTrue(shadowOf(launcher).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    /** Swipes on a widget reach the launcher: left and right turn the page, up opens the apps page. */
    @Test
    public void swipesOnTheCalendarTurnThePages() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.viewPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 6; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        launcher.viewPager.setCurrentItem(1);
        CalendarView calendar = new CalendarView(launcher, 420, 420, "FF8000", Typeface.DEFAULT);
        ViewGroup root = (ViewGroup) launcher.findViewById(android.R.id.content);
        root.addView(calendar, 420, 420);
        swipe(calendar, 300, 200, 50, 210);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        swipe(calendar, 50, 200, 300, 190);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        swipe(calendar, 200, 50, 210, 60);
        assertEquals("too short to be a swipe", 1, launcher.viewPager.getCurrentItem());
        swipe(calendar, 200, 400, 190, 100);
        assertEquals(3, launcher.viewPager.getCurrentItem());
    }
}
