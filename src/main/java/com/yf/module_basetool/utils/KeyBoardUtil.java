/*
 * The constructor wires the KeyboardView to this listener and stops the field from opening the
 * system keyboard on focus, so input arrives only through onKey. showKeyboard and hideKeyboard
 * toggle the view's visibility and tell the listener only when it really changes. The done key
 * goes through hideKeyboard. hideSystemKeyBoard is separate and closes a system keyboard that is
 * already up.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yf.module_basetool.R;

/**
 * The amount keypad in the screen's own KeyboardView (keys from res/xml/keyboard_amount): digits
 * and the point go into the field at its cursor, delete removes the character before it, done
 * hides the keypad. The system keyboard stays away from the field; the listener hears when the
 * keypad shows or hides.
 */
public class KeyBoardUtil implements KeyboardView.OnKeyboardActionListener {

    public interface KeyBoardVisibilityListener {
        void OnKeyBoardVisibility(boolean visible);
    }

    public final KeyboardView mKeyboardView;
    public final EditText mEditText;
    public final Activity mActivity;
    public KeyBoardVisibilityListener mListener;

    public KeyBoardUtil(KeyboardView keyboardView, EditText editText, Activity activity) {
        mKeyboardView = keyboardView;
        mEditText = editText;
        mActivity = activity;
        mKeyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_amount));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(this);
        // Without this, focusing the field would still raise the system keyboard over the keypad.
        mEditText.setShowSoftInputOnFocus(false);
    }

    public void setKeyBoardVisibilityListener(KeyBoardVisibilityListener listener) {
        mListener = listener;
    }

    public void showKeyboard() {
        // If the keypad is already visible there is no change and no callback, so repeated calls
        // notify the listener once.
        if (mKeyboardView.getVisibility() == View.VISIBLE) return;
        mKeyboardView.setVisibility(View.VISIBLE);
        if (mListener != null) mListener.OnKeyBoardVisibility(true);
    }

    public void hideKeyboard() {
        if (mKeyboardView.getVisibility() != View.VISIBLE) return;
        mKeyboardView.setVisibility(View.GONE);
        if (mListener != null) mListener.OnKeyBoardVisibility(false);
    }

    public void hideSystemKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // imm is null-checked because getSystemService may return null.
        if (imm != null) imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = mEditText.getText();
        // getSelectionStart is -1 when the field has no cursor, and clamping sends the edit to
        // position 0.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes the one character before the cursor. At position 0 nothing happens.
            if (start > 0) text.delete(start - 1, start);
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
        } else {
            // Any other code is taken as a character: 49 inserts "1" and 46 inserts ".".
            text.insert(start, Character.toString((char) primaryCode));
        }
    }

    /**
     * This and the callbacks below are required by OnKeyboardActionListener and do nothing here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
