/*
 * Lets the theme push a new colour, typeface or set of strings into any view that implements it.
 */
package app.style;

import android.graphics.Typeface;

/** A view that follows the theme: its colour (hex digits without '#'), its typeface and its strings. */
public interface TextStyleable {
    void setText(String colorHex);

    void setTypeface(Typeface typeface);

    /** Re-reads the view's localised strings. */
    void refresh();
}
