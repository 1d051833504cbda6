/*
 * A framed media thumbnail inflates its own layout and loads an image into it through Coil. On top
 * of the image it shows an action icon, a media icon, a duration text, a media type label and a
 * progress bar. The constructor finds the child views, then reads the styled attributes and passes
 * each one through the public property setters, so XML and code take the same path. The icon
 * setters draw the resource with its tint, or hide the view when no resource is set. Selection
 * mode hides the action icon and dims the content.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import coil.request.execute

import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class MediaThumbnail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null is stored as 0, meaning no icon. Changing the resource redraws it with the current tint
     * and rechecks whether the action icon may show.
     */
    var actionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            setImageResource(actionIconView, value ?: 0, actionIconTint)
            updateActionIcon()
        }
    /**
     * Holds a resolved color int, not a resource id; 0 means the drawable is shown untinted.
     */
    var actionIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(actionIconView, actionIconResId ?: 0, value)
            updateActionIcon()
        }
    /**
     * Null is stored as 0, which hides the media icon view.
     */
    var mediaIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            setImageResource(mediaIconView, value ?: 0, mediaIconTint)
            updateActionIcon()
        }
    var mediaIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(mediaIconView, mediaIconResId ?: 0, value)
        }
    /**
     * Changing the ratio rewrites the image view's dimension ratio constraint right away.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_16_9
        set(value) {
            field = value
            updateAspectRatio()
        }
    /**
     * Holds a resolved color int that is applied directly as the label's text color.
     */
    var mediaTypeTextColorId: Int = 0
        set(value) {
            field = value
            mediaTypeLabel.setTextColor(value)
        }

    val imageView: ImageView
    val actionIconView: ImageView
    protected val mediaIconView: ImageView
    val progressBar: ProgressBar
    /**
     * When true, the action icon stays hidden whatever its resource, and the content is drawn at
     * SELECTION_ALPHA.
     */
    private var selectionMode = false
    private val constraintLayout: ConstraintLayout
    private val durationTextView: TextView
    private val mediaTypeLabel: TextView
    private var defaultTintId: Int = 0

    /**
     * The views must be looked up before readAttributes runs, because the property setters it
     * calls touch these views; the properties' initial values do not run their setters.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_thumbnail, this)

        constraintLayout = findViewById(R.id.constraintLayout)!!
        durationTextView = findViewById(R.id.durationTextView)!!
        imageView = findViewById(R.id.imageView)!!
        actionIconView = findViewById(R.id.thumbnailActionIconView)!!
        mediaIconView = findViewById(R.id.mediaIconView)!!
        mediaTypeLabel = findViewById(R.id.mediaTypeLabel)!!
        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)
        progressBar = findViewById(R.id.progressBar)!!

        // The array is recycled in finally, so it is released even if reading an attribute throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaThumbnail, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Hides or restores the action icon, and switches the image, duration, action icon and media
     * icon between SELECTION_ALPHA and full opacity.
     */
    open fun toggleSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        updateActionIcon()
        updateThumbnailAlpha()
    }

    /**
     * Null, empty or blank text, such as a lone space, leaves the duration view GONE; any other
     * text makes it visible.
     */
    fun setDuration(subtitle: CharSequence?) {
        durationTextView.text = subtitle
        durationTextView.visibility = if (durationTextView.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Visibility follows the resolved string, so a resource holding only whitespace hides the
     * view.
     */
    fun setDuration(@StringRes resId: Int) {
        durationTextView.setText(resId)
        durationTextView.visibility = if (durationTextView.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Uses the same rule as the duration: blank text hides the label.
     */
    fun setMediaTypeLabel(mediaText: CharSequence?) {
        mediaTypeLabel.text = mediaText
        mediaTypeLabel.visibility = if (mediaTypeLabel.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setMediaTypeLabel(@StringRes resId: Int) {
        mediaTypeLabel.setText(resId)
        mediaTypeLabel.visibility = if (mediaTypeLabel.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Passes image, which may be any data Coil accepts, to the shared Coil loader with this
     * thumbnail's image view as the target. The load completes asynchronously, and the resource
     * ids go to Coil unchanged.
     */
    fun setImage(image: Any, @DrawableRes placeholderResId: Int = 0, @DrawableRes errorResId: Int = 0) {
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        imageLoader.execute(
            LoadRequestBuilder(imageView.context)
                .data(image)
                .target(imageView)
                .apply {
                    placeholder(placeholderResId)
                    error(errorResId)
                }
                .build()
        )
    }

    /**
     * Resolves the color resource and goes through the mediaIconTint setter, which redraws the
     * media icon.
     */
    fun setMediaIconTintId(@ColorRes resId: Int) {
        mediaIconTint = ContextCompat.getColor(context, resId)
    }

    /**
     * Resolves the color resource and goes through the actionIconTint setter, which redraws the
     * action icon.
     */
    fun setActionIconTintId(@ColorRes resId: Int) {
        actionIconTint = ContextCompat.getColor(context, resId)
    }


    /**
     * The value is measured against the bar's max, which setProgressMax sets.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    /**
     * The argument is a color int. SRC_IN replaces the color of the drawn pixels while keeping
     * their alpha. Both the determinate and the indeterminate drawables are filtered, so the color
     * holds in either mode.
     */
    fun setProgressBarColor(@ColorInt colorId: Int) {
        progressBar.progressDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.isVisible = visible
    }

    /**
     * Selection mode is applied first, so the icon setters that follow already see it when they
     * decide the action icon's visibility. Each tint is set before its icon, so the icon is drawn
     * tinted. A missing text color keeps the label's current color, and a missing background color
     * gives 0, which is fully transparent.
     */
    private fun readAttributes(typedArray: TypedArray) {
        typedArray.apply {
            toggleSelectionMode(getBoolean(R.styleable.MediaThumbnail_selectionMode, false))
            actionIconTint = getColor(R.styleable.MediaThumbnail_actionTint, 0)
            actionIconResId = getResourceId(R.styleable.MediaThumbnail_actionIcon, 0)
            mediaIconTint = getColor(R.styleable.MediaThumbnail_mediaTint, 0)
            mediaIconResId = getResourceId(R.styleable.MediaThumbnail_mediaIcon, 0)
            mediaTypeTextColorId = getColor(R.styleable.MediaThumbnail_thumbnailMediaTypeTextColor, mediaTypeLabel.currentTextColor)
            aspectRatio = AspectRatio.fromOrdinal(getInteger(R.styleable.MediaThumbnail_aspectRatio, 0))
            setBackgroundColor(getColor(R.styleable.MediaThumbnail_thumbnailBackgroundColor, 0))
        }
    }

    /**
     * The view is changed only when its state must change. Setting isVisible to false sets GONE,
     * and the icon is shown again only from GONE, so a view left INVISIBLE elsewhere stays that
     * way.
     */
    private fun updateActionIcon() {
        val isClearIcon = selectionMode || actionIconResId == 0

        if (isClearIcon) {
            if (actionIconView.isVisible) {
                actionIconView.isVisible = false
            }
        } else {
            if (actionIconView.visibility == View.GONE) {
                actionIconView.isVisible = true
            }
        }
    }

    /**
     * A resId of 0 keeps the current drawable but hides the view; a tint of 0 loads the drawable
     * untinted.
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0) {
        if (resId != 0) {
            val drawable: Drawable? = if (tint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
            } else {
                LdsDrawableUtil.getDrawable(context, resId)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.isVisible = resId != 0
    }

    /**
     * Cloning copies the current constraints, so only the image's ratio changes when the set is
     * applied back.
     */
    private fun updateAspectRatio() {
        ConstraintSet().apply {
            clone(constraintLayout)
            setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
        }.applyTo(constraintLayout)
    }

    private fun updateThumbnailAlpha() {
        if (selectionMode) {
            imageView.alpha = SELECTION_ALPHA
            durationTextView.alpha = SELECTION_ALPHA
            actionIconView.alpha = SELECTION_ALPHA
            mediaIconView.alpha = SELECTION_ALPHA
        } else {
            imageView.alpha = 1f
            durationTextView.alpha = 1f
            actionIconView.alpha = 1f
            mediaIconView.alpha = 1f
        }
    }

    companion object {
        /**
         * Forty percent opacity, used for dimmed content in selection mode.
         */
        const val SELECTION_ALPHA = .4f
    }
}
