/*
 * Shows a playlist row (title, subtitle, thumbnail grid and selection icon) inflated from a
 * layout, then configures it from styled XML attributes. Selection state is selectionMode plus the
 * View's own isSelected flag. toggleSelectionMode sets both, then refreshes the icon and the grid
 * transparency, and changing selectedIconTint redraws the icon.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import org.valnoria.mobile.ui.widget.media.ThumbnailGrid

open class PlaylistItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val titleTextView: TextView
    private val subtitleTextView: TextView
    private val selectionView: ImageView
    private val thumbnailGrid: ThumbnailGrid

    private var selectionMode = false

    /**
     * Resolved color int for the selected icon; 0 leaves it untinted. The setter redraws the icon,
     * so during construction it runs while selectionMode is still false and only hides the icon.
     */
    var selectedIconTint = 0
        set(tint) {
            field = tint
            updateSelectionIcon()
        }
    /**
     * Resolved color int from line_item_default_icon, used to tint the unselected icon.
     */
    private var defaultTintId = 0

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.lds_playlist_item, this)
        // Each lookup is forced with !!, so the layout must hold all four ids or construction
        // throws.
        titleTextView = findViewById<TextView>(R.id.titleTextView)!!
        subtitleTextView = findViewById<TextView>(R.id.subtitleTextView)!!
        selectionView = findViewById<ImageView>(R.id.iconView)!!
        thumbnailGrid = findViewById<ThumbnailGrid>(R.id.thumbnailGrid)!!

        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

        // Recycled in finally so the typed array is released even if reading an attribute throws.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PlaylistItem, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * isSelected defaults to false, so switching mode without passing it also clears the
     * selection. setSelected must run before updateSelectionIcon, which reads isSelected. Example:
     * toggleSelectionMode(true, true) shows the filled checkmark tinted selectedIconTint and dims
     * the grid to 0.4.
     */
    open fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        this.selectionMode = selectionMode
        setSelected(isSelected)

        updateSelectionIcon()
        updateThumbnailGridAlpha()
    }

    fun setTitle(text: CharSequence?) {
        titleTextView.text = text
    }

    fun setTitle(resId: Int) {
        titleTextView.setText(resId)
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleTextView.text = text
    }

    fun setSubtitle(resId: Int) {
        subtitleTextView.setText(resId)
    }

    fun setImages(
        imageList: List<Any?>,
        @DrawableRes placeholderResId: Int = 0,
        @DrawableRes errorResId: Int = 0,
        @ColorInt placeholderColorTint: Int? = null,
    ) {
        thumbnailGrid.setImages(imageList, placeholderResId, errorResId, placeholderColorTint)
    }

    fun setSelectedIconTintId(@ColorRes selectedTint: Int) {
        this.selectedIconTint = ContextCompat.getColor(context, selectedTint)
    }

    private fun readAttributes(typedArray: TypedArray) {
        selectedIconTint = typedArray.getColor(R.styleable.PlaylistItem_selectedTint, 0)
        thumbnailGrid.setBackgroundColor(
            typedArray.getColor(
                R.styleable.PlaylistItem_thumbnailBackgroundColor, 0
            )
        )

        // No selection flag is passed, so a row built from XML starts unselected.
        val selectionMode = typedArray.getBoolean(R.styleable.PlaylistItem_selectionMode, false)
        toggleSelectionMode(selectionMode)

        setTitle(typedArray.getString(R.styleable.PlaylistItem_title))
        setSubtitle(typedArray.getString(R.styleable.PlaylistItem_subtitle))
    }

    /**
     * With mode off, the icon is hidden. With mode on, a selected row gets the filled checkmark
     * tinted selectedIconTint and an unselected row gets the outline checkmark tinted
     * defaultTintId.
     */
    private fun updateSelectionIcon() {
        if (selectionMode) {
            setImageResource(
                selectionView,
                if (isSelected) R.drawable.ic_lds_checkmark_circle_selected_filled_24dp else R.drawable.ic_lds_checkmark_circle_unselected_24dp,
                if (isSelected) selectedIconTint else defaultTintId
            )
        } else {
            setImageResource(selectionView, 0, defaultTintId)
        }
    }

    private fun updateThumbnailGridAlpha() {
        if (selectionMode) {
            thumbnailGrid.alpha = SELECTION_ALPHA
        } else {
            thumbnailGrid.alpha = 1.0f
        }
    }

    /**
     * resId 0 keeps the old drawable but hides the view with GONE; tint 0 skips tinting.
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0) {
        if (resId != 0) {
            val drawable = if (tint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
            } else {
                LdsDrawableUtil.getDrawable(context, resId)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.visibility = if (resId != 0) VISIBLE else GONE
    }

    companion object {
        /**
         * Grid alpha used in selection mode; only this companion can change it.
         */
        var SELECTION_ALPHA = 0.4f
            private set
    }
}
