/*
 * Turns touch callbacks on a TemperatureView panel into launcher actions. A touch-down stores its
 * position on the view and, when it lies strictly inside (0, maxX) by (0, maxY), calls
 * HexFormat.handleTemperatureTap. The primary action becomes gesture 5, actions 1 to 4 become the
 * gestures with the same numbers, and onBind calls Launcher.bindView.
 */
package app.gauge;

import android.content.Context;
import android.view.MotionEvent;

import format.HexFormat;
import app.util.TouchActionListener;

import com.lw.nextgeneartion4.launcher.Launcher;

public final class LauncherPanelTouchHandler extends TouchActionListener {

    public final TemperatureView view;
    public final float maxY;
    public final float maxX;

    @Override
    public final void onPrimaryAction() {
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onTouch(final MotionEvent event) {
        // The position is stored on the view even when it falls outside the bounds.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.touchX = event.getX();
            view.touchY = event.getY();
            // Bounds are exclusive on both ends: with maxX 400, an x of 0 or of 400 does not count
            // as a tap.
            if (view.touchX > 0f && view.touchX < maxX && view.touchY > 0f && view.touchY < maxY) {
                HexFormat.handleTemperatureTap();
            }
        }
    }

    @Override
    public final void onBind() {
        Launcher.bindView();
    }

    @Override
    public final void onAction1() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onAction4() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onAction3() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onAction2() {
        Launcher.instance.handleGesture(2);
    }

    /**
     * context goes only to the superclass; the handler keeps no reference to it.
     */
    public LauncherPanelTouchHandler(final TemperatureView view, final Context context, final float maxX, final float maxY) {
        super(context);
        this.view = view;
        this.maxX = maxX;
        this.maxY = maxY;
    }
}
