/*
 * Makes three radio buttons act as one group: the checked one clears the other two, then saves its
 * index to the page, the launcher and preferences, and restyles the sample text.
 */
package app.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import format.HexFormat;

/** A text-size button: checking it unchecks the other two, stores its size and restyles the sample text. */
public final class SizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeSettings page;
    public final AppCompatRadioButton otherA;
    public final AppCompatRadioButton otherB;
    public final int index;

    public SizeCheckListener(ThemeSettings page, AppCompatRadioButton otherA, AppCompatRadioButton otherB, int index) {
        this.page = page;
        this.otherA = otherA;
        this.otherB = otherB;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Clearing the other buttons fires their listeners with checked false, which stop here, so
        // the unchecking does not loop back.
        if (!checked) {
            return;
        }
        otherA.setChecked(false);
        otherB.setChecked(false);
        page.sizeIndex = index;
        Launcher.instance.textStyle = index;
        Launcher.preferences.putInt(R.string.pref_key__text_size, index);
        // Restyling last means the sample text uses the index just stored.
        HexFormat.applyStyle(page.sampleText, 22, index, page.accentHex, page.typeface, 0);
    }
}
