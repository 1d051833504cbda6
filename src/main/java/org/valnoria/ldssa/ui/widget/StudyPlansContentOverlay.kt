/*
 * Shows an overlay panel with HTML-formatted primary and secondary text, a completion toggle, a
 * close icon and a secondary action. A completed flag drives the checkmark icon: tapping it flips
 * the flag, redraws the icon and reports the new value through completeClickCallback, while
 * setCompleted changes it without reporting. The overlay is shown and hidden through its
 * visibility, and showAtLocation can place it vertically inside an AbsoluteLayout parent.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.WidgetStudyPlansContentOverlayBinding
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class StudyPlansContentOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetStudyPlansContentOverlayBinding
    /**
     * updateCompletedIcon has to run after every change so the checkmark matches this flag.
     */
    private var completed = false
    private var completeClickCallback: (Boolean) -> Unit = {}
    private var secondaryClickCallback: () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        binding = WidgetStudyPlansContentOverlayBinding.inflate(inflater, this, true)
        // The defaults are applied here, and completed starts false, so the unselected checkmark
        // is drawn first.
        setSecondaryIcon()
        updateCompletedIcon()
        setCloseIcon()

        binding.completedIconView.setOnClickListener { toggleCompleted() }
        binding.closeIconView.setOnClickListener { hide() }
        binding.secondaryIconView.setOnClickListener { secondaryClickCallback() }
        binding.secondaryTextView.setOnClickListener { secondaryClickCallback() }
    }

    fun setPrimaryText(primaryText: CharSequence?) {
        // Null becomes an empty string, and no image getter or tag handler is supplied, so only
        // HtmlCompat's built-in tag handling applies.
        binding.primaryTextView.text = HtmlCompat.fromHtml((primaryText ?: "").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    fun setSecondaryText(secondaryText: CharSequence?) {
        binding.secondaryTextView.text = HtmlCompat.fromHtml((secondaryText ?: "").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    fun setSecondaryIcon(@DrawableRes secondaryIconResId: Int = R.drawable.ic_lds_event_24dp) {
        binding.secondaryIconView.setImageDrawable(LdsDrawableUtil.tintDrawableForTheme(context, secondaryIconResId, R.attr.colorSecondary))
    }

    fun setSecondaryClickCallback(block: () -> Unit = {}) {
        secondaryClickCallback = block
    }

    /**
     * Unlike toggleCompleted, this does not call completeClickCallback, so updates made in code
     * are not echoed back as clicks.
     */
    fun setCompleted(completed: Boolean) {
        this.completed = completed
        updateCompletedIcon()
    }

    fun toggleCompleted() {
        completed = !completed
        updateCompletedIcon()
        // The callback receives the value after the flip, so going from false to true passes true.
        completeClickCallback(completed)
    }

    fun setCompleteClickCallback(block: (completed: Boolean) -> Unit = {}) {
        completeClickCallback = block
    }

    fun setCloseIcon(@DrawableRes closeIconResId: Int = R.drawable.ic_lds_action_clear_24dp) {
        binding.closeIconView.setImageDrawable(LdsDrawableUtil.getDrawable(context, closeIconResId))
    }

    fun showAtLocation(top: Int) {
        // A top of 0 skips repositioning. Any other value requires the layoutParams to be
        // AbsoluteLayout.LayoutParams, or the cast throws ClassCastException, and assigning them
        // back makes the new y take effect.
        if (top != 0) {
            val layoutParams = layoutParams as AbsoluteLayout.LayoutParams
            layoutParams.y = top
            this.layoutParams = layoutParams
        }

        show()
    }

    private fun updateCompletedIcon() {
        // When completed, the filled checkmark is tinted with colorSecondary; otherwise the
        // unselected checkmark is used untinted.
        val drawable = if (completed)
            LdsDrawableUtil.tintDrawableForTheme(context, R.drawable.ic_lds_checkmark_circle_selected_filled_24dp, R.attr.colorSecondary)
        else
            LdsDrawableUtil.getDrawable(context, R.drawable.ic_lds_checkmark_circle_unselected_24dp)

        binding.completedIconView.setImageDrawable(drawable)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        // GONE also removes the overlay from layout, so it takes up no space while hidden.
        visibility = View.GONE
    }
}
