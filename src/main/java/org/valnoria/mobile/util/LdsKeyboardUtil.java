/*
 * Wraps one InputMethodManager given at construction and exposes it as a final field.
 */
package org.valnoria.mobile.util;

import android.view.inputmethod.InputMethodManager;

public final class LdsKeyboardUtil {
    public final InputMethodManager inputMethodManager;

    public LdsKeyboardUtil(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }
}
