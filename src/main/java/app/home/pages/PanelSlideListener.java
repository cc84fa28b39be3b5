package app.home.pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** As the dock drawer slides up, the all-apps list fades in and the dock seat fades out. */
public final class PanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher home;
    public final RelativeLayout seat;

    public PanelSlideListener(Launcher home, RelativeLayout seat) {
        this.home = home;
        this.seat = seat;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        home.allAppsLayout.setAlpha(slideOffset);
        seat.setAlpha(1 - slideOffset);
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }
}
