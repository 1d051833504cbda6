/*
 * Builds a list row from an inflated layout that holds a leading icon, a title, an optional
 * subtitle and two trailing action icons, configured first from XML attributes and then through
 * setters. Each property setter applies its change to the child views at once, so the views always
 * match the latest value. The leading icon is either a plain tinted icon or a selected/unselected
 * checkmark, depending on selection mode and the view's selected state. Each action icon is shown
 * only when it has a resource id and is not disabled, and a spacer appears only when both action
 * icons are gone.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * A View that shows Primary and Secondary action buttons, a
 * primary line of text, and a secondary line of text.
 *
 */
class DualActionLineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Alpha given to the title when it is drawn in status style; outside code can read it but
         * not assign it, and nothing here reassigns it.
         */
        var STATUS_ALPHA = 0.4f
            private set
        /**
         * Fallback checkmark drawables that updateSelectionIcon uses when no selected or
         * unselected resource has been set (value 0).
         */
        val DEFAULT_SELECTED = R.drawable.ic_lds_checkmark_circle_selected_filled_24dp
        val DEFAULT_UNSELECTED = R.drawable.ic_lds_checkmark_circle_unselected_24dp

        @BindingAdapter("onPrimaryActionIconClick")
        @JvmStatic
        fun setOnPrimaryActionIconClickListener(lineItem: DualActionLineItem, listener: View.OnClickListener) {
            // The wrapped listener receives the primary icon view as its clicked view, not the
            // line item itself.
            lineItem.setOnPrimaryActionIconClickListener { listener.onClick(lineItem.primaryActionIconView) }
        }

        @BindingAdapter("onSecondaryActionIconClick")
        @JvmStatic
        fun setOnSecondaryActionIconClickListener(lineItem: DualActionLineItem, listener: View.OnClickListener) {
            lineItem.setOnSecondaryActionIconClickListener { listener.onClick(lineItem.secondaryActionIconView) }
        }
    }

    /**
     * Resolved on first access, which happens only after init has inflated the layout; the !!
     * throws if the layout lacks this id.
     */
    val primaryActionIconView: ImageView by lazy { findViewById<ImageView>(R.id.primaryActionIconView)!! }
    val secondaryActionIconView: ImageView by lazy { findViewById<ImageView>(R.id.secondaryActionIconView)!! }
    private val primaryTextView: TextView by lazy { findViewById<TextView>(R.id.titleTextView)!! }
    private val secondaryTextView: TextView by lazy { findViewById<TextView>(R.id.subtitleTextView)!! }
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
    private val spacer: View by lazy { findViewById<View>(R.id.spacer)!! }

    /**
     * The current text color of the primary text
     */
    var titleTextColor: Int
        get() = primaryTextView.currentTextColor
        set(value) {
            primaryTextView.setTextColor(value)
        }

    /**
     * The current text color of the secondary text
     */
    var subtitleTextColor: Int
        get() = secondaryTextView.currentTextColor
        set(value) {
            secondaryTextView.setTextColor(value)
        }

    /**
     * The initializer writes the backing field without running the setter, so no view is touched
     * before inflation; after any set, null is stored as 0.
     */
    var primaryActionIconResId: Int? = 0
            
        set(value) {
            field = value ?: 0
            // setImageResource makes the icon VISIBLE whenever the id is nonzero, even if the
            // action is disabled, so updatePrimaryActionIcon must run after it to hide the icon
            // again.
            setImageResource(primaryActionIconView, value ?: 0, primaryActionTint)
            updatePrimaryActionIcon()
        }
            
    var secondaryActionIconResId: Int? = 0
            
        set(value) {
            field = value ?: 0
            setImageResource(secondaryActionIconView, value ?: 0, secondaryActionTint)
            updateSecondaryActionIcon()
        }
            
    /**
     * 0 means no tint; each change re-applies the current icon, and with an icon id of 0 it only
     * leaves the view GONE.
     */
    var primaryActionTint: Int = 0
            
        set(value) {
            field = value
            setImageResource(primaryActionIconView, primaryActionIconResId ?: 0, value)
            updatePrimaryActionIcon()
        }
            
    var secondaryActionTint: Int = 0
            
        set(value) {
            field = value
            setImageResource(secondaryActionIconView, secondaryActionIconResId ?: 0, value)
            updateSecondaryActionIcon()
        }
            
    /**
     * Refreshes only on a real change. When true and no plain icon is set, the leading icon
     * becomes INVISIBLE and keeps its space instead of collapsing to GONE.
     */
    var indent: Boolean = false
            
        set(value) {
            if (field != value) {
                field = value
                updateSelectionIcon()
            }
        }
    var iconResId: Int = 0
            
        set(value) {
            field = value
            updateSelectionIcon()
        }
    var iconTint: Int = 0
            
        set(value) {
            field = value
            updateSelectionIcon()
        }
    /**
     * Each assignment refreshes the leading icon, so setIconSelectionRes triggers two refreshes.
     */
    private var selectedRes: Int = 0
            
        set(value) {
            field = value
            updateSelectionIcon()
        }
    private var unselectedRes: Int = 0
            
        set(value) {
            field = value
            updateSelectionIcon()
        }
    /**
     * Holds a resolved color int from getColor, used as the leading icon tint when no other tint
     * applies.
     */
    private var defaultTintId: Int = 0

    /**
     * When true, the matching action icon is forced GONE whatever its resource id.
     */
    private var selectionMode: Boolean = false
    private var primaryVisibilityOverride: Boolean = false
    private var secondaryVisibilityOverride: Boolean = false

    init {
        // Attaches the layout's children to this FrameLayout; it must come before readAttributes
        // because every setter there reaches child views.
        LayoutInflater.from(context).inflate(R.layout.lds_dual_action_line_item, this)
        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DualActionLineItem, defStyleAttr, 0
        )
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        setSubtitle(typedArray.getString(R.styleable.DualActionLineItem_subtitle))
        // The current color is the default, so a missing attribute keeps the color from the
        // inflated layout.
        this.titleTextColor = typedArray.getColor(
            R.styleable.DualActionLineItem_titleTextColor,
            titleTextColor
        )
        this.subtitleTextColor = typedArray.getColor(
            R.styleable.DualActionLineItem_subtitleTextColor,
            subtitleTextColor
        )
        this.indent = typedArray.getBoolean(R.styleable.DualActionLineItem_indent, false)
        // if multiline, disable ellipsize
        if (!typedArray.getBoolean(R.styleable.DualActionLineItem_singleLine, true)) {
            primaryTextView.ellipsize = null
            secondaryTextView.ellipsize = null
            // Multi-line mode caps each text at 10 lines instead of leaving it unlimited.
            primaryTextView.maxLines = 10
            secondaryTextView.maxLines = 10
        }

        // if title is not present, but status is set, then apply hint styling,
        // otherwise set the title
        val title = typedArray.getString(R.styleable.DualActionLineItem_title)
        val status = typedArray.getString(R.styleable.DualActionLineItem_status)
        // Example: title "" and status "Pending" shows "Pending" at STATUS_ALPHA; title "A" with
        // status "B" shows "A" and ignores the status.
        if ((title == null || title.isEmpty()) && status != null && status.isNotEmpty()) {
            setStatus(status)
        } else {
            setTitle(title)
        }

        // Read before the icon attributes; each later icon setter calls updateSelectionIcon again,
        // so the final icon reflects every attribute.
        toggleSelectionMode(
            typedArray.getBoolean(R.styleable.DualActionLineItem_selectionMode, false)
        )

        primaryActionIconResId = typedArray.getResourceId(
            R.styleable.DualActionLineItem_primaryActionIcon, 0
        )
        // A missing tint yields 0, which setImageResource treats as leaving the drawable untinted.
        primaryActionTint = typedArray.getColor(
            R.styleable.DualActionLineItem_primaryActionTint, 0
        )

        secondaryActionIconResId = typedArray.getResourceId(
            R.styleable.DualActionLineItem_secondaryActionIcon, 0
        )
        secondaryActionTint = typedArray.getColor(
            R.styleable.DualActionLineItem_secondaryActionTint, 0
        )

        iconResId = typedArray.getResourceId(R.styleable.DualActionLineItem_icon, 0)
        iconTint = typedArray.getColor(R.styleable.DualActionLineItem_iconTint, 0)

        val selRes = typedArray.getResourceId(R.styleable.DualActionLineItem_selectedIcon, 0)
        val unselRes = typedArray.getResourceId(R.styleable.DualActionLineItem_unselectedIcon, 0)
        setIconSelectionRes(selRes, unselRes)
    }

    /**
     * Sets the View's selected state together with the mode; the default false means calling this
     * without isSelected also clears selection.
     */
    fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        this.selectionMode = selectionMode
        this.isSelected = isSelected
        updateSelectionIcon()
    }

    /**
     * Sets the handler for clicking the primary action button
     *
     * @param listener The handler
     */
    fun setOnPrimaryActionIconClickListener(listener: () -> Unit) {
        // Replaces any earlier listener on the icon; the View argument is dropped before the
        // lambda is called.
        primaryActionIconView.setOnClickListener { listener() }
    }

    /**
     * Sets the handler for clicking the secondary action button
     *
     * @param listener The handler
     */
    fun setOnSecondaryActionIconClickListener(listener: () -> Unit) {
        secondaryActionIconView.setOnClickListener { listener() }
    }

    /**
     * Sets the title text
     *
     * @param title The new title
     */
    fun setTitle(title: CharSequence?) {
        // Restores full opacity so text set after setStatus no longer looks like a status.
        primaryTextView.alpha = 1f
        primaryTextView.text = title
    }

    /**
     * Sets the title text
     *
     * @param resId The new title resource id
     */
    fun setTitle(resId: Int) {
        primaryTextView.alpha = 1f
        primaryTextView.setText(resId)
    }

    /**
     * Sets the title text color resource
     *
     * @param colorId A color resource id
     */
    fun setTitleTextColorId(colorId: Int) {
        // Resolves the resource to a color int and goes through titleTextColor, which applies it
        // to the title view.
        this.titleTextColor = ContextCompat.getColor(context, colorId)
    }

    /**
     * Sets the title text in the style of the Status Item (transparent)
     *
     * @param title The new status
     */
    fun setStatus(title: CharSequence?) {
        // Uses the same title view as setTitle; only the lowered alpha marks it as status text.
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.text = title
    }

    /**
     * Sets the status text in the style of the Status Item (transparent)
     *
     * @param resId The new status resource id
     */
    fun setStatus(resId: Int) {
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.setText(resId)
    }

    /**
     * Sets the subtitle text
     *
     * @param subtitle The new subtitle
     */
    fun setSubtitle(subtitle: CharSequence?) {
        secondaryTextView.text = subtitle
        // Visibility follows the text the view ends up with: null or empty hides the subtitle as
        // GONE, so the row collapses to one line.
        secondaryTextView.visibility =
            if (secondaryTextView.text == null || secondaryTextView.text.isEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Sets the subtitle text
     *
     * @param resId The new subtitle resource id
     */
    fun setSubtitle(resId: Int) {
        secondaryTextView.setText(resId)
        secondaryTextView.visibility =
            if (secondaryTextView.text == null || secondaryTextView.text.isEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Sets the subtitle text color resource
     *
     * @param colorId A color resource id
     */
    fun setSubtitleTextColorId(colorId: Int) {
        this.subtitleTextColor = ContextCompat.getColor(context, colorId)
    }

    /**
     * Enable or Disable the primary action button. This has priority
     * over the primaryActionIconResId property.
     *
     * @param enabled If the primary action button should be enabled
     */
    fun setPrimaryActionEnabled(enabled: Boolean) {
        // Stored inverted: disabling sets the override, which hides the icon even when it has a
        // resource id.
        primaryVisibilityOverride = !enabled
        updatePrimaryActionIcon()
    }

    /**
     * Enable or Disable the secondary action button. This has priority
     * over the secondaryActionIconResId property.
     *
     * @param enabled If the secondary action button should be enabled
     */
    fun setSecondaryActionEnabled(enabled: Boolean) {
        secondaryVisibilityOverride = !enabled
        updateSecondaryActionIcon()
    }

    fun setPrimaryActionTintId(tint: Int) {
        // Takes a color resource id and stores the resolved color, which re-applies the primary
        // icon.
        primaryActionTint = ContextCompat.getColor(context, tint)
    }

    fun setSecondaryActionTintId(tint: Int) {
        secondaryActionTint = ContextCompat.getColor(context, tint)
    }

    /**
     * A value of 0 for either argument falls back to the default checkmark for that state.
     */
    fun setIconSelectionRes(selected: Int, unselected: Int) {
        selectedRes = selected
        unselectedRes = unselected
    }

    fun setIconTintId(tint: Int) {
        // The resolved color is used for the plain icon and for the selected checkmark, not for
        // the unselected one.
        iconTint = ContextCompat.getColor(context, tint)
    }

    /**
     * Example: an icon with a nonzero id is disabled (GONE), then enabled again; the override is
     * false, the id is nonzero and the view is GONE, so it becomes VISIBLE. The spacer is
     * recomputed on every path.
     */
    private fun updatePrimaryActionIcon() {
        if (primaryVisibilityOverride) {
            primaryActionIconView.visibility = View.GONE
            updateSpacerVisibility()
        } else {
            if (primaryActionIconResId == 0) {
                if (primaryActionIconView.visibility == View.VISIBLE) {
                    primaryActionIconView.visibility = View.GONE
                }
            } else {
                if (primaryActionIconView.visibility == View.GONE) {
                    primaryActionIconView.visibility = View.VISIBLE
                }
            }

            updateSpacerVisibility()
        }
    }

    /**
     * Same rules as updatePrimaryActionIcon, applied to the secondary icon and its override.
     */
    private fun updateSecondaryActionIcon() {
        if (secondaryVisibilityOverride) {
            secondaryActionIconView.visibility = View.GONE
            updateSpacerVisibility()
        } else {
            if (secondaryActionIconResId == 0) {
                if (secondaryActionIconView.visibility == View.VISIBLE) {
                    secondaryActionIconView.visibility = View.GONE
                }
            } else {
                if (secondaryActionIconView.visibility == View.GONE) {
                    secondaryActionIconView.visibility = View.VISIBLE
                }
            }

            updateSpacerVisibility()
        }
    }

    /**
     * Example: primary VISIBLE with an icon and secondary GONE gives spacer GONE; the spacer
     * appears only when both icons are GONE.
     */
    private fun updateSpacerVisibility() {
        spacer.visibility =
            if (primaryActionIconView.visibility == View.GONE && secondaryActionIconView.visibility == View.GONE)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * In selection mode a selected row uses selectedRes, or DEFAULT_SELECTED, tinted with
     * iconTint; an unselected row uses defaultTintId. Outside selection mode the plain icon uses
     * iconTint, or defaultTintId when iconTint is 0.
     */
    private fun updateSelectionIcon() {
        if (selectionMode) {
            val icon = if (isSelected) {
                val selRes = selectedRes
                if (selRes != 0) selRes else DEFAULT_SELECTED
            } else {
                val unselRes = unselectedRes
                if (unselRes != 0) unselRes else DEFAULT_UNSELECTED
            }

            // A selected checkmark with iconTint 0 is left untinted, because setImageResource
            // skips tinting for 0.
            setImageResource(iconView, icon, if (isSelected) iconTint else defaultTintId)
        } else {
            setImageResource(
                iconView,
                iconResId,
                if (iconTint == 0) defaultTintId else iconTint,
                if (indent) View.INVISIBLE else View.GONE
            )
        }
    }

    /**
     * With resId 0 the old drawable stays in the ImageView but the view takes hiddenVisibility;
     * otherwise the new drawable is loaded, tinted when tint is nonzero, and made VISIBLE.
     */
    private fun setImageResource(
        imageView: ImageView,
        resId: Int, tint: Int = 0, hiddenVisibility: Int = View.GONE
    ) {
        if (resId != 0) {
            val drawable = LdsDrawableUtil.getDrawable(context, resId)
            imageView.setImageDrawable(
                if (tint != 0) LdsDrawableUtil.tintDrawable(drawable, tint) else drawable
            )
        }
        imageView.visibility = if (resId != 0) View.VISIBLE else hiddenVisibility
    }
}
