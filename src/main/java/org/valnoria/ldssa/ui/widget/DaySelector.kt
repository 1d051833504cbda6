/*
 * A circular toggle that shows a text label over a tinted circle and flips its selected state when
 * tapped. Selection goes through setSelected, which notifies onSelectedListener and then repaints
 * the circle tint and the text color from theme attributes. setSelectedValueWithoutListenerCall
 * repaints without notifying, for state set from code. The label comes from the android:text XML
 * attribute or from setText.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.WidgetDaySelectorBinding
import org.valnoria.mobile.ext.tintDrawableForTheme

class DaySelector constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated without attaching, so init adds its root as this layout's child.
     */
    val binding: WidgetDaySelectorBinding = WidgetDaySelectorBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)

        binding.root.setOnClickListener {
            // Goes through the overridden setSelected below, so a tap also invokes
            // onSelectedListener with the new value.
            this@DaySelector.isSelected = !isSelected

            updateButtonBackgroundColor()
            updateTextColor()
        }

        updateButtonBackgroundColor()

        if (attrs != null) {
            // Only android:text is requested, so index 0 of the TypedArray is that attribute.
            val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            binding.textView.text = ta.getText(0)
            ta.recycle()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onSelectedListener(isSelected)
        updateButtonBackgroundColor()
        updateTextColor()
    }

    /**
     * Updates the visuals like setSelected but skips onSelectedListener, so setting state from
     * code does not trigger the listener.
     */
    fun setSelectedValueWithoutListenerCall(selected: Boolean) {
        super.setSelected(selected)
        updateButtonBackgroundColor()
        updateTextColor()
    }

    var onSelectedListener: (onSelected: Boolean) -> Unit = {}

    fun setText(text: CharSequence) {
        binding.textView.text = text
    }

    /**
     * Both states tint the same circle drawable; selected uses colorSecondary, unselected the
     * wizard button background attribute.
     */
    fun updateButtonBackgroundColor() {
        val button = binding.backgroundImageView
        when {
            isSelected -> button.setImageDrawable(context.tintDrawableForTheme(R.drawable.ic_circle_button_background_56, R.attr.colorSecondary))
            else -> button.setImageDrawable(context.tintDrawableForTheme(R.drawable.ic_circle_button_background_56, R.attr.themeStyleColorWizardButtonBackgroundColor))
        }
    }

    fun updateTextColor() {
        val textView = binding.textView
        when {
            isSelected -> {
                val typedValue = TypedValue()
                // With resolveRefs true, typedValue.resourceId names the color resource that
                // getColor then loads.
                context.theme.resolveAttribute(R.attr.themeStyleColorWizardButtonTextColor, typedValue, true)
                textView.setTextColor(ContextCompat.getColor(context, typedValue.resourceId))
            }
            else -> {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.themeStyleColorWizardTextColor, typedValue, true)
                textView.setTextColor(ContextCompat.getColor(context, typedValue.resourceId))
            }
        }
    }
}
