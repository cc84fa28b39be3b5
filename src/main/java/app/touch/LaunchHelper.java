package app.touch;

/** The type of ActivityRegistry.DEFAULT, which SettingsTouchListener reads before it starts a settings screen. */
public class LaunchHelper {
}
