/*
 * WidgetRegistry keeps one as batteryView and refreshes it on each battery broadcast.
 */
package app.battery;

/** The battery gauge: re-reads the battery level. */
public interface BatteryListener {
    void refreshBattery();
}
