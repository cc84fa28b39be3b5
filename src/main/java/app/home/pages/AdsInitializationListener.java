/*
 * Logs one info line tagged "Launcher" when the ads SDK reports that it has finished starting;
 * nothing else is done with the callback.
 */
package app.home.pages;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lw.nextgeneartion4.launcher.Launcher;

/** The launcher's answers to the ads SDK; kind 0: its start is done. */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final Launcher launcher;
    /**
     * onInitializationComplete behaves the same whatever kind holds.
     */
    public final int kind;

    public AdsInitializationListener(Launcher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete() {
        Log.i("Launcher", "Mobile ads initialised");
    }
}
