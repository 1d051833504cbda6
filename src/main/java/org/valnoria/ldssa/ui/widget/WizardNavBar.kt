/*
 * Builds a wizard navigation bar: one inflated layout that holds a text button and an icon button
 * on each side. The init block inflates that layout, finds the four children, routes their clicks
 * to lambda properties, reads XML attributes for visibility, text, content descriptions and icons,
 * and then recycles the attribute array. The public setters pass values straight to the child
 * views. The icon setters that take a resource ID tint the drawable through a theme attribute
 * first.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import org.valnoria.ldssa.R
import org.valnoria.mobile.ext.tintDrawableForTheme

class WizardNavBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val leftIconButton: ImageView
    private val leftTextButton: MaterialButton
    private val rightIconButton: ImageView
    private val rightTextButton: MaterialButton

    /**
     * These default to no-op lambdas. Each click handler reads the property at click time, so
     * assigning a new lambda takes effect without rewiring the view.
     */
    var onLeftTextButtonClickListener: () -> Unit = {}
    var onLeftIconButtonClickListener: () -> Unit = {}
    var onRightTextButtonClickListener: () -> Unit = {}
    var onRightIconButtonClickListener: () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes a child of this FrameLayout.
        val inflatedView = inflater.inflate(R.layout.widget_wizard_nav_bar, this, false)
        addView(inflatedView)

        // If any of the four IDs is missing from the layout, construction fails here with a
        // NullPointerException.
        leftIconButton = requireChildView(inflatedView, R.id.leftIconButton)
        leftTextButton = requireChildView(inflatedView, R.id.leftTextButton)
        rightIconButton = requireChildView(inflatedView, R.id.rightIconButton)
        rightTextButton = requireChildView(inflatedView, R.id.rightTextButton)

        leftTextButton.setOnClickListener { onLeftTextButtonClickListener() }
        leftIconButton.setOnClickListener { onLeftIconButtonClickListener() }
        rightTextButton.setOnClickListener { onRightTextButtonClickListener() }
        rightIconButton.setOnClickListener { onRightIconButtonClickListener() }

        // With both default-style arguments set to 0, only the XML attributes and the theme supply
        // values.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.WizardNavBar, 0, 0)

        // Each button stays hidden unless its boolean attribute is set to true.
        leftTextButton.isVisible = attributeArray.getBoolean(7, false)
        leftIconButton.isVisible = attributeArray.getBoolean(6, false)
        rightTextButton.isVisible = attributeArray.getBoolean(9, false)
        rightIconButton.isVisible = attributeArray.getBoolean(8, false)

        // A missing string attribute becomes empty text rather than null.
        setLeftButtonText(attributeArray.getString(2) ?: "")
        setRightButtonText(attributeArray.getString(5) ?: "")

        // A missing attribute returns null, which leaves the icon without a content description.
        leftIconButton.contentDescription = attributeArray.getString(0)
        rightIconButton.contentDescription = attributeArray.getString(3)

        // A resource ID of 0 means the attribute is absent, so the icon set in the layout is kept.
        attributeArray.getResourceId(1, 0).takeIf { it != 0 }?.let { setLeftIconButtonResourceId(it) }
        attributeArray.getResourceId(4, 0).takeIf { it != 0 }?.let { setRightIconButtonResourceId(it) }

        // The array must be recycled only after every read above, since reads after recycling are
        // not valid.
        attributeArray.recycle()
    }

    // Looks up a direct child of the inflated layout, failing when the layout lacks it
    private fun <T : View> requireChildView(root: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * After construction, only the left text button exposes a visibility property.
     */
    var isLeftTextButtonVisible: Boolean
        get() = leftTextButton.isVisible
        set(visible) {
            leftTextButton.isVisible = visible
        }

    fun setLeftTextButtonEnabled(enabled: Boolean) {
        leftTextButton.isEnabled = enabled
    }

    fun setLeftIconButtonEnabled(enabled: Boolean) {
        leftIconButton.isEnabled = enabled
    }

    fun setRightTextButtonEnabled(enabled: Boolean) {
        rightTextButton.isEnabled = enabled
    }

    fun setRightIconButtonEnabled(enabled: Boolean) {
        rightIconButton.isEnabled = enabled
    }

    fun setLeftButtonText(leftText: CharSequence) {
        leftTextButton.text = leftText
    }

    fun setRightButtonText(rightText: CharSequence) {
        rightTextButton.text = rightText
    }

    fun setLeftIconButtonDrawable(drawable: Drawable) {
        leftIconButton.setImageDrawable(drawable)
    }

    fun setRightIconButtonDrawable(drawable: Drawable) {
        rightIconButton.setImageDrawable(drawable)
    }

    /**
     * The icon is tinted with the toolbar wizard icon color from the theme. Calling
     * setLeftIconButtonDrawable directly skips this tint.
     */
    fun setLeftIconButtonResourceId(@DrawableRes iconId: Int) {
        setLeftIconButtonDrawable(context.tintDrawableForTheme(iconId, R.attr.themeStyleColorToolbarWizardIcon))
    }

    fun setRightIconButtonResourceId(@DrawableRes iconId: Int) {
        setRightIconButtonDrawable(context.tintDrawableForTheme(iconId, R.attr.themeStyleColorToolbarWizardIcon))
    }

    fun setLeftIconContentDescription(description: CharSequence) {
        leftIconButton.contentDescription = description
    }

    fun setRightIconContentDescription(description: CharSequence) {
        rightIconButton.contentDescription = description
    }
}
