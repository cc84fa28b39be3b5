package app.data;

/** Holds the system information provider that BatteryGaugeView reads before the battery level. */
public final class SystemInfo {
    public static SystemInfoProvider provider;
}
