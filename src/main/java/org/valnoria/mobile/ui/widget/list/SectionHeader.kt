/*
 * Draws a section header with a label, a divider line and an optional action shown either as text
 * or as an icon, inflated from a layout and set up from styled XML attributes. Child views are
 * looked up lazily on first access, which happens after inflation in init. Action state is
 * actionText, actionIconResId and actionTint, and each of their setters runs updateActionText,
 * which shows or hides the action text and throws if text and icon are both set. One click handler
 * serves both action views, and a data-binding adapter exposes it as onActionClick.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class SectionHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each lookup resolves on first use; !! makes a missing id throw at that point.
     */
    val labelTextView: TextView by lazy { findViewById<TextView>(R.id.labelTextView)!! }
    val actionIconImageView: ImageView by lazy { findViewById<ImageView>(R.id.actionIconImageView)!! }
    val actionTextView: TextView by lazy { findViewById<TextView>(R.id.actionTextView)!! }
    val lineView: View by lazy { findViewById<View>(R.id.lineView)!! }

    private var actionText: String? = null

    /**
     * Skips the update when the text is unchanged; null and an empty string count as different
     * values.
     */
    private fun setActionText(value: String?) {
        if (actionText != value) {
            actionText = value
            updateActionText()
        }
    }

    @get:DrawableRes
    var actionIconResId: Int = 0
        set(resId) {
            field = resId
            setImageResource(actionIconImageView, resId, actionTint)
            updateActionText()
        }

    @get:ColorInt
    var actionTint: Int = 0
        set(value) {
            // A nonzero tint colors the action text. An icon, if one is set, is reloaded with this
            // tint, so 0 leaves it untinted while keeping the text color.
            field = value
            if (value != 0) {
                actionTextView.setTextColor(ColorStateList.valueOf(value))
            }
            updateActionText()
            if (actionIconResId != 0) {
                setImageResource(actionIconImageView, actionIconResId, value)
            }
        }

    @get:ColorInt
    var actionTextColor: Int
        get() = actionTextView.currentTextColor
        set(tint) = actionTextView.setTextColor(tint)

    @get:ColorInt
    var labelTextColor: Int
        get() = labelTextView.currentTextColor
        set(tint) = labelTextView.setTextColor(tint)

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.lds_section_header, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SectionHeader, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        // The icon is applied before actionTint, so it is first drawn untinted and then re-tinted
        // by the actionTint setter. If XML sets both actionIcon and action, setActionText below
        // throws during construction.
        actionIconResId = typedArray.getResourceId(R.styleable.SectionHeader_actionIcon, 0)
        actionTint = typedArray.getColor(R.styleable.SectionHeader_actionTint, 0)

        setLabel(typedArray.getString(R.styleable.SectionHeader_label))
        setActionText(typedArray.getString(R.styleable.SectionHeader_action))
        // Each color falls back to the layout's current value. The line defaults to the label
        // color just resolved. actionTextColor is read last, so when it is absent the color
        // actionTint applied is kept, and when present it overrides that tint.
        labelTextColor = typedArray.getColor(R.styleable.SectionHeader_labelTextColor, labelTextColor)
        setLineColor(typedArray.getColor(R.styleable.SectionHeader_lineColor, labelTextColor))
        actionTextColor = typedArray.getColor(R.styleable.SectionHeader_actionTextColor, actionTextColor)
    }

    fun setLineColor(@ColorInt tint: Int) {
        this.lineView.setBackgroundColor(tint)
    }

    fun setActionTextColorId(@ColorRes colorRes: Int) {
        this.actionTextColor = ContextCompat.getColor(context, colorRes)
    }

    fun setLabelTextColorId(@ColorRes colorRes: Int) {
        this.labelTextColor = ContextCompat.getColor(context, colorRes)
    }

    /**
     * Uses the resource as the line's background, unlike setLineColor, which takes a resolved
     * color int.
     */
    fun setLineColorId(@ColorRes colorRes: Int) {
        this.lineView.setBackgroundResource(colorRes)
    }

    fun setLabel(text: CharSequence?) {
        labelTextView.text = text
    }

    fun setLabel(@StringRes resId: Int) {
        labelTextView.setText(resId)
    }

    /**
     * null becomes an empty string, which hides the action text.
     */
    fun setAction(action: CharSequence?) {
        setActionText(action?.toString() ?: "")
    }

    fun setAction(@StringRes resId: Int) {
        setActionText(context.getString(resId))
    }

    /**
     * Replaces any earlier listeners on both the icon and the text view.
     */
    fun setOnActionClickListener(listener: () -> Unit) {
        actionIconImageView.setOnClickListener { listener() }
        actionTextView.setOnClickListener { listener() }
    }

    /**
     * Blank or null text hides the view; non-blank text and a nonzero icon may not coexist.
     */
    private fun updateActionText() {
        actionTextView.text = actionText
        actionTextView.visibility = if (actionText.isNullOrBlank()) GONE else VISIBLE

        if (actionText.isNullOrBlank().not() && actionIconResId != 0) {
            throw IllegalStateException("Cannot set both action text and icon.")
        }
    }

    /**
     * resId 0 keeps the old drawable and applies hiddenVisibility, GONE by default; tint 0 skips
     * tinting.
     */
    private fun setImageResource(
        imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0, hiddenVisibility: Int = GONE
    ) {
        if (resId != 0) {
            val drawable = if (tint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
            } else {
                LdsDrawableUtil.getDrawable(context, resId)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.visibility = if (resId != 0) VISIBLE else hiddenVisibility
    }

    companion object {
        /**
         * Lets layouts bind onActionClick. The listener receives the header itself as the clicked
         * view, not the icon or text child.
         */
        @BindingAdapter("onActionClick")
        @JvmStatic
        fun setOnActionClickListener(sectionHeader: SectionHeader, listener: View.OnClickListener) {
            sectionHeader.setOnActionClickListener { listener.onClick(sectionHeader) }
        }
    }
}
