/*
 * Keeps no state of its own; the actions work through Launcher.instance and Launcher.preferences,
 * so the launcher must exist before they run. Weather flows one way: requestWeather or
 * requestLocationWeather asks WeatherService, storeWeather writes the answer under the keys
 * DataSource reads, and Launcher.refreshAll then lets the views read it again. createItem builds a
 * home shortcut from a WidgetConfig, and performAction records which app a clock, battery or map
 * view opens.
 */
package format;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.weather.ForecastView;
import app.weather.WeatherPanel;
import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import app.actions.LaunchRequest;
import app.progress.ProgressRingView;
import config.WidgetConfig;

import data.DataSource;
import weatherservice.WeatherService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Formatting and unit helpers (alpha hex digits, Fahrenheit, date captions, dp to pixels), plus
 * the launcher's shared launch, weather and styling actions: text styling, the home shortcuts, app
 * launching and BIND_VIEW, the weather and compass dialogs, the connectivity checks and the
 * weather requests.
 */
public final class HexFormat {
    /**
     * A percentage as the two hex digits of an alpha channel: 20 gives "33", 15 gives "26", 30
     * gives "4D". Below 0 gives the alpha of 0, above 100 the alpha of 100.
     */
    public static String toHex(int percent) {
        // Clamps to 0–100 first, then scales with float division and rounds: 10 gives 10 * 255 /
        // 100f = 25.5, so 26, printed as "1A"; %02X pads 0 to "00".
        return String.format(Locale.ROOT, "%02X", Math.round(Math.max(0, Math.min(100, percent)) * 255 / 100f));
    }

    public static String format(int percent) {
        // The same scaling without the clamp, so percent must stay within 0 to 100 for two digits:
        // 50 gives 127.5, rounded to 128, which prints as "80".
        return String.format(Locale.ROOT, "%02X", Math.round(percent * 255 / 100f));
    }

    /** Degrees Celsius to the nearest whole degree Fahrenheit: 25 gives 77, 21 gives 70. */
    public static int convertTemperature(int celsius) {
        // Math.round on the float product: 21 gives 37.8, so 38, plus 32 is 70; -40 stays -40.
        return Math.round(celsius * 1.8f) + 32;
    }

    public static int toFahrenheit(int celsius) {
        // The same formula as convertTemperature; DataSource.getTemperatureText uses this one.
        return Math.round(celsius * 1.8f) + 32;
    }

