package j7;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;

/** Builds the second, plain full-size page of a two-page settings pager. */
public final class AuxPageBuilder {
    public final int mode;

    public AuxPageBuilder(int mode) {
        this.mode = mode;
    }

    public final View build() {
        RelativeLayout page = new RelativeLayout(Launcher.instance);
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        return page;
    }
}
