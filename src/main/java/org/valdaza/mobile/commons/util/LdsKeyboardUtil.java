/*
 * Holds an InputMethodManager given at construction, for keyboard work.
 */
package org.valdaza.mobile.commons.util;

import android.view.inputmethod.InputMethodManager;

public final class LdsKeyboardUtil {
    public final InputMethodManager inputMethodManager;

    public LdsKeyboardUtil(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }
}
