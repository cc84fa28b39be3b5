package app.data;

/** The type of SystemInfo.provider. */
public class SystemInfoProvider {
}
