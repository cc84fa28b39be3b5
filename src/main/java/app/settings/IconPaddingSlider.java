/*
 * Limits the slider to 0–50 and wraps the SeekBar setters under padding names.
 */
package app.settings;

import android.content.Context;
import android.widget.SeekBar;

/** A slider for the icon padding, in percent. */
public final class IconPaddingSlider extends SeekBar {
    public IconPaddingSlider(Context context) {
        super(context);
        // setProgress clamps to this max, so a stored padding above 50 shows as 50.
        setMax(50);
    }

    public final void setIconPaddingValue(int padding) {
        setProgress(padding);
    }

    public final void setOnIconPaddingChange(SeekBar.OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }
}
