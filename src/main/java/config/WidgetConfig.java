/*
 * A plain holder with no behaviour: HexFormat.createItem scales width and height by the percent
 * fields, adds each entry of rules as a RelativeLayout rule and overwrites size with the icon
 * side.
 */
package config;

import android.graphics.Typeface;

/** Size, place and style of one widget item. Sizes in pixels, colours as hex digits without '#'. */
public class WidgetConfig {
    public int width;
    public int height;
    public int size;
    public int left;
    public int top;
    public int padding;
    public int paddingPercent;
    public int detailPercent;
    public int widthPercent;
    public int heightPercent;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int labelWidthPercent;
    public int textStyle;
    public String textColor;
    public String color;
    public Typeface typeface;
    public boolean showBackground;
    public boolean showLabel;
    public boolean showIcon;
    public int[] rules;
}
