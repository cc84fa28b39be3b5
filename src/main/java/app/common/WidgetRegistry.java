/*
 * Views enrol through the add methods and the single fields, and the launcher then fans events out
 * to them. The lists keep insertion order and accept duplicates, so a view added twice is told
 * twice. The single slots are used without null checks, so each must be set before the event that
 * reaches it: statusView before setThemeColor, batteryView, clockView and calendarView before
 * onBroadcast, and brightnessView before onBrightnessChanged.
 */
package app.common;

import android.content.Intent;

import app.battery.BatteryListener;
import app.gauge.WidgetRefresh;
import app.motion.Activatable;
import app.style.TextStyleable;
import calendarstyle.CalendarStyleable;
import clockstyle.ClockStyleable;
import measure.Measurable;
import widget.Refreshable;

import java.util.ArrayList;

/**
 * The launcher's widgets: the themed views take theme colour changes, the weather
 * views reload when new weather is stored, the animated views start and stop together, and the
 * single slots refresh when the battery, brightness, time or date change.
 */
public final class WidgetRegistry {
    public final ArrayList<TextStyleable> themed = new ArrayList<>();
    public final ArrayList<Refreshable> weather = new ArrayList<>();
    public final ArrayList<Activatable> animated = new ArrayList<>();
    public BatteryListener batteryView;
    public Measurable brightnessView;
    public Refreshable statusView;
    public CalendarStyleable calendarView;
    public ClockStyleable clockView;

    public final void addThemed(TextStyleable view) {
        themed.add(view);
    }

    /**
     * Same effect as addThemed; a view passed to both ends up in themed twice and gets every
     * colour change twice.
     */
    public final void register(TextStyleable view) {
        themed.add(view);
    }

    public final void addWeather(Refreshable view) {
        weather.add(view);
    }

    public final void addAnimated(Activatable view) {
        animated.add(view);
    }

    /** The new theme colour (hex without '#') to the status toggles and every themed and weather view. */
    public final void setThemeColor(String colorHex) {
        statusView.setText(colorHex);
        for (TextStyleable view : themed) view.setText(colorHex);
        // Weather views take the colour after the themed ones, and statusView goes first of all.
        for (Refreshable view : weather) view.setText(colorHex);
    }

    /** New weather was stored: the weather views read it again. */
    public final void reloadWeather() {
        for (Refreshable view : weather) view.reload();
    }

    public final void setRunning(boolean running) {
        for (Activatable view : animated) view.setRunning(running);
    }

    /**
     * A system broadcast: the battery gauge follows the battery, the clock and calendar the time and
     * date; each reads its value again and is redrawn, as in the views' own posted refreshes.
     */
    public final void onBroadcast(Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // Id 19 casts batteryView to BatteryGaugeView, re-reads the level and invalidates only
            // while the view is attached. run() is called directly, so this happens on the
            // broadcast's thread instead of being posted.
            new WidgetRefresh(batteryView, 19).run();
        } else {
            // Every action other than battery-changed is taken as a time or date change: id 23
            // casts clockView to ClockView and updates the time, then the calendar re-reads its
            // date directly.
            new WidgetRefresh(clockView, 23).run();
            calendarView.refreshDate();
        }
    }

    public final void onBrightnessChanged() {
        // Id 21 casts brightnessView to BrightnessGaugeView, updates the level and redraws only
        // while attached.
        new WidgetRefresh(brightnessView, 21).run();
    }
}
