/*
 * The gesture callbacks pass fixed codes to Launcher.instance.handleGesture, 1 to 4 for the four
 * actions and 5 for the primary action, while onBind rebuilds the launcher's views. Only onTouch
 * looks at mode, and only a finger-down event in mode 2 does anything there, casting owner to
 * CalendarView; in modes 0 and 1 onTouch never reads owner.
 */
package app.home.pages;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import app.gauge.CalendarView;
import app.util.TouchActionListener;
import com.lw.nextgeneartion4.launcher.Launcher;

/**
 * Touches on a launcher page (mode 0 the home layout, 1 a pager page) or on the month calendar
 * (mode 2). Gestures go to the launcher; a touch inside the calendar opens the calendar app.
 */
public final class CalendarTouchListener extends TouchActionListener {
    public final Object owner;
    public final Context context;
    public final int mode;

    public CalendarTouchListener(Object owner, Context context, int mode) {
        super(context);
        this.owner = owner;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        if (mode == 2 && event.getAction() == MotionEvent.ACTION_DOWN) {
            CalendarView view = (CalendarView) owner;
            // touchX is written on the view for every finger-down, even when the touch falls
            // outside its bounds.
            view.touchX = event.getX();
            float y = event.getY();
            // The bounds are strict: a touch exactly on an edge, such as x equal to 0 or to width,
            // opens nothing. makeMainSelectorActivity lets the system pick whichever app handles
            // the calendar category.
            if (view.touchX > 0 && view.touchX < view.width && y > 0 && y < view.height) {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onPrimaryAction() {
        Launcher.instance.handleGesture(5);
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
    public final void onAction2() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onAction3() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onAction4() {
        Launcher.instance.handleGesture(4);
    }
}
