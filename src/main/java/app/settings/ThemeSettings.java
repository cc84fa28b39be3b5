/*
 * Holds a snapshot of the launcher's colours, sizes, text size index, icon padding and typeface
 * for a settings page to draw from. The fields stay empty until init() copies them in. Later
 * launcher changes reach them only through another init().
 */
package app.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.Launcher;

import java.util.Arrays;
import java.util.List;

/** The values a settings page is drawn with, read from the Launcher by init(). */
public final class ThemeSettings {
    /** The text sizes Small, Medium and Large, as stored. */
    public final int[] sizeOptions = {0, 1, 2};
    /** The theme colours the colour page offers, hex without '#'. */
    public final List colors = Arrays.asList(
            "FFCD02", "FF9800", "FF5722", "F44336", "E91E63", "9C27B0", "673AB7",
            "3F51B5", "2196F3", "03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A");
    public final int mode;
    public Context context;
    public String backgroundHex;
    public String dividerHex;
    public String accentHex;
    public String secondaryHex;
    public int height;
    public int padding;
    public int pageWidth;
    public int sizeIndex;
    public int iconPadding;
    public Typeface typeface;
    public TextView sampleText;

    public ThemeSettings(int mode) {
        this.mode = mode;
    }

    /**
     * Reads Launcher.instance, so it may only run after the launcher's onCreate has set it.
     * Background and secondary colours are fixed here; divider and accent both take the theme
     * colour.
     */
    public final void init() {
        Launcher launcher = Launcher.instance;
        context = launcher;
        backgroundHex = "000000";
        dividerHex = launcher.getThemeColor();
        accentHex = launcher.getThemeColor();
        secondaryHex = "808080";
        height = launcher.screenHeight;
        // Twice the launcher's spacing unit: a 1080-pixel-wide screen has a unit of 10, giving 20.
        padding = launcher.unitSize * 2;
        pageWidth = launcher.screenWidth;
        sizeIndex = launcher.getTextStyle();
        iconPadding = launcher.iconPadding;
        typeface = launcher.getTypeface();
    }
}