    /** The caption of forecast day n: the date n days from today, such as "Dec 16". */
    public static String getLabel(int day) {
        Calendar calendar = Calendar.getInstance();
        // Day 0 is today; adding past a month's end moves into the next month and year. Month
        // names follow the default locale, and days are zero-padded.
        calendar.add(Calendar.DATE, day);
        return new SimpleDateFormat("MMM dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** The calendar's title: this month and year, such as "December 2026". */
    public static String titleText() {
        // Always English month names, unlike getLabel, which follows the default locale.
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /** Density-independent pixels to whole pixels of this screen. */
    public static int toPx(float dp) {
        // Uses the system's display density, not an activity's: at density 2.75, 16 dp gives 44
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The height of the navigation bar in pixels, or 0 where the system defines none. */
    public static int getNavHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when no such dimension resource exists.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /**
     * Styles a text: colour (hex without '#'), typeface with the style flag (0 normal, 1 bold) and
     * a size in sp from the base size and the text-size index (0 small, 1 medium, 2 large).
     */
    public static void styleText(TextView view, int baseSize, int sizeIndex, String colorHex, Typeface typeface, int style) {
        // Color.parseColor throws IllegalArgumentException unless colorHex holds 6 or 8 hex
        // digits.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
        // Size in sp: base 10 gives 8 for index 0, 10 for 1 and 12 for 2.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + (sizeIndex - 1) * 2);
    }

    public static void applyStyle(TextView view, int baseSize, int sizeIndex, String colorHex, Typeface typeface, int style) {
        // The same steps as styleText.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + (sizeIndex - 1) * 2);
    }

    /** Whether the in-app keyboard takes the note fields' input. */
    public static boolean hasCustomKeyboard() {
        // True when the setting was never stored.
        return Launcher.preferences.getBoolean(R.string.pref_key__custom_keyboard, true);
    }

    /** Whether the home shortcut list holds an app for this slot. */
    public static boolean hasItem(int slot, List apps) {
        // A slot at or past the size gives false: with 4 apps, only slots 0 to 3 hold items.
        return slot < apps.size();
    }

    /** The home shortcut of a slot: the app's icon and label, placed and sized by the config; a tap opens the app. */
    public static View createItem(List apps, int slot, WidgetConfig config) {
        ResolveInfo app = (ResolveInfo) apps.get(slot);
        Context context = Launcher.instance;
        PackageManager pm = context.getPackageManager();
        RelativeLayout item = new RelativeLayout(context);
        // Integer percent of the config's box: width 300 at widthPercent 25 gives 75 px, with any
        // remainder dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width * config.widthPercent / 100, config.height * config.heightPercent / 100);
        // Each entry is used as a RelativeLayout rule verb with no anchor view, such as
        // ALIGN_PARENT_TOP.
        for (int rule : config.rules) params.addRule(rule);
        item.setLayoutParams(params);
        // left and top are pixel coordinates within the parent, applied through setX and setY.
        item.setX(config.left);
        item.setY(config.top);
        item.setPadding(config.padding, 0, config.padding, 0);
        // The "40" prefix is the alpha byte, about a quarter opaque, so config.color must be six
        // hex digits; 0 leaves the item transparent.
        item.setBackgroundColor(config.showBackground ? Color.parseColor("#40" + config.color) : 0);
        if (config.showIcon) {
            // the icon sits in a ring widget of the same size, drawn in the config's colour
            config.size = Math.min(config.width * config.iconWidthPercent / 100, config.height * config.iconHeightPercent / 100);
            ProgressRingView ring = new ProgressRingView(context, config, 0);
            // One params object serves both ring and icon, so both are the same centred square;
            // the icon, added second, is drawn over the ring.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(config.size, config.size);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ring.setLayoutParams(iconParams);
            item.addView(ring);
            ImageView icon = new ImageView(context);
            icon.setLayoutParams(iconParams);
            // iconPadding is taken as a percentage of the side: 96 at 10 gives 9 px on each edge.
            int padding = config.size * Launcher.instance.iconPadding / 100;
            icon.setPadding(padding, padding, padding, padding);
            icon.setImageDrawable(app.loadIcon(pm));
            item.addView(icon);
        }
        if (config.showLabel) {
            TextView label = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                    config.width * config.labelWidthPercent / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            label.setLayoutParams(labelParams);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            label.setText(app.loadLabel(pm));
            // textStyle is passed as the size index, so the label is 8, 10 or 12 sp, always in the
            // normal style.
            styleText(label, 10, config.textStyle, config.textColor, config.typeface, 0);
            item.addView(label);
        }
        // Names the exact activity from the ResolveInfo; FLAG_ACTIVITY_NEW_TASK keeps it out of
        // the launcher's task.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activityInfo.packageName, app.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is built once and reused on every tap.
        item.setOnClickListener(v -> context.startActivity(launch));
        return item;
    }

    // The actions that the widgets' touch handlers start.

    /** Starts the app of the package. */
    public static void launchPackage(String packageName) {
        // Resolved at each call, so it follows the package's current launcher activity.
        Launcher.instance.startActivity(Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    public static void launchApp(String packageName) {
        launchPackage(packageName);
    }

    public static void launchApp(LaunchRequest app, Object extra) {
        launchPackage(app.packageName);
    }

    /** Shows the weather card and asks for new data for its city; the card's forecast follows the weather stored while it is open. */
    public static void openWeather() {
        WeatherPanel panel = new WeatherPanel();
        LinearLayout card = new LinearLayout(Launcher.instance);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.BLACK);
        card.addView(panel.createCityButton());
        ForecastView forecast = panel.createForecastView();
        card.addView(forecast);
        // Each open builds and registers a new ForecastView, and the dismiss listener takes
        // exactly that one out again.
        Launcher.widgetRegistry.addWeather(forecast);
        Dialog dialog = new Dialog(Launcher.instance);
        dialog.setContentView(card);
        dialog.setOnDismissListener(d -> Launcher.widgetRegistry.weather.remove(forecast));
        dialog.show();
        panel.refresh();
    }

    public static void handleTemperatureTap() {
        openWeather();
    }

    /** Shows the compass: the heading that the device's magnetic and gravity sensors give. */
    public static void openCompass() {
        TextView heading = new TextView(Launcher.instance);
        heading.setTextSize(40);
        heading.setGravity(Gravity.CENTER);
        SensorManager sensors = (SensorManager) Launcher.instance.getSystemService(Context.SENSOR_SERVICE);
        SensorEventListener listener = new SensorEventListener() {
            // Each listener call fills one of gravity or field; rotation and orientation are
            // reused scratch arrays.
            final float[] gravity = new float[3], field = new float[3], rotation = new float[9], orientation = new float[3];

            @Override
            public void onSensorChanged(SensorEvent event) {
                // The first three values of the event go to gravity for the accelerometer and to
                // field for anything else, which here is the magnetic sensor.
                System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : field, 0, 3);
                // getRotationMatrix returns false when the readings give no usable orientation, as
                // before both sensors have reported, and the text is then left as it was.
                if (SensorManager.getRotationMatrix(rotation, null, gravity, field)) {
                    // The azimuth, from -180 to 180 degrees, is shifted into 0 to 359: -90 becomes
                    // 270.
                    int degrees = (int) (Math.round(Math.toDegrees(SensorManager.getOrientation(rotation, orientation)[0])) + 360) % 360;
                    // Each point covers 45 degrees centred on it: 270 gives (292 / 45) % 8 = 6,
                    // "W"; 350 gives 372 / 45 = 8, wrapping to 0, "N".
                    heading.setText(new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW"}[(degrees + 22) / 45 % 8] + " " + degrees + "\u00b0");
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // One listener takes both sensors; SENSOR_DELAY_UI sets the update rate.
        sensors.registerListener(listener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensors.registerListener(listener, sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        Dialog dialog = new Dialog(Launcher.instance);
        dialog.setContentView(heading);
        // Unregistering on dismiss stops the sensor updates once the dialog closes.
        dialog.setOnDismissListener(d -> sensors.unregisterListener(listener));
        dialog.show();
    }

    public static boolean isWifiEnabled() {
        WifiManager wifi = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.isWifiEnabled();
    }

    public static boolean isAirplaneModeOn() {
        // Settings.Global holds 1 while airplane mode is on; a missing value counts as off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isMobileDataEnabled() {
        // Reads the global setting named mobile_data; a missing value counts as off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), "mobile_data", 0) != 0;
    }

    /** Asks the weather service for the city and stores its answer under the label; an unknown city stores nothing. */
    public static void requestWeather(String city, String label) {
        // 7 days: today plus the six that storeWeather stores after it, which reads days[0] to
        // days[6].
        storeWeather(WeatherService.forecast(city, Calendar.getInstance(), 7), label);
    }

    /**
     * Asks the weather service for the device's last known place; with no place known nothing is
     * stored. Without the location permission it asks for that instead.
     */
    public static void requestLocationWeather() {
        if (ContextCompat.checkSelfPermission(Launcher.instance, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in the activity's permission callback with request code 24;
            // this call stores nothing, so the weather needs another call after the grant.
            ActivityCompat.requestPermissions(Launcher.instance, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 24);
            return;
        }
        LocationManager locations = (LocationManager) Launcher.instance.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider's last fix is used; it may be old, and it is null when none is
        // cached.
        Location place = locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (place != null) {
            WeatherService.Forecast forecast = WeatherService.forecastAt(place.getLatitude(), place.getLongitude(), Calendar.getInstance(), 7);
            // The place name from the answer becomes the label; a null answer is passed on, and
            // storeWeather drops it.
            storeWeather(forecast, forecast == null ? null : forecast.city);
        }
    }

    /** Stores the temperature now, today's condition, high and low, the label and the next six days' highs, lows and conditions, then the weather views read them again. */
    public static void storeWeather(WeatherService.Forecast forecast, String label) {
        if (forecast == null) return;
        DataSource prefs = Launcher.preferences;
        prefs.putInt(R.string.pref_key__temp_value, forecast.temperature);
        prefs.putString(R.string.pref_key__temp_condition, forecast.days[0].condition);
        prefs.putString(R.string.pref_key__temp_city, label);
        // Today's high and low go under the _0 keys, outside FORECAST_KEYS, so DataSource.forecast
        // starts at day 1.
        prefs.putInt(R.string.pref_key__temp_high_0, forecast.days[0].high);
        prefs.putInt(R.string.pref_key__temp_low_0, forecast.days[0].low);
        StringBuilder conditions = new StringBuilder();
        // FORECAST_KEYS.length / 2 is 6 days: day 1 writes keys 0 and 1, and day 6 writes keys 10
        // and 11; days must hold at least 7 entries.
        for (int day = 1; day <= DataSource.FORECAST_KEYS.length / 2; day++) {
            prefs.putInt(DataSource.FORECAST_KEYS[day * 2 - 2], forecast.days[day].high);
            prefs.putInt(DataSource.FORECAST_KEYS[day * 2 - 1], forecast.days[day].low);
            // Joined with commas and no leading one: six days give "c1,c2,c3,c4,c5,c6".
            conditions.append(day > 1 ? "," : "").append(forecast.days[day].condition);
        }
        prefs.putString(R.string.pref_key__temp_conditions, conditions.toString());
        // Runs after every value is written, so the views never read half of an answer.
        Launcher.refreshAll();
    }

    public static void sendAction(Object extras, String action) {
        performAction(extras, action);
    }

    /**
     * "BIND_VIEW": lists the launchable apps; the one chosen is what a tap on the view of the kind
     * in the extras ("CLOCK", "BATTERY", "MAP") opens from then on.
     */
    public static void performAction(Object extras, String action) {
        String kind = ((Bundle) extras).getString("view");
        // MAP and BATTERY pick their own keys; any other kind, CLOCK included, uses the clock
        // keys.
        int changedKey = kind.equals("MAP") ? R.string.pref_key__is_default_map_changed
                : kind.equals("BATTERY") ? R.string.pref_key__is_default_battery_changed : R.string.pref_key__is_default_clock_changed;
        int packageKey = kind.equals("MAP") ? R.string.pref_key__default_map_activity_pkg
                : kind.equals("BATTERY") ? R.string.pref_key__default_battery_activity_pkg : R.string.pref_key__default_clock_activity_pkg;
        PackageManager packages = Launcher.instance.getPackageManager();
        // Every activity that shows in the app launcher, in the order the package manager gives.
        List<ResolveInfo> apps = packages.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        CharSequence[] names = new CharSequence[apps.size()];
        for (int i = 0; i < names.length; i++) names[i] = apps.get(i).loadLabel(packages);
        // which indexes names, built in the same order as apps, so apps.get(which) is the app
        // picked.
        new AlertDialog.Builder(Launcher.instance).setItems(names, (dialog, which) -> {
            Launcher.preferences.putBoolean(changedKey, true);
            // Only the package name is kept; the changed flag is set true on every pick.
            Launcher.preferences.putString(packageKey, apps.get(which).activityInfo.packageName);
        }).show();
    }
}
