/*
 * Adds no behaviour: the constructor passes straight through, so keys are drawn exactly as the
 * parent draws them.
 */
package com.lw.nextgeneartion4.launcher.customkeyboard;

import android.content.Context;
import android.util.AttributeSet;

/** The second keyboard view: the first one's, drawn in the same key colour. */
public class CustomKeyboardView2 extends CustomKeyboardView1 {
    public CustomKeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
