/*
 * A list row built from an inflated layout with a title, a text line that shows either normal text
 * or a dimmed status, a leading icon, two trailing action icons and a spacer. XML attributes are
 * read once in the constructor. After that, each property setter re-renders the view it affects,
 * so a new icon id, tint, indent or selection drawable shows at once. Action icon visibility
 * depends on both the resource id and an enabled override, and each update of either action icon
 * recomputes the spacer. In selection mode the leading icon shows a checkmark chosen from the
 * View's selected state; otherwise it shows iconResId.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class DualActionTitleLineItem: FrameLayout {

	companion object {
		/**
		 * Alpha applied to the text line when it shows a status rather than plain text.
		 */
		const val STATUS_ALPHA = .4f
		/**
		 * Fallback checkmark drawables for selection mode, used while no selected or unselected
		 * drawable is set (resource id 0).
		 */
		val DEFAULT_SELECTED = R.drawable.ic_lds_checkmark_circle_selected_filled_24dp
		val DEFAULT_UNSELECTED = R.drawable.ic_lds_checkmark_circle_unselected_24dp

		/**
		 * Data binding adapter that wraps the listener so it receives the whole line item as the
		 * clicked view, not the inner ImageView.
		 */
		@JvmStatic
		@BindingAdapter("onPrimaryActionIconClick")
		fun setOnPrimaryActionIconClickListener(lineItem: DualActionTitleLineItem, listener: View.OnClickListener) {
			lineItem.setOnPrimaryActionIconClickListener { listener.onClick(lineItem) }
		}

		@JvmStatic
		@BindingAdapter("onSecondaryActionIconClick")
		fun setOnSecondaryActionIconClickListener(lineItem: DualActionTitleLineItem, listener: View.OnClickListener) {
			lineItem.setOnSecondaryActionIconClickListener { listener.onClick(lineItem) }
		}
	}

	/**
	 * These lookups resolve only after the constructor has inflated the layout; the !! throws if
	 * the layout lacks the id.
	 */
	val primaryActionIconView: ImageView by lazy { findViewById<ImageView>(R.id.primaryActionIconView)!! }
	val secondaryActionIconView: ImageView by lazy { findViewById<ImageView>(R.id.secondaryActionIconView)!! }
	private val titleTextView: TextView by lazy { findViewById<TextView>(R.id.titleTextView)!! }
	private val primaryTextView: TextView by lazy { findViewById<TextView>(R.id.primaryTextView)!! }
	private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iconView)!! }
	private val spacer: View by lazy { findViewById<View>(R.id.spacer)!! }

	/**
	 * True while the primary action is disabled; it forces the icon GONE whatever
	 * primaryActionIconResId holds.
	 */
	private var primaryVisibilityOverride: Boolean = false
	/**
	 * Null is stored as 0. The setter loads the drawable with the current tint, then reconciles
	 * visibility with the override and the spacer. For example, setting 0 makes setImageResource
	 * hide the view, and updatePrimaryActionIcon leaves it GONE.
	 */
	var primaryActionIconResId: Int? = 0
		set(value) {
			field = value ?: 0
			setImageResource(primaryActionIconView, value ?: 0, primaryActionTint)
			updatePrimaryActionIcon()
		}

	private var secondaryVisibilityOverride: Boolean = false
	var secondaryActionIconResId: Int? = 0
		set(value) {
			field = value ?: 0
			setImageResource(secondaryActionIconView, value ?: 0, secondaryActionTint)
			updateSecondaryActionIcon()
		}

	var titleTextColor: Int
		get() = titleTextView.currentTextColor
		set(color) = titleTextView.setTextColor(color)

	var textColor: Int
		get() = primaryTextView.currentTextColor
		set(color) = primaryTextView.setTextColor(color)

	/**
	 * Only a real change re-renders. Outside selection mode, when this is true, a leading icon
	 * with id 0 becomes INVISIBLE and keeps its space instead of GONE.
	 */
	var indent = false
		set(value) {
			if (field != value) {
				field = value
				updateSelectionIcon()
			}
		}

	/**
	 * A tint of 0 draws the icon untinted. The setter reapplies the current icon so the new tint
	 * shows immediately.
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
	 * Custom selection-mode drawables; 0 means DEFAULT_SELECTED or DEFAULT_UNSELECTED is used
	 * instead.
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
	@DrawableRes
	var iconResId: Int = 0
		set(value) {
			field = value
			updateSelectionIcon()
		}
	@ColorInt
	var iconTint: Int = 0
		set(value) {
			field = value
			updateSelectionIcon()
		}
	/**
	 * Holds a resolved color, not a resource id. It is used when iconTint is 0 outside selection
	 * mode, and always for the unselected checkmark.
	 */
	@ColorInt
	private var defaultTintId: Int = 0
	private var selectionMode = false

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

		val inflater = LayoutInflater.from(context)
		inflater.inflate(R.layout.lds_dual_action_title_line_item, this)

		defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

		val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DualActionTitleLineItem, defStyleAttr, 0)
		try {
			readAttributes(typedArray)
		} finally {
			typedArray.recycle()
		}
	}

	fun setTitle(title: CharSequence?) {
		titleTextView.alpha = 1f
		titleTextView.text = title
		// The title is hidden when the resulting text is null or empty, so it takes no space.
		titleTextView.visibility = if (titleTextView.text?.isNotEmpty() ?: false) View.VISIBLE else View.GONE
	}

	fun setTitle(resId: Int) {
		titleTextView.alpha = 1f
		titleTextView.setText(resId)
		titleTextView.visibility = if (titleTextView.text?.isNotEmpty() ?: false) View.VISIBLE else View.GONE
	}

	fun setTitleTextColorId(@ColorRes colorId: Int) {
		titleTextColor = ContextCompat.getColor(context, colorId)
	}

	fun setStatus(title: CharSequence?) {
		// A status is the same text view dimmed to 40% opacity. setText restores full
		// opacity.
		primaryTextView.alpha = STATUS_ALPHA
		primaryTextView.text = title
	}

	fun setStatus(resId: Int) {
		primaryTextView.alpha = STATUS_ALPHA
		primaryTextView.setText(resId)
	}

	/**
	 * Restoring full opacity undoes any dimming left by setStatus.
	 */
	fun setText(text: CharSequence?) {
		primaryTextView.alpha = 1f
		primaryTextView.text = text
	}

	fun setText(resId: Int) {
		primaryTextView.alpha = 1f
		primaryTextView.setText(resId)
	}

	fun setSubtitleTextColorId(@ColorRes colorId: Int) {
		textColor = ContextCompat.getColor(context, colorId)
	}

	/**
	 * Disabling hides the icon regardless of its resource. Enabling shows it again only if a
	 * resource id is set.
	 */
	fun setPrimaryActionEnabled(enabled: Boolean) {
		primaryVisibilityOverride = !enabled
		updatePrimaryActionIcon()
	}

	fun setSecondaryActionEnabled(enabled: Boolean) {
		secondaryVisibilityOverride = !enabled
		updateSecondaryActionIcon()
	}

	/**
	 * Missing color attributes fall back to the colors the inflated views already have. Status is
	 * shown only when text is empty and status is not. Otherwise setText runs even with null,
	 * which clears the line at full opacity. The leading icon is re-rendered by each of the
	 * indent, selection, icon and tint setters, so only the last pass sets its final state.
	 */
	private fun readAttributes(typedArray: TypedArray) {
		val title = typedArray.getString(R.styleable.DualActionTitleLineItem_title)
		setTitle(title)

		titleTextColor = typedArray.getColor(R.styleable.DualActionTitleLineItem_titleTextColor, titleTextColor)
		textColor = typedArray.getColor(R.styleable.DualActionTitleLineItem_android_textColor, textColor)
		indent = typedArray.getBoolean(R.styleable.DualActionTitleLineItem_indent, false)

		val singleLine = typedArray.getBoolean(R.styleable.DualActionTitleLineItem_singleLine, false)
		if (singleLine) {
			primaryTextView.ellipsize = TextUtils.TruncateAt.END
			primaryTextView.maxLines = 1
		}

		val text = typedArray.getString(R.styleable.DualActionTitleLineItem_android_text)
		val status = typedArray.getString(R.styleable.DualActionTitleLineItem_status)
		if (text.isNullOrEmpty() && !status.isNullOrEmpty()) {
			setStatus(status)
		} else {
			setText(text)
		}

		val selectionMode = typedArray.getBoolean(R.styleable.DualActionTitleLineItem_selectionMode, false)
		toggleSelectionMode(selectionMode)

		// getResourceId returns 0 when the attribute is absent, which leaves the action icon
		// hidden.
		val primaryActionRes = typedArray.getResourceId(R.styleable.DualActionTitleLineItem_primaryActionIcon, 0)
		primaryActionIconResId = primaryActionRes

		primaryActionTint = typedArray.getColor(R.styleable.DualActionTitleLineItem_primaryActionTint, 0)

		val secondaryActionRes = typedArray.getResourceId(R.styleable.DualActionTitleLineItem_secondaryActionIcon, 0)
		secondaryActionIconResId = secondaryActionRes

		secondaryActionTint = typedArray.getColor(R.styleable.DualActionTitleLineItem_secondaryActionTint, 0)

		iconResId = typedArray.getResourceId(R.styleable.DualActionTitleLineItem_icon, 0)
		iconTint = typedArray.getColor(R.styleable.DualActionTitleLineItem_iconTint, 0)
		setIconSelectionRes(typedArray.getResourceId(R.styleable.DualActionTitleLineItem_selectedIcon, 0),
				typedArray.getResourceId(R.styleable.DualActionTitleLineItem_unselectedIcon, 0))
	}

	fun setPrimaryActionTintId(@ColorRes tint: Int) {
		primaryActionTint = ContextCompat.getColor(context, tint)
	}

	fun setSecondaryActionTintId(@ColorRes tint: Int) {
		secondaryActionTint = ContextCompat.getColor(context, tint)
	}

	/**
	 * Each assignment triggers updateSelectionIcon, so the leading icon is rendered twice.
	 */
	private fun setIconSelectionRes(@DrawableRes selected: Int, @DrawableRes unselected: Int) {
		this.selectedRes = selected
		this.unselectedRes = unselected
	}

	fun setIconTintId(@ColorRes tint: Int) {
		iconTint = ContextCompat.getColor(context, tint)
	}

	/**
	 * The lambda takes no argument, so the clicked view is not passed on.
	 */
	fun setOnPrimaryActionIconClickListener(listener: () -> Unit) {
		primaryActionIconView.setOnClickListener { listener() }
	}

	fun setOnSecondaryActionIconClickListener(listener: () -> Unit) {
		secondaryActionIconView.setOnClickListener { listener() }

	}

	/**
	 * Visibility is flipped only from VISIBLE to GONE or from GONE to VISIBLE; an INVISIBLE icon
	 * is left as is. The disabled path returns early but still refreshes the spacer.
	 */
	private fun updatePrimaryActionIcon() {
		if (primaryVisibilityOverride) {
			primaryActionIconView.visibility = View.GONE
			updateSpacerVisibility()
			return
		}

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

	private fun updateSecondaryActionIcon() {
		if (secondaryVisibilityOverride) {
			secondaryActionIconView.visibility = View.GONE
			updateSpacerVisibility()
			return
		}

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

	private fun updateSpacerVisibility() {
		// The spacer is shown only while both action icons are gone.
		spacer.visibility = if (primaryActionIconView.visibility == View.GONE &&
				secondaryActionIconView.visibility == View.GONE) View.VISIBLE else View.GONE
	}

	/**
	 * This calls View.setSelected, so the isSelected read in updateSelectionIcon reflects the new
	 * state; the default of false deselects the row. Example: toggleSelectionMode(true, true) with
	 * selectedRes 0 shows DEFAULT_SELECTED tinted with iconTint, or untinted if iconTint is 0.
	 */
	fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
		this.selectionMode = selectionMode
		setSelected(isSelected)

		updateSelectionIcon()
	}

	/**
	 * In selection mode the unselected checkmark always uses defaultTintId. Outside selection
	 * mode, iconTint is used only when it is nonzero.
	 */
	private fun updateSelectionIcon() {
		if (selectionMode) {
			val icon = if (isSelected)
				if (selectedRes != 0)
					selectedRes
				else
					DEFAULT_SELECTED
			else
				if (unselectedRes != 0)
					unselectedRes
				else
					DEFAULT_UNSELECTED

			val tint = if (isSelected)
				iconTint
			else
				defaultTintId

			setImageResource(iconView, icon, tint)
		} else {
			val tint = if (iconTint != 0)
				iconTint
			else
				defaultTintId

			val hiddenVisibility = if (indent)
				View.INVISIBLE
			else
				View.GONE

			setImageResource(iconView, iconResId, tint, hiddenVisibility)
		}
	}

	/**
	 * An id of 0 keeps the previous drawable but sets the view to hiddenVisibility. A nonzero id
	 * is loaded through LdsDrawableUtil and tinted only when the tint is nonzero.
	 */
	private fun setImageResource(imageView: ImageView,
								 @DrawableRes resId: Int,
								 @ColorInt tint: Int = 0,
								 hiddenVisibility: Int = View.GONE) {
		if (resId != 0) {
			val drawable = if (tint != 0)
				LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
			else
				LdsDrawableUtil.getDrawable(context, resId)
			imageView.setImageDrawable(drawable)
		}
		imageView.visibility = if (resId != 0) {
			View.VISIBLE
		} else {
			hiddenVisibility
		}
	}

}
