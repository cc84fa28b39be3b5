package common;

import app.touch.LaunchHelper;

/** The type of HexFormat.registry, which BrightnessGaugeView reads before the brightness. */
public class ActivityRegistry {
    public static LaunchHelper DEFAULT;
}
