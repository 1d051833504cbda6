/*
 * A list row that inflates a layout holding a title, a subtitle, a media thumbnail, a selection
 * icon and text, an action icon and a circular progress view, and passes thumbnail settings on to
 * MediaThumbnail. Its state is the selectionMode flag plus stored icon ids and tints, and three
 * update helpers recompute icons and visibility from them whenever one changes. The constructor
 * finds the child views, resolves the default tint and then reads XML attributes in an order the
 * setters rely on. Title and subtitle line counts are recomputed after each text change and after
 * each measure pass.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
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
import org.valnoria.mobile.ui.widget.CircularProgressView
import org.valnoria.mobile.ui.widget.media.MediaThumbnail

/**
 * Open so subclasses can override toggleSelectionMode and reach mediaIconView; attrs may be null,
 * and then every attribute read in readAttributes falls back to its default.
 */
open class MediaListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    private var actionIconResIdValue: Int? = 0
    @ColorInt
    private var actionIconTintValue: Int = 0
    @DrawableRes
    private var selectedIconResIdValue: Int = 0
    @ColorInt
    private var selectedIconTintValue: Int = 0
    @ColorInt
    private var defaultTintId: Int

    /**
     * Whether the item is currently in selection mode.
     */
    private var selectionMode: Boolean = false

    /**
     * All child views are assigned in init from the inflated layout, so nothing may read them
     * before inflation.
     */
    private val titleTextView: TextView
    private val subtitleTextView: TextView
    val mediaThumbnail: MediaThumbnail
    private val selectionIconView: ImageView
    val actionIconView: ImageView
    protected val mediaIconView: ImageView
    private val selectionTextView: TextView
    private val actionProgressView: CircularProgressView

    /**
     * Getter/Setter for the action [Drawable] resource ID of the item that is visible when the item is not in
     * selection mode.
     */
    var actionIconResId: Int?
        @DrawableRes
        @JvmName("getActionIconResId")
        get() = actionIconResIdValue
        @JvmName("setActionIconResId")
        set(@DrawableRes actionIconResId) {
            actionIconResIdValue = actionIconResId ?: 0
            // The helper makes the view VISIBLE for a non-zero id, so updateActionIcon has to run
            // next to hide it again while in selection mode; an id of 0 makes the view GONE and
            // keeps the old drawable.
            actionIconView.setImageResource(actionIconResId ?: 0, actionIconTint)
            updateActionIcon()
        }

    /**
     * Setter for the action [ColorInt]-tint of the item.
     */
    @get:ColorInt
    @setparam:ColorInt
    var actionIconTint: Int
        get() = actionIconTintValue
        @JvmName("setActionIconTint")
        set(value) {
            actionIconTintValue = value
            // Redraws the current icon with the new tint; a tint of 0 draws it untinted.
            actionIconView.setImageResource(actionIconResId ?: 0, value)
            updateActionIcon()
        }

    /**
     * Setter for the selected [Drawable] resource ID of the item.
     */
    @DrawableRes
    fun getSelectedIconResId(): Int = selectedIconResIdValue

    @JvmName("setSelectedIconResId")
    fun setSelectedIconResId(@DrawableRes selectedIconResId: Int) {
        selectedIconResIdValue = selectedIconResId
        // In selection mode the view shows a checkmark, so the id is only stored;
        // updateSelectionIcon draws it when selection mode ends.
        if (!selectionMode) {
            selectionIconView.setImageResource(selectedIconResId, defaultTintId)
        }
    }

    /**
     * Setter for the selected [ColorInt]-tint of the item.
     */
    @get:ColorInt
    @setparam:ColorInt
    var selectedIconTint: Int
        get() = selectedIconTintValue
        @JvmName("setSelectedIconTint")
        set(value) {
            selectedIconTintValue = value
            // Redraws at once so a selected item in selection mode picks up the new tint.
            updateSelectionIcon()
        }

    /**
     * Setter/Getter for the selection [CharSequence] text of the item.
     */
    var selectionText: CharSequence?
        get() = selectionTextView.text
        set(value) {
            selectionTextView.text = value
            // Visibility depends only on selectionMode, so an empty text still leaves the view
            // VISIBLE in selection mode.
            updateSelectionTextView()
        }

    /**
     * Setter for the main [ColorInt]-color of the item title text.
     */
    var titleTextColor: Int
        @ColorInt
        get() = titleTextView.currentTextColor
        @JvmName("setTitleTextColor")
        @ColorInt
        set(value) {
            titleTextView.setTextColor(value)
        }

    /**
     * Setter for the secondary [ColorInt]-color of the item subtitle text.
     */
    var subtitleTextColor: Int
        @ColorInt
        get() = subtitleTextView.currentTextColor
        @JvmName("setSubtitleTextColor")
        @ColorInt
        set(value) {
            subtitleTextView.setTextColor(value)
        }

    /**
     * Setter for the main [ColorInt]-color of the item selection text.
     */
    var selectionTextColor: Int
        @ColorInt
        get() = selectionTextView.currentTextColor
        @JvmName("setSelectionTextColor")
        @ColorInt
        set(value) {
            selectionTextView.setTextColor(value)
        }

    init {
        // Attaches the layout's views as children of this item, which findViewById below relies
        // on.
        inflate(context, R.layout.lds_media_list_item, this)

        titleTextView = findViewById(R.id.titleTextView)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        mediaThumbnail = findViewById(R.id.mediaThumbnail)
        selectionIconView = findViewById(R.id.selectionIconView)
        actionIconView = findViewById(R.id.actionIconView)
        mediaIconView = findViewById(R.id.mediaIconView)
        selectionTextView = findViewById(R.id.selectionTextView)
        actionProgressView = findViewById(R.id.actionProgressView)

        // Must be resolved before readAttributes, because the selectedIconTint setter already
        // calls updateSelectionIcon, which reads it.
        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MediaListItem, defStyleAttr, 0
        )
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The title's measuredWidth is only valid once super.onMeasure has run, so the line split
        // is redone here.
        calculateLineCounts()
    }

    /**
     * Toggle the selection mode of the list item and set its selected state.
     * Updates the thumbnail, the selection icon, the action icon visibility and the selection text visibility.
     */
    open fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        // selectionMode and the selected state are set first because every update helper below
        // reads them.
        this.selectionMode = selectionMode
        setSelected(isSelected)
        mediaThumbnail.toggleSelectionMode(selectionMode)
        updateSelectionIcon()
        updateActionIcon()
        updateSelectionTextView()
    }

    /**
     * Set the [title] text shown in the item.
     */
    fun setTitle(title: CharSequence?) {
        titleTextView.text = title
        // Before the first measure the title width is 0, so any non-empty title counts as too wide
        // and gets two lines until onMeasure recomputes.
        calculateLineCounts()
    }

    /**
     * Set the [titleResId] text shown in the item.
     */
    fun setTitle(@StringRes titleResId: Int) {
        titleTextView.setText(titleResId)
        calculateLineCounts()
    }

    /**
     * Set the [subtitle] text shown in the subtitle TextView of the item.
     */
    fun setSubtitle(subtitle: CharSequence?) {
        subtitleTextView.text = subtitle
        calculateLineCounts()
    }

    /**
     * Set the [subtitleResId] text shown in the subtitle TextView of the item.
     */
    fun setSubtitle(@StringRes subtitleResId: Int) {
        subtitleTextView.setText(subtitleResId)
        calculateLineCounts()
    }


    /**
     * Set the text displayed for the duration/length of the media item.
     */
    fun setDuration(duration: CharSequence?) {
        mediaThumbnail.setDuration(duration)
    }

    /**
     * Set the text displayed for the duration/length of the media item.
     */
    fun setDuration(@StringRes durationResId: Int) {
        mediaThumbnail.setDuration(durationResId)
    }

    /**
     * Set the media type label shown on the thumbnail of the item.
     */
    fun setMediaTypeLabel(mediaText: CharSequence?) {
        mediaThumbnail.setMediaTypeLabel(mediaText)
    }

    /**
     * Set the media type label shown on the thumbnail of the item.
     */
    fun setMediaTypeLabel(@StringRes mediaTextResId: Int) {
        mediaThumbnail.setMediaTypeLabel(mediaTextResId)
    }

    /**
     * Set the image [model] shown in the thumbnail.
     * Allows a custom [placeholderResId] and an [errorResId] shown if the image load fails.
     */
    @JvmOverloads
    fun setImage(model: Any, @DrawableRes placeholderResId: Int = 0, @DrawableRes errorResId: Int = 0) {
        mediaThumbnail.setImage(model, placeholderResId, errorResId)
    }

    fun setMediaIconResId(@DrawableRes mediaIconResId: Int) {
        mediaThumbnail.mediaIconResId = mediaIconResId
    }

    fun setMediaIconTint(mediaIconTint: Int) {
        mediaThumbnail.mediaIconTint = mediaIconTint
    }

    fun setMediaIconTintId(@ColorRes mediaIconTintId: Int) {
        mediaThumbnail.setMediaIconTintId(mediaIconTintId)
    }

    fun setActionIconTintId(@ColorRes actionIconTintId: Int) {
        // Resolves the color resource, then goes through the actionIconTint setter so the icon is
        // redrawn.
        actionIconTint = ContextCompat.getColor(context, actionIconTintId)
    }

    fun setSelectedIconTintId(@ColorRes selectedIconTintId: Int) {
        // Resolves the color resource, then goes through the selectedIconTint setter so the
        // selection icon is redrawn.
        selectedIconTint = ContextCompat.getColor(context, selectedIconTintId)
    }

    fun setProgress(progress: Int) {
        mediaThumbnail.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        mediaThumbnail.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        mediaThumbnail.progressMax = max
    }

    fun setProgressBarColor(@ColorRes colorId: Int) {
        mediaThumbnail.setProgressBarColor(colorId)
    }

    fun setProgressBarVisible(visible: Boolean) {
        mediaThumbnail.setProgressBarVisible(visible)
    }

    fun setActionProgressVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so the hidden progress view takes no space in the row.
        actionProgressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    var actionProgress: Int
        get() = actionProgressView.progress
        set(value) {
            actionProgressView.progress = value
        }

    var actionProgressMax: Int
        get() = actionProgressView.max
        set(value) {
            actionProgressView.max = value
        }

    fun setActionProgressBarColorResource(@ColorRes colorId: Int) {
        // Takes a color resource id, unlike the color-int tints used for the icons.
        actionProgressView.setProgressColor(colorId)
    }

    fun setActionProgressIndeterminate(indeterminate: Boolean) {
        actionProgressView.isIndeterminate = indeterminate
    }

    /**
     * Set the main [ColorInt]-color of the item title text.
     */
    @JvmName("setTitleTextColorId")
    fun setTitleTextColorId(@ColorRes colorResId: Int) {
        titleTextColor = ContextCompat.getColor(context, colorResId)
    }

    /**
     * Set the secondary [ColorInt]-color of the item subtitle text.
     */
    fun setSubtitleTextColorId(@ColorRes colorResId: Int) {
        subtitleTextColor = ContextCompat.getColor(context, colorResId)
    }

    /**
     * Set the main [ColorInt]-color of the item selection text.
     */
    fun setSelectionTextColorId(@ColorRes colorResId: Int) {
        selectionTextColor = ContextCompat.getColor(context, colorResId)
    }

    fun setOnActionIconClickListener(listener: () -> Unit) {
        // Replaces any earlier listener on the icon. The lambda is called without the clicked
        // view.
        actionIconView.setOnClickListener { listener() }
    }

    @Suppress("deprecation")
    private fun readAttributes(typedArray: TypedArray) {
        // The order matters: the tint comes first so the checkmark is tinted when
        // toggleSelectionMode draws it, and the mode comes before setSelectedIconResId so that
        // method knows whether to draw the icon.
        selectedIconTint = typedArray.getColor(R.styleable.MediaListItem_selectedTint, 0)
        toggleSelectionMode(typedArray.getBoolean(R.styleable.MediaListItem_selectionMode, false))
        setSelectedIconResId(typedArray.getResourceId(R.styleable.MediaListItem_selectedIcon, 0))
        // getText returns null when the attribute is absent, which clears the selection text.
        selectionText = typedArray.getText(R.styleable.MediaListItem_selectionText)

        // The tint is set while the action id is still 0, which makes the icon GONE; the next line
        // then draws the icon once with this tint.
        actionIconTint = typedArray.getColor(R.styleable.MediaListItem_actionTint, 0)
        actionIconResId = typedArray.getResourceId(R.styleable.MediaListItem_actionIcon, 0)

        mediaThumbnail.mediaIconTint = typedArray.getColor(R.styleable.MediaListItem_mediaTint, 0)
        mediaThumbnail.mediaIconResId = typedArray.getResourceId(R.styleable.MediaListItem_mediaIcon, 0)
        mediaThumbnail.setMediaTypeTextColorId(typedArray.getColor(R.styleable.MediaListItem_thumbnailMediaTypeTextColor, mediaThumbnail.mediaTypeTextColorId))

        setTitle(typedArray.getString(R.styleable.MediaListItem_title))
        setSubtitle(typedArray.getString(R.styleable.MediaListItem_subtitle))
        mediaThumbnail.setMediaTypeLabel(typedArray.getString(R.styleable.MediaListItem_thumbnailMediaTypeLabel))

        // Passing the current color as the default keeps the layout's own text color when the
        // attribute is missing.
        titleTextColor = typedArray.getColor(R.styleable.MediaListItem_titleTextColor, titleTextColor)
        subtitleTextColor = typedArray.getColor(R.styleable.MediaListItem_subtitleTextColor, subtitleTextColor)
        selectionTextColor = typedArray.getColor(R.styleable.MediaListItem_selectionTextColor, selectionTextColor)

        // With no attribute the default 0 gives the thumbnail a transparent background.
        mediaThumbnail.setBackgroundColor(typedArray.getColor(R.styleable.MediaListItem_thumbnailBackgroundColor, 0))
    }

    private fun updateSelectionIcon() {
        if (selectionMode) {
            // Selected items get the filled checkmark tinted with selectedIconTint. Unselected
            // ones get the outlined checkmark with the default tint, and a selectedIconTint of 0
            // draws the filled one untinted.
            val resId =
                if (isSelected) R.drawable.ic_lds_checkmark_circle_selected_filled_24dp else R.drawable.ic_lds_checkmark_circle_unselected_24dp
            selectionIconView.setImageResource(resId, if (isSelected) selectedIconTint else defaultTintId)
        } else {
            // Outside selection mode the configured icon is shown; if none was set (id 0) the view
            // becomes GONE.
            selectionIconView.setImageResource(getSelectedIconResId(), defaultTintId)
        }
    }

    private fun updateSelectionTextView() {
        selectionTextView.visibility = if (selectionMode) View.VISIBLE else View.GONE
    }

    private fun updateActionIcon() {
        // Only switches between VISIBLE and GONE; an INVISIBLE action icon is left as it is
        val hideActionIcon = selectionMode || actionIconResId == 0
        if (hideActionIcon) {
            if (actionIconView.visibility == View.VISIBLE) {
                actionIconView.visibility = View.GONE
            }
        } else if (actionIconView.visibility == View.GONE) {
            actionIconView.visibility = View.VISIBLE
        }
    }

    /**
     * A tint of 0 means the drawable is used untinted. A resId of 0 keeps the previous drawable
     * but hides the view, so a later non-zero id is needed to show it again.
     */
    private fun ImageView.setImageResource(@DrawableRes resId: Int, @ColorInt tint: Int = 0) {
        if (resId != 0) {
            setImageDrawable(
                when {
                    tint != 0 -> LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(this@MediaListItem.context, resId), tint)
                    else -> LdsDrawableUtil.getDrawable(this@MediaListItem.context, resId)
                }
            )
        }

        visibility = if (resId == 0) View.GONE else View.VISIBLE
    }

    /**
     * Measures the title's text as a single line with its paint and compares that to the title's
     * measured width. A title that fits gets one line and the subtitle three; a wider one gets two
     * and two, so the row always reserves four text lines.
     */
    private fun calculateLineCounts() {
        val textBounds = Rect()
        val desiredTitleTextWidth = titleTextView.measuredWidth
        titleTextView.paint.getTextBounds(titleTextView.text.toString(), 0, titleTextView.text.length, textBounds)
        // For example, a measured width of 300 px and text bounds 420 px wide give two lines each;
        // an empty title has bounds 0 wide, so it gets one line and the subtitle three.
        if (desiredTitleTextWidth < textBounds.width()) {
            titleTextView.setLines(2)
            subtitleTextView.setLines(2)
        } else {
            titleTextView.setLines(1)
            subtitleTextView.setLines(3)
        }
        titleTextView.invalidate()
        subtitleTextView.invalidate()
    }

    companion object {

        /**
         * Wraps the binding's View.OnClickListener and passes the whole item, not the icon view,
         * as the clicked view.
         */
        @BindingAdapter("onActionIconClick")
        @JvmStatic
        fun setOnActionIconClickListener(mediaListItem: MediaListItem, listener: View.OnClickListener) {
            mediaListItem.setOnActionIconClickListener { listener.onClick(mediaListItem) }
        }

        @BindingAdapter("thumbnailMediaTypeLabel")
        @JvmStatic
        fun setMediaTypeLabel(mediaListItem: MediaListItem, mediaTypeLabel: String) {
            mediaListItem.setMediaTypeLabel(mediaTypeLabel)
        }
    }
}
