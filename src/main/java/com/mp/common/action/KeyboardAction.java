/*
 * Gives any implementing class default methods to show or hide the soft keyboard for a view. A
 * null view or a missing input method service makes either call do nothing.
 */
package com.mp.common.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘相关意图
 */
public interface KeyboardAction {

    default void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        // The view is focused first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    default void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        // Uses the view's window token, so any view in the same window can close the keyboard.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
