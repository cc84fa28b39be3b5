/*
 * Each call returns a new Bundle holding only the given kind string, typed as Object so callers
 * must cast it back.
 */
package app.actions;

import android.os.Bundle;

/** Builds the extras of a "BIND_VIEW" action: the kind of view ("CLOCK", "BATTERY", "MAP") under "view". */
public class BindViewExtras {
    public Object forView(String kind) {
        Bundle extras = new Bundle();
        extras.putString("view", kind);
        return extras;
    }
}
