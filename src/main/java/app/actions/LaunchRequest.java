/*
 * A plain mutable holder with public fields and no behavior of its own.
 */
package app.actions;

/** An app to launch: packageName names it. The map tile clears the flag e, which the launch does not read. */
public class LaunchRequest {
    public String packageName;
    public boolean e;
}
