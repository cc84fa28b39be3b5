/*
 * Robolectric tests that start the Launcher activity and put a clock view in it. They let the main
 * looper run its queued work, then render with Draw and compare pixels or text with the current
 * time read from Calendar.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.format.DateFormat;
import com.lw.nextgeneartion4.launcher.Launcher;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWidgetsTest {
    @Test
    public void analogClockHandsShowTheCurrentTime() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AnalogClockView clock = new AnalogClockView(400, 400, launcher, "00FF00");
        launcher.setContentView(clock);
        // Runs every task queued on the main looper before the time is sampled.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar now = Calendar.getInstance();
        Bitmap bitmap = Draw.draw(clock, 400, 400);
        // The hour hand: white, from the centre 135 px long (radius 195 less six ticks of 10),
        // at 30 degrees an hour and half a degree a minute clockwise from 12 o'clock.
        double hour = Math.toRadians(30 * now.get(Calendar.HOUR_OF_DAY) + 0.5 * now.get(Calendar.MINUTE));
        // At 15:30 the angle is 450 + 15 = 465 degrees, the same as 105, giving (287, 223): a
        // point on the hand 90 px from the centre.
        int x = (int) Math.round(200 + 90 * Math.sin(hour));
        int y = (int) Math.round(200 - 90 * Math.cos(hour));
        assertEquals(Color.WHITE, bitmap.getPixel(x, y));
        // The minute ring (radius 140) is filled in the theme colour up to the minute hand. It is
        // read 4 degrees behind that hand, or 34 where the white second hand, which may move on
        // before the draw, lies near that point (past is its angle beyond it, in -180..180).
        int minutes = now.get(Calendar.MINUTE);
        // Adding 540 before the modulo keeps the sum positive and maps it into -180..179: minute
        // 10, second 9 gives 54 - 56 + 540 = 538, then 178 - 180 = -2.
        int past = (6 * now.get(Calendar.SECOND) - (6 * minutes - 4) + 540) % 360 - 180;
        // That -2 lies inside -16..10, so the example samples 34 degrees back, at 26 degrees.
        int behind = past > -16 && past < 10 ? 34 : 4;
        double minute = Math.toRadians(6 * minutes - behind);
        // Nothing is checked below 8 degrees, for example at minute 1 (2 degrees) or minute 6 with
        // the 34-degree offset (2 degrees).
        if (6 * minutes - behind >= 8) {
            assertEquals(0xFF00FF00, bitmap.getPixel((int) Math.round(200 + 140 * Math.sin(minute)),
                    (int) Math.round(200 - 140 * Math.cos(minute))));
        }
    }

    @Test
    public void digitalClockShowsTheCurrentTime() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ClockView clock = new ClockView(300, 300, launcher, Typeface.DEFAULT);
        launcher.setContentView(clock);
        // The text is still empty right after setContentView; it is only filled in once the looper
        // runs.
        assertEquals("", clock.timeText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The expected text follows the device's 12- or 24-hour setting and is five characters
        // either way.
        String pattern = DateFormat.is24HourFormat(launcher) ? "HH:mm" : "hh:mm";
        assertEquals(DateFormat.format(pattern, Calendar.getInstance()).toString(), clock.timeText);
        Bitmap bitmap = Draw.draw(clock, 300, 300);
        // The time is drawn in white above the centre.
        assertTrue(Draw.count(Bitmap.createBitmap(bitmap, 0, 0, 300, 150), Color.WHITE) > 200);
    }
}
