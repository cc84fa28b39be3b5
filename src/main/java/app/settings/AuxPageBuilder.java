/*
 * Passes its mode to a new PageBuilder on each build, so every call returns a separate full-size
 * page.
 */
package app.settings;

import android.view.View;

/** Builds the second, plain full-size page of a two-page settings pager. */
public final class AuxPageBuilder {
    public final int mode;

    public AuxPageBuilder(int mode) {
        this.mode = mode;
    }

    public final View build() {
        return new PageBuilder(mode).build();
    }
}
