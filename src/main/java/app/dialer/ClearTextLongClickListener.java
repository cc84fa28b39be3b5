/*
 * Empties the dial input on long press and returns false, leaving the event unconsumed.
 */
package app.dialer;

import android.view.View;

public final class ClearTextLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        HomeLayoutBuilder.dialInput.getText().clear();
        return false;
    }
}
