/*
 * A row with a primary and a secondary label beside a switch, built by inflating a binding and
 * adding its root. Switch changes go to onSelectedListener, while taps on either label go to
 * TwoLineSwitchClickListener, which either toggles the switch or calls onTextClickedListener.
 * setSelected only sets the switch's checked state.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.isVisible
import org.valnoria.ldssa.databinding.WidgetTwoLineSwitchBinding

class TwoLineSwitch constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: WidgetTwoLineSwitchBinding = WidgetTwoLineSwitchBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)

        binding.primaryTextView.setOnClickListener(TwoLineSwitchClickListener(this))
        binding.secondaryTextView.setOnClickListener(TwoLineSwitchClickListener(this))

        // Also fires for programmatic changes such as setSelected, so the listener sees every
        // change of checked state.
        binding.mainSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            onSelectedListener(isChecked)
        }
    }

    var onSelectedListener: (onSelected: Boolean) -> Unit = {}
    var onTextClickedListener: () -> Unit = DEFAULT_TEXT_CLICKED_LISTENER

    override fun setEnabled(enabled: Boolean) {
        binding.mainSwitch.isEnabled = enabled
        // A disabled row hides the switch rather than only greying it out, and super updates this
        // view's own enabled flag.
        binding.mainSwitch.isVisible = enabled

        super.setEnabled(enabled)
    }

    override fun setSelected(selected: Boolean) {
        binding.mainSwitch.isChecked = selected
    }

    fun setPrimaryText(primaryText: CharSequence) {
        binding.primaryTextView.text = primaryText
    }

    fun setSecondaryText(secondaryText: CharSequence) {
        binding.secondaryTextView.text = secondaryText
    }

    companion object {
        // While this listener is set, clicking the text toggles the switch
        val DEFAULT_TEXT_CLICKED_LISTENER: () -> Unit = {}
    }
}
