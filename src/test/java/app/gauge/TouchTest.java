/*
 * Checks what touches on the gauge views and tiles start inside a Launcher built by Robolectric: a
 * page turn, an app launch, a dialog, or a fresh read of system states. Each test builds a new
 * Launcher in start. It registers fake apps through the shadow package manager with install. It
 * then sends synthetic MotionEvents straight into one view through touch and swipe, and reads the
 * outcome from the launcher's pager, the next started activity or the latest dialog. The views
 * share static program state (AppHolder.instance, Launcher.preferences, Launcher.widgetRegistry),
 * so start clears the holder before each launcher is made.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.dialer.HomeLayoutBuilder;
import app.home.pages.HomePagesTest;
import app.tiles.MapTileView;
import app.tiles.TileTouchHandler;
import app.util.AppHolder;
import com.lw.nextgeneartion4.launcher.Launcher;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics lets Draw read real pixels back. The qualifiers fix a 411 by 891 dp screen at
 * xxhdpi (3x), about 1233 by 2673 px, so the coordinates the tests use land in the same place on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TouchTest {
    Launcher launcher;

    @Before
    public void start() {
        // as at the program's start, no holder of the preferences yet: the first touch that reads them makes it
        AppHolder.instance = null;
        // setup() runs the activity through create, start and resume, so viewPager and
        // layoutBuilder exist before any test reads them.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Makes packageName resolvable as a launchable app. It adds an activity named packageName +
     * ".Main" (for example "org.example.atlas.Main") and gives it a MAIN/LAUNCHER filter; a query
     * for launcher activities finds it only when both are present. addActivityIfNotPresent keeps a
     * repeated install from adding the activity twice.
     */
    void install(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Every event has down time 0 and metaState 0, so only the event time tells the steps of a
     * gesture apart. The event goes straight to the view rather than through the window, so no
     * parent can intercept it and x, y are view-local.
     */
    static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Swipes on a tile reach the launcher: right and left turn the page, up opens the apps page, a
     * double tap the home page; a short drag is no swipe.
     */
    @Test
    public void swipesTurnThePages() {
        // each touch down on the map tile also opens the map app
        install("com.google.android.apps.maps");
        MapTileView map = new MapTileView(launcher, 300, 300);
        // A 280 px drag to the right, from page 2 (where the pager starts), turns back to page 1;
        // the next line's leftward drag returns to 2.
        swipe(map, 10, 150, 290, 150, 1000);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        swipe(map, 290, 150, 10, 150, 2000);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        // A drag of only 50 px across and 10 px down is expected to count as no swipe, so the page
        // stays at 2.
        swipe(map, 100, 100, 150, 110, 3000);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        // A 280 px upward drag, with only 10 px sideways, is expected to open the apps page at
        // index 3.
        swipe(map, 150, 290, 140, 10, 4000);
        assertEquals(3, launcher.viewPager.getCurrentItem());
        // Two taps 100 ms apart at one point; the second down comes 90 ms after the first up (5100
        // versus 5010), which the tile treats as a double tap that returns to page 2.
        for (long time : new long[]{5000, 5100}) {
            touch(map, MotionEvent.ACTION_DOWN, 150, 150, time);
            touch(map, MotionEvent.ACTION_UP, 150, 150, time + 10);
        }
        assertEquals(2, launcher.viewPager.getCurrentItem());
        // a double tap on a widget of the weather panel shows the home panel
        HomeLayoutBuilder b = launcher.layoutBuilder;
        // Lets posted layout and animation work finish, so the window positions that centre reads
        // are final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first icon of the top bar switches the home page to the panel held in dialContainer.
        HomePagesTest.tap(launcher, HomePagesTest.centre(((ViewGroup) b.rootLayout.getChildAt(0)).getChildAt(0)));
        View dial = b.dialContainer.getChildAt(4);
        // isShown also requires every ancestor to be visible, so the taps below actually reach the
        // dial through the window.
        assertTrue(dial instanceof DialView && dial.isShown());
        HomePagesTest.tap(launcher, HomePagesTest.centre(dial));
        // The 100 ms of looper time between the two taps keeps them inside the double-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        HomePagesTest.tap(launcher, HomePagesTest.centre(dial));
        assertEquals(View.VISIBLE, b.leftContainer.getVisibility());
        assertEquals(View.GONE, b.dialContainer.getVisibility());
    }

    /**
     * Down, one move at the midpoint 10 ms later, and up at 20 ms. For example, (10,150) to
     * (290,150) moves through (150,150), so the handler always sees at least one ACTION_MOVE.
     */
    static void swipe(View view, float x0, float y0, float x1, float y1, long time) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0, time);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, time + 10);
        touch(view, MotionEvent.ACTION_UP, x1, y1, time + 20);
    }

    /** A long press on the map tile lists the apps; the one chosen is what a tap opens from then on. */
    @Test
    public void chosenAppReplacesTheDefaultMap() {
        install("org.example.atlas");
        MapTileView map = new MapTileView(launcher, 300, 300);
        // Running onBind on a new handler for the tile is expected to open the chooser AlertDialog
        // that lists the map apps.
        new TileTouchHandler(map, launcher, 300, 300, 0).onBind();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        int atlas = 0;
        while (!chooser.getListView().getAdapter().getItem(atlas).toString().contains("atlas")) atlas++;
        shadowOf(chooser).clickOnItem(atlas);
        // A single touch down is enough to launch, and after the choice it targets the chosen
        // package instead of the default map app.
        touch(map, MotionEvent.ACTION_DOWN, 150, 150, 0);
        assertEquals("org.example.atlas", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Taps open the clock, calendar and map apps, the weather card, the compass and the apps page. */
    @Test
    public void tapsOpenAppsWeatherCompassAndAppsPage() {
        ComponentName alarms = new ComponentName("clock.app", "clock.app.Alarms");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(alarms);
        // Gives the clock's SHOW_ALARMS intent an activity to resolve to; the intent filter needs
        // no category because it matches on the action alone.
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(alarms, new IntentFilter("android.intent.action.SHOW_ALARMS"));
        touch(new AnalogClockView(400, 400, launcher, "00FF00"), MotionEvent.ACTION_DOWN, 200, 200, 0);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());
        ComponentName calendarApp = new ComponentName("calendar.app", "calendar.app.Month");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(calendarApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(calendarApp, filter);
        touch(new CalendarView(launcher, 420, 420, "FF8000", Typeface.DEFAULT), MotionEvent.ACTION_DOWN, 100, 100, 0);
        // The calendar launch is matched by the CATEGORY_APP_CALENDAR category on the intent's
        // selector, not on the intent itself, so the check reads getSelector().
        assertTrue(shadowOf(launcher).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        install("com.google.android.apps.maps");
        touch(new MapTileView(launcher, 300, 300), MotionEvent.ACTION_DOWN, 150, 150, 0);
        assertEquals("com.google.android.apps.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        TemperatureView ring = new TemperatureView(launcher, 300, 300, "FF0000", Typeface.DEFAULT, Launcher.preferences);
        touch(ring, MotionEvent.ACTION_DOWN, 150, 150, 0);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        // The ring's dialog counts as the weather card only if a ForecastView sits somewhere under
        // its decor view.
        assertTrue(WeatherTest.find((ViewGroup) card.getWindow().getDecorView()) != null);
        touch(new RotatingTriangleView(launcher, "FF0000", 300, 300, false, 150, 150), MotionEvent.ACTION_DOWN, 150, 150, 0);
        Dialog compass = ShadowDialog.getLatestDialog();
        // Compared by reference: the compass must open a second dialog rather than reuse the
        // weather card.
        assertTrue(compass != card && compass.isShowing());
        touch(new AppsButtonView(500, 200, launcher, Typeface.DEFAULT, "FF0000"), MotionEvent.ACTION_DOWN, 250, 100, 0);
        assertEquals(3, launcher.viewPager.getCurrentItem());
    }

    /** A tap on the wifi toggle opens the wifi settings; a long press makes the toggles read the states again. */
    @Test
    public void statusTogglesOpenSettingsAndLongPressRereads() {
        Intent wifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "WifiSettings";
        // Without a ResolveInfo for ACTION_WIFI_SETTINGS, the shadow would find no settings
        // activity to start for the toggle.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(wifiSettings, settings);
        StatusToggleView toggles = new StatusToggleView(launcher, 600, 2000, "FF0000");
        // (462,470) is the point on the 600 by 2000 view that the test uses for the wifi toggle.
        touch(toggles, MotionEvent.ACTION_DOWN, 462, 470, 0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        // The re-read writes into the view registered as statusView, so this toggle must be
        // registered before onBind runs.
        Launcher.widgetRegistry.statusView = toggles;
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        // Airplane mode is switched on before the listener binds, so the state it reads differs
        // from the one drawn when the view was built.
        new SettingsTouchListener(toggles, launcher, 600).onBind();
        // airplane mode is now on: its icon in the theme colour
        assertEquals(0xFFFF0000, Draw.draw(toggles, 600, 2000).getPixel(264, 1550));
    }
}
