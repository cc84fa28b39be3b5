/*
 * Creates an empty RelativeLayout that fills its parent, using the launcher instance as context.
 * Each build returns a new page, and the stored mode does not change its result.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;

/** Builds a plain full-size settings page. */
public final class PageBuilder {
    public final int mode;

    public PageBuilder(int mode) {
        this.mode = mode;
    }

    public final View build() {
        RelativeLayout page = new RelativeLayout(Launcher.instance);
        page.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }
}
