/*
 * When run, shows the soft keyboard for the given view, and does nothing if no input method
 * service is available.
 */
package org.valnoria.documentedit.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowSoftInputRunnable(private val view: View) : Runnable {
    override fun run() {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, 0)
    }
}
