/*
 * Maps an icon name to a new icon view, giving every view the same context and IconConfig. Each
 * call builds a fresh view, so nothing is cached or shared between calls.
 */
package app.icon;

import android.content.Context;
import android.view.View;

/** Creates the icon view that an icon name stands for; the names are the icon classes' names. */
public final class ViewFactory {
    /**
     * Matching is exact and case-sensitive on the class name. A null iconPath makes the string
     * switch throw NullPointerException before any case is tried.
     */
    public static View createView(String iconPath, Context context, IconConfig config) {
        switch (iconPath) {
            case "ArcGlyphIcon": return new ArcGlyphIcon(context, config);
            case "ArcIcon": return new ArcIcon(context, config);
            case "BorderedGlyph": return new BorderedGlyph(context, config);
            case "CircleGlyphView": return new CircleGlyphView(context, config);
            case "ColorTextBadge": return new ColorTextBadge(context, config);
            case "FaceIcon": return new FaceIcon(context, config);
            case "FaceIcon2": return new FaceIcon2(context, config);
            case "FaceView": return new FaceView(context, config);
            case "FrameGlyphView": return new FrameGlyphView(context, config);
            case "GlyphDrawable": return new GlyphDrawable(context, config);
            case "GlyphIcon": return new GlyphIcon(context, config);
            case "GradientGlyph": return new GradientGlyph(context, config);
            case "HashIcon": return new HashIcon(context, config);
            case "HashtagIconDrawer": return new HashtagIconDrawer(context, config);
            case "IconDrawable": return new IconDrawable(context, config);
            case "PictogramView": return new PictogramView(context, config);
            case "ShapeIconView": return new ShapeIconView(context, config);
            case "ShapeIconView2": return new ShapeIconView2(context, config);
            case "ShapeIconView3": return new ShapeIconView3(context, config);
            case "TwoToneIconDrawer": return new TwoToneIconDrawer(context, config);
            // An unknown name throws instead of returning null, so a misspelt name fails at once.
            // Adding a new icon class needs its own case here.
            default: throw new IllegalArgumentException("No icon view named " + iconPath);
        }
    }
}
