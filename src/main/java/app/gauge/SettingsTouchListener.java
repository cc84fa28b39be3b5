/*
 * Handles touches on a StatusToggleView. The four numbered callbacks and the primary action
 * forward gestures 1 to 5 to the launcher, and onBind calls Launcher.refreshAll. A finger-down
 * hit-tests four icon squares and opens the matching system settings screen. The icon centres sit
 * at fixed fractions of the width given at construction, while their vertical positions and the
 * half-size iconRadius are read from the owner view, which also receives the touch point.
 */
package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;

import com.lw.nextgeneartion4.launcher.Launcher;
import app.util.TouchActionListener;

public final class SettingsTouchListener extends TouchActionListener {

    public final StatusToggleView owner;
    /**
     * Captured once, so the hit regions keep using this width even if the view changes size later.
     */
    public final float viewWidth;

    public SettingsTouchListener(StatusToggleView owner, Context viewContext, float width) {
        super(viewContext);
        this.owner = owner;
        this.viewWidth = width;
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

    @Override
    public final void onPrimaryAction() {
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onBind() {
        Launcher.refreshAll();
    }

    @Override
    public final void onTouch(MotionEvent event) {
        // Moves and ups are ignored, so settings open as soon as the finger goes down.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return;

        StatusToggleView v = owner;
        // The down point is stored in the owner view's fields rather than in this listener.
        v.touchDownX = event.getX();
        v.touchDownY = event.getY();

        // Regions are tested in the order Wi-Fi, Bluetooth, data, airplane, and the first hit
        // returns, so where squares overlap (Wi-Fi at 77% and data at 80% of the width) the
        // earlier one wins. Each square excludes its edges. With width 1000 and iconRadius 40, the
        // Wi-Fi test needs 730 < x < 810.
        float width = viewWidth;

        // Wi-Fi region
        if (v.touchDownX > width * 77.0f / 100.0f - v.iconRadius &&
                v.touchDownX < width * 77.0f / 100.0f + v.iconRadius &&
                v.touchDownY > v.wifiY - v.iconRadius &&
                v.touchDownY < v.wifiY + v.iconRadius) {
            try {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null from resolveActivity means no activity on the device handles the action,
                // and the tap then does nothing. Any other exception is dropped by the empty
                // catch.
                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                    Launcher.instance.startActivity(intent);
                }
            } catch (Exception ignored) {}
            return;
        }

        // Bluetooth region
        if (v.touchDownX > width * 42.0f / 100.0f - v.iconRadius &&
                v.touchDownX < width * 42.0f / 100.0f + v.iconRadius &&
                v.touchDownY > v.bluetoothY - v.iconRadius &&
                v.touchDownY < v.bluetoothY + v.iconRadius) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                    Launcher.instance.startActivity(intent);
                }
            } catch (Exception ignored) {}
            return;
        }

        // Data region
        if (v.touchDownX > width * 80.0f / 100.0f - v.iconRadius &&
                v.touchDownX < width * 80.0f / 100.0f + v.iconRadius &&
                v.touchDownY > v.dataY - v.iconRadius &&
                v.touchDownY < v.dataY + v.iconRadius) {
            try {
                // This string is the value of Settings.ACTION_NETWORK_OPERATOR_SETTINGS.
                Intent intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                    Launcher.instance.startActivity(intent);
                }
            } catch (Exception ignored) {}
            return;
        }

        // Airplane mode region
        if (v.touchDownX > width * 45.0f / 100.0f - v.iconRadius &&
                v.touchDownX < width * 45.0f / 100.0f + v.iconRadius &&
                v.touchDownY > v.airplaneY - v.iconRadius &&
                v.touchDownY < v.airplaneY + v.iconRadius) {
            // The last region needs no return, since nothing follows it.
            try {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                    Launcher.instance.startActivity(intent);
                }
            } catch (Exception ignored) {}
        }
    }
}
