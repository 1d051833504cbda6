/*
 * Builds a list row from an inflated layout that holds an image, a title line, an optional
 * subtitle, a progress bar and a trailing action icon, and passes each setter's value straight to
 * the matching child view. The constructor inflates the layout and caches the child views. It then
 * reads the XML attributes through the same setters used at run time, so attribute values and code
 * values follow the same rules. The action icon's visibility depends on shared state: its resource
 * id, its tint and the selection mode all end in updateActionIcon. Companion binding adapters let
 * data binding set the image and the icon click handler.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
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
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import kotlin.jvm.JvmStatic
import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class ImageLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * When true, the action icon stays hidden whatever actionIconResId holds. It is changed only
     * through toggleSelectionMode.
     */
    private var selectionMode: Boolean = false

    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    val imageView: ImageView
    private val containerConstrainLayout: ConstraintLayout
    val actionIconView: ImageView
    val progressBar: ProgressBar

    /**
     * A color int applied when the icon is drawn, where 0 means no tint. Setting it redraws the
     * current icon, so the new tint shows at once.
     */
    var actionIconTint: Int = 0
        @ColorInt
        get() = field
        set(value) {
            field = value
            setImageResource(actionIconView, actionIconResId ?: 0, value)
            updateActionIcon()
        }

    /**
     * Null is stored as 0, and 0 means no icon. In that case the view is set GONE, the previous
     * drawable is left in place, and updateActionIcon keeps the view hidden.
     */
    var actionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            setImageResource(actionIconView, value ?: 0, actionIconTint)
            updateActionIcon()
        }

    /**
     * Only the five ratios in ACCEPTED_RATIOS are allowed. Any other value throws before the field
     * changes, and this includes a value read from XML during construction.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_1_1
        set(value) {
            if (ACCEPTED_RATIOS.contains(value).not()) {
                throw IllegalArgumentException("This aspect ratio cannot be accepted.")
            }

            field = value
            updateAspectRatio()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_image_line_item, this)
        primaryTextView = findViewById(R.id.titleTextView)!!
        secondaryTextView = findViewById(R.id.subtitleTextView)!!
        imageView = findViewById(R.id.imageView)!!
        containerConstrainLayout = findViewById(R.id.containerConstraintLayout)!!
        actionIconView = findViewById(R.id.actionIconView)!!
        progressBar = findViewById(R.id.progressBar)!!

        // The typed array is recycled in finally, so it is released even if readAttributes throws,
        // for example on an unaccepted aspect ratio.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageLineItem, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Has no backing field; it reads and writes the title view's color directly.
     */
    var titleTextColor: Int
        @ColorInt
        get() = primaryTextView.currentTextColor
        set(@ColorInt value) {
            primaryTextView.setTextColor(value)
        }

    fun setTitleTextColorId(@ColorRes colorRes: Int) {
        titleTextColor = ContextCompat.getColor(context, colorRes)
    }

    var subtitleTextColor: Int
        @ColorInt
        get() = secondaryTextView.currentTextColor
        set(@ColorInt value) {
            secondaryTextView.setTextColor(value)
        }

    fun setSubtitleTextColorId(@ColorRes colorRes: Int) {
        subtitleTextColor = ContextCompat.getColor(context, colorRes)
    }

    /**
     * isSelected is the View's own selected state, so state-list drawables on this view react to
     * it. The icon is then checked again, which hides it while selection mode is on.
     */
    open fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        this.selectionMode = selectionMode
        this.isSelected = isSelected

        updateActionIcon()
    }

    fun setTitle(title: CharSequence?) {
        primaryTextView.alpha = 1f
        primaryTextView.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        primaryTextView.alpha = 1f
        primaryTextView.setText(titleResId)
    }

    /**
     * Status and title share one TextView. A status is dimmed to STATUS_ALPHA, and a later
     * setTitle restores full opacity.
     */
    fun setStatus(status: CharSequence?) {
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.text = status
    }

    fun setStatus(@StringRes statusResId: Int) {
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.setText(statusResId)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        secondaryTextView.text = subtitle
        // Visibility is judged from the text the view now holds, so a null or empty subtitle
        // collapses to GONE and frees its space.
        secondaryTextView.visibility = if (!secondaryTextView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setSubtitle(@StringRes subtitleResId: Int) {
        secondaryTextView.setText(subtitleResId)
        secondaryTextView.visibility = if (!secondaryTextView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setImage(
        image: Any,
        @DrawableRes @RawRes placeholderResId: Int = 0,
        @DrawableRes @RawRes errorResId: Int = 0
    ) {
        val loader = Coil.imageLoader(imageView.context)
        // Each call builds and runs a new request that targets imageView. The data can be any type
        // the image loader accepts, such as a URL or a file.
        val builder = LoadRequestBuilder(imageView.context).data(image).target(imageView)
        builder.placeholder(placeholderResId)
        builder.error(errorResId)
        loader.execute(builder.build())
    }

    fun setActionIconTintId(@ColorRes actionIconTintRes: Int) {
        actionIconTint = ContextCompat.getColor(context, actionIconTintRes)
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    fun setProgressBarColor(@ColorInt colorInt: Int) {
        // SRC_IN repaints every opaque pixel in the given color. Both drawables are tinted so that
        // determinate and indeterminate modes match.
        progressBar.progressDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setOnActionIconClickListener(block: () -> Unit) {
        actionIconView.setOnClickListener { block() }
    }

    private fun readAttributes(typedArray: TypedArray) {
        // The tint is read before the icon so that the icon setter draws with it. At this point
        // the tint setter sees no icon and only hides the view.
        actionIconTint = typedArray.getColor(R.styleable.ImageLineItem_actionTint, 0)
        actionIconResId = typedArray.getResourceId(R.styleable.ImageLineItem_actionIcon, 0)
        aspectRatio = AspectRatio.fromOrdinal(
            typedArray.getInteger(
                R.styleable.ImageLineItem_aspectRatio,
                12
            )
        )
        setSubtitle(typedArray.getString(R.styleable.ImageLineItem_subtitle))
        val title = typedArray.getString(R.styleable.ImageLineItem_title)
        val status = typedArray.getString(R.styleable.ImageLineItem_status)
        // The status is only shown when no title is given
        if (title.isNullOrEmpty() && status.isNullOrEmpty().not()) {
            setStatus(status)
        } else {
            setTitle(title)
        }

        // The current color serves as the default, so when the attribute is absent the row keeps
        // the color from the inflated layout.
        titleTextColor = typedArray.getColor(R.styleable.ImageLineItem_titleTextColor, titleTextColor)
        subtitleTextColor = typedArray.getColor(R.styleable.ImageLineItem_subtitleTextColor, subtitleTextColor)
    }

    protected open fun updateActionIcon() {
        // No action icon while selecting or when no icon is set
        val hideActionIcon = selectionMode || actionIconResId == 0
        // Only switches between VISIBLE and GONE. An icon that was set INVISIBLE elsewhere is left
        // as it is in both branches.
        if (hideActionIcon) {
            if (actionIconView.visibility == View.VISIBLE) {
                actionIconView.visibility = View.GONE
            }
        } else if (actionIconView.visibility == View.GONE) {
            actionIconView.visibility = View.VISIBLE
        }
    }

    private fun setImageResource(imageView: ImageView, resId: Int, tint: Int = 0, hiddenVisibility: Int = View.GONE) {
        // With resId 0 the old drawable is not replaced; the view is only given hiddenVisibility.
        if (resId != 0) {
            imageView.setImageDrawable(if (tint != 0) LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint) else LdsDrawableUtil.getDrawable(context, resId))
        }
        imageView.setVisibility(if (resId != 0) VISIBLE else hiddenVisibility)
    }

    private fun updateAspectRatio() {
        // Cloning copies the container's current constraints, so applyTo changes only the image's
        // dimension ratio and leaves the other constraints as they were.
        ConstraintSet().let {
            it.clone(containerConstrainLayout)
            it.setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
            it.applyTo(containerConstrainLayout)
        }
    }

    companion object {
        val STATUS_ALPHA = .4f

        val ACCEPTED_RATIOS = arrayOf(
            AspectRatio.H_1_1,
            AspectRatio.H_6_5,
            AspectRatio.W_6_5,
            AspectRatio.H_5_6,
            AspectRatio.W_5_6
        )

        @BindingAdapter("onActionIconClick")
        @JvmStatic
        fun setOnActionIconClickListener(lineItem: ImageLineItem, listener: View.OnClickListener) {
            // The listener receives the line item itself, not the icon view, as the clicked view.
            lineItem.setOnActionIconClickListener {
                listener.onClick(lineItem)
            }
        }

        @BindingAdapter(value = ["image", "placeholderResId", "errorResId"], requireAll = false)
        @JvmStatic
        fun setImage(lineItem: ImageLineItem, image: Any?, @DrawableRes @RawRes placeholderResId: Int?, @DrawableRes @RawRes errorResId: Int?) {
            // Unlike the instance setImage, image may be null here, because a binding can omit the
            // attribute.
            val imageView = lineItem.imageView
            val loader = Coil.imageLoader(imageView.context)
            val builder = LoadRequestBuilder(imageView.context).data(image).target(imageView)
            // Null ids from bindings that leave out these attributes become 0, matching the
            // defaults of the instance setImage.
            builder.placeholder(placeholderResId ?: 0)
            builder.error(errorResId ?: 0)
            loader.execute(builder.build())
        }
    }
}
