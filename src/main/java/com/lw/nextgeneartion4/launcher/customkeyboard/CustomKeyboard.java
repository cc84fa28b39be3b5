/*
 * Puts one KeyboardView, built from a keyboard XML, at the bottom of the activity and types its
 * keys into the registered EditText that last took focus or a tap. registerEditText wires each
 * field's listeners to show, which records that field as target; onKey then edits target's text at
 * its cursor. All registered fields share the one view and the one target.
 */
package com.lw.nextgeneartion4.launcher.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The in-app keyboard: a keyboard view at the bottom of the activity, built from a keyboard XML.
 * It shows instead of the system keyboard while a registered field has the focus and types into it.
 */
public final class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    public final Activity activity;
    public final KeyboardView keyboardView;
    private EditText target;

    public CustomKeyboard(Activity activity, Context context, int xmlLayout) {
        this.activity = activity;
        keyboardView = new CustomKeyboardView1(context, null);
        keyboardView.setKeyboard(new Keyboard(context, xmlLayout));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    /** The field takes this keyboard's input: it shows on focus or tap and hides when the focus leaves. */
    public final void registerEditText(EditText editText) {
        // Stops the system keyboard from opening on focus, so only this one appears.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus only hides the view; it stays attached, and target still names the old
            // field.
            if (hasFocus) show(editText); else keyboardView.setVisibility(View.GONE);
        });
        // A tap on a field that already has focus fires no focus change, so this brings the
        // keyboard back after DONE hid it.
        editText.setOnClickListener(v -> show(editText));
    }

    /** Shows the keyboard at the bottom of the activity's content, typing into the field. */
    private void show(EditText field) {
        target = field;
        if (keyboardView.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        Editable text = target.getText();
        // getSelectionStart gives -1 when the field has no cursor; then nothing is deleted and a
        // typed char goes in at 0.
        int start = target.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                // Removes the one char before the cursor; at position 0 nothing changes.
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            keyboardView.setVisibility(View.GONE);
        } else {
            // Any other code is typed as one char at the selection start, so 65 inserts "A"; a
            // selected range is left in place.
            text.insert(Math.max(start, 0), Character.toString((char) primaryCode));
        }
    }

    @Override public final void onPress(int primaryCode) { }
    @Override public final void onRelease(int primaryCode) { }
    @Override public final void onText(CharSequence text) { }
    @Override public final void swipeLeft() { }
    @Override public final void swipeRight() { }
    @Override public final void swipeDown() { }
    @Override public final void swipeUp() { }
}
