/*
 * Holds an icon pack's settings as public fields. The themes list starts empty, and nothing here
 * checks selectedTheme or style.
 */
package app.icon;

import java.util.ArrayList;
import java.util.List;

/** An icon pack's settings: its colour themes, the selected one, and the drawing style. */
public class IconConfig {
    public List<ThemeItem> themes = new ArrayList<>();
    public int selectedTheme;
    /** One of BaseIconView.STYLE_GRADIENT, STYLE_TWO_TONE and STYLE_MONO. */
    public int style;
}
