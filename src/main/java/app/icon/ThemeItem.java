package app.icon;

/** One colour theme of an icon pack. */
public class ThemeItem {
    /** Hex colours without '#': the first and second icon colour. */
    public String[] colors;
}
