package app.strings;

/** A string read before the builder writes its preferences. */
public final class ResourceStrings {
    public static String value;
}
