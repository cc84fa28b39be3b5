package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Builds the extras of a "BIND_VIEW" action: the kind of view ("CLOCK", "BATTERY", "MAP") under "view". */
public class n_2 {
    public Object a(String kind) {
        Bundle extras = new Bundle();
        extras.putString("view", kind);
        return extras;
    }
}
