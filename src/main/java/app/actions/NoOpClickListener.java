/*
 * An empty onClick, for views whose taps should be handled yet change nothing.
 */
package app.actions;

import android.view.View;

/** Consumes a tap and does nothing with it. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
