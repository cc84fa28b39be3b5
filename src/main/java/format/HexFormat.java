package format;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import config.WidgetConfig;

import common.ActivityRegistry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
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

    /**
     * Styles a text: colour (hex without '#'), typeface with the style flag (0 normal, 1 bold) and
     * a size in sp from the base size and the text-size index (0 small, 1 medium, 2 large).
     */
    public static void styleText(TextView view, int baseSize, int sizeIndex, String colorHex, Typeface typeface, int style) {
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + (sizeIndex - 1) * 2);
    }

    public static void applyStyle(TextView view, int baseSize, int sizeIndex, String colorHex, Typeface typeface, int style) {
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + (sizeIndex - 1) * 2);
    }

    /** Whether the in-app keyboard takes the note fields' input. */
    public static boolean hasCustomKeyboard() {
        return Launcher.preferences.getBoolean(R.string.pref_key__custom_keyboard, false);
    }

    /** Whether the home shortcut list holds an app for this slot. */
    public static boolean hasItem(int slot, List apps) {
        return apps != null && slot < apps.size() && apps.get(slot) != null;
    }

    /** The home shortcut of a slot: the app's icon and label, placed and sized by the config; a tap opens the app. */
    public static View createItem(List apps, int slot, WidgetConfig config) {
        ResolveInfo app = (ResolveInfo) apps.get(slot);
        Context context = Launcher.instance;
        PackageManager pm = context.getPackageManager();
        RelativeLayout item = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width * config.widthPercent / 100, config.height * config.heightPercent / 100);
        for (int rule : config.rules) params.addRule(rule);
        item.setLayoutParams(params);
        item.setX(config.left);
        item.setY(config.top);
        item.setPadding(config.padding, 0, config.padding, 0);
        item.setBackgroundColor(config.showBackground ? Color.parseColor("#40" + config.color) : 0);
        if (config.showIcon) {
            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(config.width * config.iconWidthPercent / 100, config.height * config.iconHeightPercent / 100);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            icon.setLayoutParams(iconParams);
            icon.setImageDrawable(app.loadIcon(pm));
            item.addView(icon);
        }
        if (config.showLabel) {
            TextView label = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(config.width * config.labelWidthPercent / 100, -2);
            labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            label.setLayoutParams(labelParams);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            label.setText(app.loadLabel(pm));
            styleText(label, 10, config.textStyle, config.textColor, config.typeface, 0);
            item.addView(label);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activityInfo.packageName, app.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        item.setOnClickListener(v -> context.startActivity(launch));
        return item;
    }
}
