/*
 * Row view for a bottom sheet that inflates its own layout, forwards taps on the inner layout to a
 * replaceable lambda, and shows a check icon while selected.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.BottomsheetItemBinding

class BottomSheetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BottomsheetItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at tap time, so it can be replaced after construction; the default does nothing.
     */
    var onClickListener: () -> Unit = {}

    init {
        binding.bottomSheetItemLayout.setOnClickListener { onClickListener.invoke() }
    }

    /**
     * Selecting shows the done drawable and deselecting clears the icon; this is the same image
     * view setIcon writes to, so whichever call runs last decides the image.
     */
    override fun setSelected(selected: Boolean) {
        when {
            selected -> binding.iconImageView.setImageResource(R.drawable.ic_lds_action_done_24dp)
            !selected -> binding.iconImageView.setImageDrawable(null)
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.iconImageView.setImageResource(iconRes)
    }

    fun setText(@StringRes text: Int) {
        binding.itemTextView.setText(text)
    }

    fun setText(text: CharSequence) {
        binding.itemTextView.text = text
    }
}
