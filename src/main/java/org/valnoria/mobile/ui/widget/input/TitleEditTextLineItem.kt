/*
 * Compound view pairing an icon, a title TextView and a plain EditText. The constructor inflates
 * the layout, then reads styled attributes and applies them through the public setters, including
 * a title defaulting to an empty string. Int overloads resolve resources before delegating. The
 * icon is hidden whenever its resource id is 0.
 */
package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class TitleEditTextLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @IntegerRes
    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            field = value
            // Setting 0 hides the icon. Any other id loads the drawable, tints it and shows it.
            setImageResource(iconView, value, ContextCompat.getColor(context, R.color.line_item_default_icon))
        }

    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
    /**
     * The lookups use !!, so an id missing from the layout throws on first access, which happens
     * during init through readAttributes.
     */
    val editText: EditText by lazy { findViewById<EditText>(R.id.editText)!! }
    private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.titleTextView)!! }

    init {
        // This must precede readAttributes, whose setters reach the lazy views that exist only
        // after inflation.
        LayoutInflater.from(context).inflate(R.layout.lds_title_edit_text_line_item, this, true)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleEditTextLineItem, defStyleAttr, 0)
        try {
            readAttributes(array)
        } finally {
            // Released in finally even if an attribute read throws.
            array.recycle()
        }
    }

    fun setHint(text: CharSequence) {
        editText.hint = text
    }

    fun setText(text: CharSequence) {
        editText.setText(text)
    }

    fun setTextEnabled(enabled: Boolean) {
        // Only the EditText is disabled. EditTextLineItem disables its whole TextInputLayout
        // instead.
        editText.isEnabled = enabled
    }

    fun setTitle(text: CharSequence) {
        // The title is written as the TextView's hint, so it is displayed only while that view has
        // no text.
        titleTextView.hint = text
    }

    fun getText(): String = editText.text.toString()

    private fun readAttributes(typedArray: TypedArray) {
        iconResId = typedArray.getResourceId(R.styleable.TitleEditTextLineItem_icon, 0)
        // singleLine defaults to false, so the field accepts multiple lines unless the attribute
        // is set.
        editText.setSingleLine(typedArray.getBoolean(R.styleable.TitleEditTextLineItem_singleLine, false))
        setTextEnabled(!typedArray.getBoolean(R.styleable.TitleEditTextLineItem_disabled, false))
        setText(typedArray.getString(R.styleable.TitleEditTextLineItem_android_text) ?: "")
        setHint(typedArray.getString(R.styleable.TitleEditTextLineItem_android_hint) ?: "")
        setTitle(typedArray.getString(R.styleable.TitleEditTextLineItem_title) ?: "")
    }

    fun setText(@IntegerRes resId: Int) {
        // getString drops styling, while the hint and title overloads use getText and keep spans.
        setText(context.getString(resId))
    }

    fun setHint(@IntegerRes resId: Int) {
        setHint(context.getText(resId))
    }

    fun setTitle(@IntegerRes resId: Int) {
        setTitle(context.getText(resId))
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
        // Visibility is set even when resId is 0, so clearing the icon hides it. The previous
        // drawable stays on the view.
        imageView.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }
}
