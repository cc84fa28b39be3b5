/*
 * Each tap appends key to HomeLayoutBuilder's static dialInput, the one input that every dial key
 * and HomeClickListener's backspace and call buttons share.
 */
package app.actions;

import android.view.View;

import app.dialer.HomeLayoutBuilder;

/** A dial key: appends its key text to the shared dial input. */
public final class DialClickListener implements View.OnClickListener {
    public final int id;
    public final HomeLayoutBuilder builder;
    public final String key;

    public DialClickListener(int id, HomeLayoutBuilder builder, String key) {
        this.id = id;
        this.builder = builder;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // Because dialInput is static, the key lands in the same input whichever builder this
        // listener was given.
        HomeLayoutBuilder.dialInput.append(key);
    }
}
