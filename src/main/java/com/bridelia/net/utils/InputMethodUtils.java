/*
 * Shows the soft keyboard for a field after forcing focus onto it, and hides it using whichever
 * view holds focus. Both go through the system input method manager.
 */
package com.bridelia.net.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows the soft keyboard for a field, and hides it. */
public class InputMethodUtils {

    public static void showSoftInput(Activity activity, EditText editText) {
        // The keyboard attaches to the focused view, so the field is made focusable before
        // requestFocus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token still names the window, so the
        // keyboard can be dismissed.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) { showSoftInput(activity, editText); }
    public static void hideKeyboard(Activity activity) { hideSoftInput(activity); }
}
