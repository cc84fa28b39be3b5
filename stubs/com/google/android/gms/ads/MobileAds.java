// Stand-in for Google Mobile Ads' MobileAds: no ads SDK here; initialising counts the starts and tells the listener it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** How many times the SDK has been started. */
    public static int initializations;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializations++;
        // Here the listener is called at once; the real SDK calls it back later.
        listener.onInitializationComplete();
    }
}
