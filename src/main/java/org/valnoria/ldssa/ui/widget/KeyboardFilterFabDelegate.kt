/*
 * Uses the content view's layout passes to infer keyboard visibility, and on each change shows or
 * hides the button layout and applies an input type to the filter field. Tapping the button flips
 * the stored mode and applies it at once. When the keyboard goes away, the field is reset to text
 * input but the stored mode is kept, so the mode comes back when the keyboard reappears.
 */
package org.valnoria.ldssa.ui.widget

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.valnoria.ldssa.model.prefs.type.KeyboardModeType

/**
 * Helper class for screens with filter fields, which detects when the keyboard is showing
 * and shows a button that allows the user to change between text and numeric
 * keyboard input types.
 */
class KeyboardFilterFabDelegate(
    private val contentView: View,
    private val keyboardFabLayout: View,
    keyboardFab: FloatingActionButton,
    private val keyboardFabTextView: TextView,
    private val filterEditText: EditText,
    initialKeyboardMode: KeyboardModeType = KeyboardModeType.TEXT,
) {

    private var keyboardMode = initialKeyboardMode
    /**
     * Starts false, so while the keyboard stays hidden the listener leaves the button layout's
     * visibility as the layout file set it.
     */
    private var lastKeyboardVisible = false

    init {
        setupKeyboardListener()
        keyboardFab.setOnClickListener { onKeyboardFabClick() }
    }

    /**
     * Any mode other than NUMERIC, including TEXT, becomes NUMERIC; only NUMERIC goes back to
     * TEXT.
     */
    fun toggleKeyboardMode(): KeyboardModeType {
        keyboardMode = when (keyboardMode) {
            KeyboardModeType.NUMERIC -> KeyboardModeType.TEXT
            else -> KeyboardModeType.NUMERIC
        }

        return keyboardMode
    }

    private fun setupKeyboardListener() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val keyboardVisible = keyboardVisible()

            // Layout passes fire often, so only a change in keyboard state does any work.
            if (keyboardVisible == lastKeyboardVisible) return@addOnGlobalLayoutListener
            lastKeyboardVisible = keyboardVisible

            keyboardFabLayout.visibility = if (keyboardVisible) View.VISIBLE else View.GONE

            // Set Keyboard input mode
            if (keyboardVisible) {
                keyboardMode.setKeyboardInputType(filterEditText, keyboardFabTextView)
            } else {
                KeyboardModeType.TEXT.setKeyboardInputType(filterEditText, keyboardFabTextView)
            }
        }
    }

    private fun keyboardVisible(): Boolean {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = contentView.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // The keyboard counts as shown when the strip below the visible frame exceeds 15% of the
        // root height: for a 2000 px root with visible bottom 1200, 800 > 300 gives true, while a
        // 100 px navigation bar stays under the limit.
        return keypadHeight > screenHeight * 0.15
    }

    private fun onKeyboardFabClick() {
        toggleKeyboardMode().setKeyboardInputType(filterEditText, keyboardFabTextView)
    }
}
