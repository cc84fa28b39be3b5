/*
 * Focus listener whose callback does nothing on any focus change.
 */
package app.dialer;

import android.view.View;

public final class EmptyFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Empty focus listener
    }
}
