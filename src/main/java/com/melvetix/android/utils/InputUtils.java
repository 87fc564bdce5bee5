/*
 * Static helpers that hide the soft keyboard for whichever view of the activity holds focus, and
 * can drop that focus too. A null activity, or no focused view, makes them do nothing.
 */
package com.melvetix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity's focused view.
 */
public final class InputUtils {

    private InputUtils() {}

    public static void hideKeyboard(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardAndClearFocus(Activity activity) {
        hideKeyboard(activity);
        // Focus is read again after hiding, because hideKeyboard does not return the view it
        // found.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
