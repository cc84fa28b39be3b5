/*
 * Draws each key's rectangle as a 2-pixel anti-aliased outline after the normal keyboard drawing,
 * in the colour held in the static field.
 */
package com.lw.nextgeneartion4.launcher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/** A keyboard view that outlines its keys in the theme colour. */
public class CustomKeyboardView1 extends KeyboardView {
    /**
     * Static, so setColor changes every instance at once; it takes effect on the next draw.
     */
    public static String color = "FFFFFF";

    public CustomKeyboardView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The key colour, hex without '#'. */
    public static void setColor(String hex) {
        color = hex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // Color.parseColor throws IllegalArgumentException unless color holds 6 or 8 hex digits.
        paint.setColor(Color.parseColor("#" + color));
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            canvas.drawRect(key.x, key.y, key.x + key.width, key.y + key.height, paint);
        }
    }
}
