/*
 * Robolectric tests that drive the gauges through Android state: the BatteryManager capacity
 * property, the screen brightness setting and broadcasts. The main looper then delivers each
 * change, and the tests check the view's public fields and invalidation flag, or pixels sampled on
 * the drawn arcs.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import com.lw.nextgeneartion4.launcher.Launcher;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaugesTest {
    /** The pixel at the given angle (canvas degrees, clockwise from 3 o'clock) and radius. */
    static int at(Bitmap bitmap, int cx, int cy, double degrees, int radius) {
        // Degrees follow canvas arcs, so 90 points straight down; for centre (300, 300), 240
        // degrees and radius 250, the sample is (175, 83).
        double a = Math.toRadians(degrees);
        return bitmap.getPixel((int) Math.round(cx + radius * Math.cos(a)), (int) Math.round(cy + radius * Math.sin(a)));
    }

    @Test
    public void batteryGaugeShowsTheBatteryLevel() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The capacity is set before the view is made and attached, so its first read already sees
        // 60.
        shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 60);
        BatteryGaugeView gauge = new BatteryGaugeView(600, 300, launcher, Typeface.DEFAULT, "FF0000");
        launcher.setContentView(gauge);
        // Lets tasks queued with delays of up to 400 ms run before the draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Bitmap bitmap = Draw.draw(gauge, 600, 600);
        // 60% fills 51 degrees of the bar (radius 250) from 225: 240 is filled, 300 is not.
        assertEquals(0xFFFF0000, at(bitmap, 300, 300, 240, 250));
        assertNotEquals(0xFFFF0000, at(bitmap, 300, 300, 300, 250));
    }

    /** The time, battery and brightness changes reach the started Launcher's widgets, each read again and redrawn. */
    @Test
    public void timeBatteryAndBrightnessChangesRedrawTheWidgets() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The widgets come from the static widgetRegistry filled while the activity starts; these
        // casts fail if it holds other view types.
        BatteryGaugeView battery = (BatteryGaugeView) Launcher.widgetRegistry.batteryView;
        BrightnessGaugeView brightness = (BrightnessGaugeView) Launcher.widgetRegistry.brightnessView;
        ClockView clock = (ClockView) Launcher.widgetRegistry.clockView;
        for (int level : new int[]{40, 85}) {
            shadowOf((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE))
                    .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
            // Clearing the flag first means wasInvalidated below can only have been set by
            // handling this broadcast.
            shadowOf(battery).clearWasInvalidated();
            // The broadcast carries no level, so the assertion passes only if the view reads the
            // capacity property again.
            launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(level, battery.batteryLevel, 0f);
            assertTrue(shadowOf(battery).wasInvalidated());
        }
        for (int level : new int[]{60, 255}) {
            shadowOf(brightness).clearWasInvalidated();
            // Writing the setting is the only trigger here; idling delivers the resulting change
            // before the sweep is checked.
            Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
            shadowOf(Looper.getMainLooper()).idle();
            // The sweep is the level's share of 255 times 93: 60 gives 21.88 degrees and 255 the
            // whole 93.
            assertEquals(level / 255f * 93f, brightness.brightnessSweep, 0.01f);
            assertTrue(shadowOf(brightness).wasInvalidated());
        }
        // Blanking the text first makes the five-character check prove that the tick rewrote it.
        clock.timeText = "";
        shadowOf(clock).clearWasInvalidated();
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, clock.timeText.length());
        assertTrue(shadowOf(clock).wasInvalidated());
    }

    @Test
    public void brightnessGaugeShowsTheScreenBrightness() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The literal key equals Settings.System.SCREEN_BRIGHTNESS.
        Settings.System.putInt(launcher.getContentResolver(), "screen_brightness", 128);
        BrightnessGaugeView gauge = new BrightnessGaugeView(600, launcher, Typeface.DEFAULT, "0000FF");
        launcher.setContentView(gauge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Bitmap bitmap = Draw.draw(gauge, 600, 300);
        // 128 of 255 sweeps 46.7 of 93 degrees from 40 on the bar (radius 250, centre (300, 0)).
        assertEquals(0xFF0000FF, at(bitmap, 300, 0, 70, 250));
        assertNotEquals(0xFF0000FF, at(bitmap, 300, 0, 110, 250));
    }
}
