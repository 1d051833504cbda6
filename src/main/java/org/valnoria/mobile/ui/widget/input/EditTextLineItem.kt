/*
 * Compound view holding an icon and a Material text input, with setters for hint, text and enabled
 * state. The constructor inflates the layout, then reads styled attributes and applies them
 * through the same public setters. Int overloads resolve string resources before delegating. The
 * icon is hidden whenever its resource id is 0.
 */
package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class EditTextLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @IntegerRes
    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            // Setting 0 hides the icon. Any other id loads the drawable, tints it and shows it.
            field = value
            setImageResource(iconView, value, ContextCompat.getColor(context, R.color.line_item_default_icon))
        }

    private var placeholderMode = false

    /**
     * The lookups use !!, so an id missing from the inflated layout throws on first access. That
     * access already happens in init through readAttributes.
     */
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
    private val primaryTextInputLayout: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.primaryTextInputLayout)!! }
    val primaryTextInputEditText: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.primaryTextInputEditText)!! }

    init {
        // This must run before readAttributes, because the lazy lookups it triggers can only find
        // views after they are inflated into this.
        LayoutInflater.from(context).inflate(R.layout.lds_edit_text_line_item, this, true)

        // Values set on the layout tag override theme defaults from defStyleAttr. No default style
        // resource is passed.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.EditTextLineItem, defStyleAttr, 0)
        try {
            readAttributes(array)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    fun setHint(text: CharSequence) {
        primaryTextInputLayout.hint = text
    }

    fun setTitle(text: CharSequence) {
        primaryTextInputEditText.setText(text)
    }

    fun setText(text: CharSequence) {
        primaryTextInputEditText.setText(text)
    }

    fun setTextEnabled(enabled: Boolean) {
        // Disables the whole TextInputLayout, not just the edit text.
        primaryTextInputLayout.isEnabled = enabled
    }

    fun getText(): String = primaryTextInputEditText.text.toString()

    /**
     * Missing text and hint fall back to an empty string. The disabled flag is inverted, so the
     * field is enabled unless disabled is true.
     */
    private fun readAttributes(typedArray: TypedArray) {
        iconResId = typedArray.getResourceId(R.styleable.EditTextLineItem_icon, 0)
        primaryTextInputEditText.setSingleLine(typedArray.getBoolean(R.styleable.EditTextLineItem_singleLine, false))
        setTextEnabled(!typedArray.getBoolean(R.styleable.EditTextLineItem_disabled, false))
        setText(typedArray.getString(R.styleable.EditTextLineItem_android_text) ?: "")
        setHint(typedArray.getString(R.styleable.EditTextLineItem_android_hint) ?: "")
    }

    fun setText(@IntegerRes resId: Int) {
        setText(context.getString(resId))
    }

    fun setHint(@IntegerRes resId: Int) {
        // Uses getText, which keeps styled spans from the resource, whereas setText(resId) uses
        // getString.
        primaryTextInputLayout.hint = context.getText(resId)
    }

    private fun setImageResource(imageView: ImageView, @IntegerRes @DrawableRes resId: Int, @ColorRes tintResId: Int = 0) {
        if (resId != 0) {
            val drawable = if (tintResId != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tintResId)
            } else {
                LdsDrawableUtil.getDrawable(context, resId)
            }

            imageView.setImageDrawable(drawable)
        }
        // Visibility is updated even for 0, so resetting iconResId to 0 hides an icon shown
        // earlier. The old drawable stays assigned to the view.
        imageView.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }
}
