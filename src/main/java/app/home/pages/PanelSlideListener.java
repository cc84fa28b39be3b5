/*
 * The constructor and both callbacks have empty bodies, so attaching this to a
 * SlidingUpPanelLayout reacts to no slide or state change, and the launcher and seat passed in are
 * not kept.
 */
package app.home.pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** The dock drawer's slide listener; the launcher's app list is the side page, so no dock is built. */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public PanelSlideListener(Launcher home, RelativeLayout seat) {
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
