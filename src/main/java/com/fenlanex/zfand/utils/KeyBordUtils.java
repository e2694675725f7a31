/*
 * Shows or hides the soft keyboard through InputMethodManager. Hiding needs a window token taken
 * from some view in the window, and showing needs the target field to hold focus. Each method
 * returns quietly when its input or the manager is null.
 */
package com.fenlanex.zfand.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyBordUtils {

    /**
     * 关闭当前页面的软键盘
     */
    public static void closeSoftkeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // Any view in the window supplies the token: the focused view first, otherwise the decor
        // view. peekDecorView returns null rather than creating a decor view.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().peekDecorView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The token comes from the given view, so it should belong to the window whose keyboard is
        // to be hidden.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出或收起软键盘
     */
    public static void popSoftKeyboard(EditText editText, boolean show) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // showSoftInput acts on the focused view, so the field is made focusable and given
            // focus before the request.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (imm != null) {
            // Hiding needs only the field's window token, not focus.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
