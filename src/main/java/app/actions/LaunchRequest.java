package app.actions;

/** An app to launch: packageName names it; e is a flag that the launch passes on. */
public class LaunchRequest {
    public String packageName;
    public boolean e;
}
