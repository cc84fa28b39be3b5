/*
 * Stores each slider value in three places: the page's settings, the launcher instance and
 * preferences. fromUser is not checked, so programmatic progress changes are saved too.
 */
package app.settings;

import android.widget.SeekBar;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

/** The icon-padding slider's listener (id 5): stores the new padding. */
public final class IconPaddingListener implements SeekBar.OnSeekBarChangeListener {
    public final ThemePageState state;
    public final int id;

    public IconPaddingListener(ThemePageState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int padding, boolean fromUser) {
        state.settings.iconPadding = padding;
        Launcher.instance.iconPadding = padding;
        // Preferences are written on every progress step, not only when the drag ends.
        Launcher.preferences.putInt(R.string.pref_key__icon_padding, padding);
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) { }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) { }
}
