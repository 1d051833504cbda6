/*
 * Routes label taps: if onTextClickedListener is still the default instance, compared by
 * reference, the switch toggles; otherwise that listener is called.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View

class TwoLineSwitchClickListener(private val twoLineSwitch: TwoLineSwitch) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            twoLineSwitch.onTextClickedListener === TwoLineSwitch.DEFAULT_TEXT_CLICKED_LISTENER -> twoLineSwitch.binding.mainSwitch.toggle()
            else -> twoLineSwitch.onTextClickedListener()
        }
    }
}
