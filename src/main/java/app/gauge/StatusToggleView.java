/*
 * Draws four ringed icons for Wi-Fi, Bluetooth, mobile data and airplane mode. Each icon is tinted
 * in the chosen colour when its setting is on and white when it is off. reload reads each state,
 * retints the icon and requests a redraw; it runs once 350 ms after attach and again whenever the
 * colour is set. onDraw only paints the rings and places the already tinted drawables, so it never
 * reads system state itself.
 */
package app.gauge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import format.HexFormat;
import androidx.core.graphics.drawable.DrawableCompat;
import colors.ColorUtils;
import widget.Refreshable;
import com.lw.nextgeneartion4.launcher.R;

public final class StatusToggleView extends RelativeLayout implements Refreshable {
    public final Context context;
    public String colorHex;

    public final int width;
    public final int iconRadius;
    public final int unit;
    public final Paint ringPaint;
    public final int wifiY;
    public final int dataY;
    public final int bluetoothY;
    public final int airplaneY;
    public float touchDownX;
    public float touchDownY;

    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public boolean attached = false;

    public StatusToggleView(Context context, float sideWidth, float sideHeight, String color) {
        super(context);

        this.context = context;
        width = (int) sideWidth;
        colorHex = color;
        unit = (int) (sideWidth / 60);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit / 4f);

        // Icon half-size, 10 for width 120; the ring drawn around each icon is one unit larger.
        iconRadius = unit * 5;

        wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = context.getResources().getDrawable(R.drawable.data);
        airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
        setOnTouchListener(new SettingsTouchListener(this, context, sideWidth));
        // Wi-Fi and Bluetooth sit above the vertical middle, and data and airplane below it, each
        // offset by three quarters of the width plus 8 or 10 units. Width 120 and height 800 give
        // unit 2 and rows at 294, 290, 506 and 510.
        wifiY = (int) ((sideHeight / 2) - (3 * sideWidth / 4) - unit * 8);
        bluetoothY = (int) ((sideHeight / 2) - (3 * sideWidth / 4) - unit * 10);
        dataY = (int) ((sideHeight / 2) + (3 * sideWidth / 4) + unit * 8);
        airplaneY = (int) ((sideHeight / 2) + (3 * sideWidth / 4) + unit * 10);
    }


    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            // Color.parseColor throws IllegalArgumentException if "#" plus the stored string is
            // not a valid colour; a null icon is skipped.
            if (enabled) DrawableCompat.setTint(icon, Color.parseColor("#" + colorHex));
            else DrawableCompat.setTint(icon, Color.WHITE);
        }
    }

    public final void drawIcon(Canvas canvas, int x, int y, int radius, Drawable icon) {
        canvas.drawCircle(x, y, radius + unit, ringPaint);
        if (icon != null) {
            // Square bounds of twice the radius, centred on (x, y), so the icon sits inside the
            // ring of radius plus one unit.
            icon.setBounds(x - radius, y - radius, x + radius, y + radius);
            icon.draw(canvas);
        }
    }

    @Override
    public final void reload() {
        if (HexFormat.isWifiEnabled()) {
            tintIcon(wifiIcon, true);
        } else tintIcon(wifiIcon, false);
        // getDefaultAdapter returns null on a device without Bluetooth, and that case is shown as
        // off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            tintIcon(bluetoothIcon, true);
        } else tintIcon(bluetoothIcon, false);
        if (HexFormat.isAirplaneModeOn()) {
            tintIcon(airplaneIcon, true);
        } else tintIcon(airplaneIcon, false);
        if (HexFormat.isMobileDataEnabled()) {
            tintIcon(dataIcon, true);
        } else tintIcon(dataIcon, false);
        // Tints are only set here, so the redraw is what makes them appear.
        invalidate();
    }

    @Override
    public final void setText(String colorHex) {
        this.colorHex = colorHex;
        // Reloading retints the enabled icons with the new colour and redraws, whether or not the
        // view is attached.
        reload();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // A Handler made this way binds to the calling thread's looper, so the delayed reload runs
        // on the UI thread that delivered the attach.
        Handler h = new Handler();
        // update the toggle tints shortly after the view is attached
        h.postDelayed(this::reload, 350);

    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorUtils.applyColor(new StringBuilder("#"), colorHex, ringPaint);
        // The x positions are percentages of the width: 93, 51, 94 and 52 for width 120.
        drawIcon(canvas, width * 78 / 100, wifiY, iconRadius, wifiIcon);
        drawIcon(canvas, width * 43 / 100, bluetoothY, iconRadius, bluetoothIcon);
        drawIcon(canvas, width * 79 / 100, dataY, iconRadius, dataIcon);
        drawIcon(canvas, width * 44 / 100, airplaneY, iconRadius, airplaneIcon);

    }

}
