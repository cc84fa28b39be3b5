/*
 * Routes touches on an analog clock, battery gauge or clock view, chosen by mode, to launcher
 * gestures and to an app or system screen. A touch-down inside the tap area stores its x on the
 * view. It then launches the package saved in settings when the matching changed preference is
 * true, and otherwise starts a system intent if some activity resolves it. The gesture and bind
 * callbacks do not depend on the touch state.
 */
package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import app.actions.BindViewExtras;
import app.util.AppHolder;
import format.HexFormat;
import app.util.TouchActionListener;

public final class WidgetTouchHandler extends TouchActionListener {

    /**
     * 0 selects the AnalogClockView, 1 the BatteryGaugeView and any other value the ClockView. A
     * view of another type makes the cast in onTouch throw ClassCastException.
     */
    public final int mode;
    public final RelativeLayout view;
    /**
     * Used to resolve and start intents; this is the constructor's context2, not the context
     * passed to super.
     */
    public final Context context;
    public final int height;
    public final int width;


    @Override
    public final void onPrimaryAction() {
        // Every mode maps the primary action to gesture 5, so the switch does not change the
        // result.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(5);
                break;
            case 1:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public final void onTouch(final MotionEvent event) {
        switch (mode) {
            case 0: {
                // Only ACTION_DOWN is handled, so a tap acts on touch-down, and move and up events
                // are ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final AnalogClockView analogClockView = (AnalogClockView)view;
                    final float touchX = event.getX();
                    final float touchY = event.getY();
                    analogClockView.touchX = touchX;
                    // Bounds are exclusive: x must lie in (0, width) and y in (0, height), so
                    // touches on the very edges do nothing.
                    if (analogClockView.touchX > 0f && analogClockView.touchX < (float)width && touchY > 0f && touchY < (float)height) {
                        // When the flag is true, the stored package is launched, with an empty
                        // string if none was stored. Otherwise the system alarms screen is opened.
                        if (AppHolder.getInstance().settings.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            final String packageName = AppHolder.getInstance().settings.getString(R.string.pref_key__default_clock_activity_pkg, "");
                            HexFormat.launchApp(packageName);
                        }
                        else {
                            final Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            // FLAG_ACTIVITY_NEW_TASK is needed by startActivity when
                            // the Context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // resolveActivity returns null when no installed activity handles the
                            // intent; skipping startActivity then avoids
                            // ActivityNotFoundException, and the tap does nothing.
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final BatteryGaugeView batteryGaugeView = (BatteryGaugeView)view;
                    final float touchX = event.getX();
                    final float touchY = event.getY();
                    batteryGaugeView.touchX = touchX;
                    // Only the upper-left area counts: with width 900 and height 300, x must lie
                    // in (0, 600) and y in (0, 150). Touches elsewhere do nothing.
                    if (batteryGaugeView.touchX > 0f && batteryGaugeView.touchX < width * 2 / 3.0f && touchY > 0f && touchY < height / 2.0f) {
                        // Same pattern as the clock case, using the battery preferences and the
                        // power usage summary intent.
                        if (AppHolder.getInstance().settings.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                            final String packageName = AppHolder.getInstance().settings.getString(R.string.pref_key__default_battery_activity_pkg, "");
                            HexFormat.launchApp(packageName);
                        }
                        else {
                            final Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final ClockView clockView = (ClockView)view;
                    final float touchX = event.getX();
                    final float touchY = event.getY();
                    clockView.touchX = touchX;
                    // Same bounds and clock preferences as mode 0; only the view cast differs.
                    if (clockView.touchX > 0f && clockView.touchX < (float)width && touchY > 0f && touchY < (float)height) {
                        if (AppHolder.getInstance().settings.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            final String packageName = AppHolder.getInstance().settings.getString(R.string.pref_key__default_clock_activity_pkg, "");
                            HexFormat.launchApp(packageName);
                        }
                        else {
                            final Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onBind() {
        // Sends a BIND_VIEW action naming CLOCK for mode 0 and for every mode other than 1, and
        // BATTERY for mode 1.
        switch (mode) {
            case 0: {
                HexFormat.sendAction(new BindViewExtras().forView("CLOCK"), "BIND_VIEW");
                break;
            }
            case 1: {
                HexFormat.sendAction(new BindViewExtras().forView("BATTERY"), "BIND_VIEW");
                break;
            }
            default: {
                HexFormat.sendAction(new BindViewExtras().forView("CLOCK"), "BIND_VIEW");
                break;
            }
        }
    }

    @Override
    public final void onAction1() {
        // Action n maps to gesture n here, and the same holds for actions 2 to 4; mode never
        // changes the result.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(1);
                break;
            case 1:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public final void onAction4() {
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(4);
                break;
            case 1:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public final void onAction3() {
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(3);
                break;
            case 1:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }

    @Override
    public final void onAction2() {
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(2);
                break;
            case 1:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    /**
     * The two contexts are kept apart: context goes only to the superclass, while context2 is
     * stored for intents. width and height bound the tap area in onTouch.
     */
    public WidgetTouchHandler(final RelativeLayout view, final Context context, final int width, final int height, final Context context2, final int mode) {
        super(context);
        this.mode = mode;
        this.view = view;
        this.width = width;
        this.height = height;
        this.context = context2;
    }
}
