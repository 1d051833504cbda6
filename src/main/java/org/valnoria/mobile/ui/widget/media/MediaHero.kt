/*
 * Hero media header built as a compound view: an image loaded through Coil, a scrim overlay, a
 * duration label, a nested MediaPlayButton and a toolbar. Construction first inflates the layout,
 * then resolves child views in property initializers, then applies the MediaHero XML attributes.
 * Those attributes push tints into the play button and set the image's aspect ratio through a
 * ConstraintSet. Clicks on the view go to the inner ConstraintLayout, and play-button clicks are
 * exposed both as a Kotlin lambda setter and as a data-binding attribute.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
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

open class MediaHero @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This init must stay above the property initializers below: Kotlin runs initializers and init
     * blocks in source order, and each findViewById(...)!! would throw if the layout were not
     * inflated yet.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_hero_coordinator, this)
    }

    private val constraintLayout: ConstraintLayout = findViewById(R.id.constraintLayout)!!
    private val durationTextView: TextView = findViewById(R.id.durationTextView)!!
    private val imageView: ImageView = findViewById(R.id.imageView)!!
    private val imageScrimView: View = findViewById(R.id.imageScrimView)!!
    private val playButton: MediaPlayButton = findViewById(R.id.playButton)!!
    val toolbar: Toolbar = findViewById(R.id.toolbar)!!

    private var defaultTintId: Int = ContextCompat.getColor(context, R.color.line_item_default_icon)

    fun getImageView() = imageView

    /**
     * Backed only by the play button's visibility; hiding uses GONE, so the button also stops
     * taking layout space.
     */
    var playButtonVisible: Boolean
        get() = playButton.visibility == View.VISIBLE
        set(value) {
            playButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    var toolbarFitsSystemWindows: Boolean
        get() = toolbar.fitsSystemWindows
        set(value) {
            toolbar.fitsSystemWindows = value
        }

    /**
     * The initializer does not run the setter, so a ratio reaches the layout only once
     * readAttributes assigns it during construction.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_16_9
        set(value) {
            field = value
            updateAspectRatio()
        }

    /**
     * Runs after every child view property is set, since readAttributes writes through to them.
     */
    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaHero, defStyleAttr, 0)
        try {
            readAttributes(ta)
        } finally {
            ta.recycle()
        }
    }

    /**
     * Listeners attach to the inner ConstraintLayout, so the View passed to onClick is that
     * layout, not this MediaHero.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        constraintLayout.setOnClickListener(listener)
    }

    fun setDuration(subtitle: CharSequence?) {
        with (durationTextView) {
            setText(subtitle)
            // Blank text hides the label with GONE, whether it is null, empty or only spaces; for
            // example "  " hides it while "3:45" shows it.
            visibility = if (durationTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    fun setDuration(@StringRes resourceId: Int) {
        with (durationTextView) {
            setText(resourceId)
            visibility = if (durationTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loads any data type the Coil image loader accepts into imageView; placeholder and error
     * default to resource id 0.
     */
    fun setImage(image: Any, @DrawableRes placeholderResId: Int = 0, @DrawableRes errorResId: Int = 0) {
        Coil.imageLoader(imageView.context).execute(LoadRequestBuilder(imageView.context)
            .data(image)
            .target(imageView)
            .placeholder(placeholderResId)
            .error(errorResId)
            .build())
    }

    var playBackgroundTint: Int
        get() = playButton.playBackgroundTint
        set(value) {
            playButton.playBackgroundTint = value
        }

    var playIconTint: Int
        get() = playButton.playIconTint
        set(value) {
            playButton.playIconTint = value
        }

    fun setImageScrimResource(@DrawableRes scrimResId: Int) {
        imageScrimView.setBackgroundResource(scrimResId)
    }

    fun setImageScrim(drawable: Drawable?) {
        imageScrimView.background = drawable
    }

    fun setOnPlayButtonClickListener(listener: () -> Unit) {
        playButton.setOnClickListener { listener() }
    }

    private fun readAttributes(ta: TypedArray) {
        // Both tints are always written, so a missing attribute gives 0. The play button draws a 0
        // tint untinted, and this replaces any tint the button read from its own attributes.
        playBackgroundTint = ta.getColor(R.styleable.MediaHero_playBackgroundTint, 0)
        playIconTint = ta.getColor(R.styleable.MediaHero_playIconTint, 0)
        setImageScrimResource(ta.getResourceId(R.styleable.MediaHero_scrim, 0))
        // A missing attribute yields ordinal 0; assigning through the property setter also runs
        // updateAspectRatio.
        aspectRatio = AspectRatio.fromOrdinal(ta.getInteger(R.styleable.MediaHero_aspectRatio, 0))
        // Defaults to true when the attribute is absent.
        toolbar.fitsSystemWindows = ta.getBoolean(R.styleable.MediaHero_toolbarFitsSystemWindows, true)
    }

    private fun setImageResource(imageView: ImageView, @DrawableRes drawableRes: Int, @ColorInt tintColor: Int = 0) {
        // Resource id 0 skips loading and hides the image view; any other id loads the drawable,
        // tinted only when tintColor is nonzero.
        if (drawableRes != 0) {
            val lineItemIcon: Drawable?
            if (tintColor != 0) {
                lineItemIcon = LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, drawableRes), tintColor)
            } else {
                lineItemIcon = LdsDrawableUtil.getDrawable(context, drawableRes)
            }
            imageView.setImageDrawable(lineItemIcon)
        }
        imageView.visibility = if (drawableRes == 0) View.GONE else View.VISIBLE
    }

    private fun updateAspectRatio() {
        // Copies the current constraints of constraintLayout and changes only the image's
        // dimension ratio, so the other constraints from the layout are kept when applied back.
        val cs = ConstraintSet().apply {
            clone(constraintLayout)
            setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
        }
        cs.applyTo(constraintLayout)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("onPlayButtonClick")
        fun setOnActionIconClickListener(mediaHero: MediaHero, listener: View.OnClickListener) {
            // The wrapped listener always receives this MediaHero as the clicked view, unlike
            // setOnClickListener.
            mediaHero.setOnPlayButtonClickListener { listener.onClick(mediaHero) }
        }
    }
}
