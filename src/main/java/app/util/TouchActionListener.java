/*
 * Subclasses supply the seven hooks. Every event reaches the raw hook first and then the detector,
 * and the listener consumes all of them.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the launcher's views. Every raw event goes to onTouch(MotionEvent); a
 * GestureDetector turns the events into the gesture hooks: double tap, long press and the four
 * swipes (a fling longer than SWIPE_DISTANCE pixels and faster than SWIPE_VELOCITY pixels a
 * second, along its longer axis).
 */
public abstract class TouchActionListener implements View.OnTouchListener {
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;

    public TouchActionListener(Context context) {
        // SimpleOnGestureListener also implements the double-tap interface, so the detector uses
        // it for onDoubleTap without a separate setter call.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onPrimaryAction();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onBind();
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // Direction comes from the distance between the down and up points; velocity only
                // gates. For example dx 150, dy 40 and velocityX 800 is horizontal and rightward,
                // so onAction4 runs.
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // When |dx| equals |dy|, the vertical branch decides.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // A distance or speed of exactly 100 still passes. Returning false leaves the
                    // fling unhandled.
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                    if (dx > 0) onAction4(); else onAction3();
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                    // Screen y grows downward, so a positive dy is a swipe down.
                    if (dy > 0) onAction2(); else onAction1();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The raw hook sees each event before the detector can fire a gesture from it.
        onTouch(event);
        detector.onTouchEvent(event);
        // Returning true consumes every event, so the view's own click and long-click listeners
        // never run.
        return true;
    }

    /** Every raw event, before the gestures. */
    public abstract void onTouch(MotionEvent event);

    /** Double tap. */
    public abstract void onPrimaryAction();

    /** Long press. */
    public abstract void onBind();

    /** Swipe up. */
    public abstract void onAction1();

    /** Swipe down. */
    public abstract void onAction2();

    /** Swipe left. */
    public abstract void onAction3();

    /** Swipe right. */
    public abstract void onAction4();
}
