package common;

/** The type of HexFormat.registry, which BrightnessGaugeView reads before the brightness. */
public class ActivityRegistry {
}
