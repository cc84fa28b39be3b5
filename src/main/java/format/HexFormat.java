package format;

import android.content.res.Resources;

import common.ActivityRegistry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Static helpers for formatting and unit arithmetic. Several names do the same step; each keeps
 * its own body.
 */
public final class HexFormat {
    public static ActivityRegistry registry;

    /**
     * A percentage as the two hex digits of an alpha channel: 20 gives "33", 15 gives "26", 30
     * gives "4D". A value outside 0..100 gives no valid alpha.
     */
    public static String toHex(int percent) {
        return String.format(Locale.ROOT, "%02X", Math.round(percent * 255 / 100f));
    }

    public static String format(int percent) {
        return String.format(Locale.ROOT, "%02X", Math.round(percent * 255 / 100f));
    }

    /** Degrees Celsius to the nearest whole degree Fahrenheit: 25 gives 77, 21 gives 70. */
    public static int convertTemperature(int celsius) {
        return Math.round(celsius * 1.8f) + 32;
    }

    public static int toFahrenheit(int celsius) {
        return Math.round(celsius * 1.8f) + 32;
    }

    public static int valueToAngle(int celsius) {
        return Math.round(celsius * 1.8f) + 32;
    }

    /** The caption of forecast day n: the date n days from today, such as "Dec 16". */
    public static String getLabel(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** The calendar's title: this month and year, such as "December 2026". */
    public static String titleText() {
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /** Density-independent pixels to whole pixels of this screen. */
    public static int toPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The height of the navigation bar in pixels, or 0 where the system defines none. */
    public static int getNavHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
