/*
 * Compound play button made of a background image and an icon image layered in an inflated layout,
 * each with its own tint. Setting playIconTint or playBackgroundTint reloads the fixed drawable
 * for that layer and tints it, or leaves it untinted when the value is 0. The TintId setters
 * accept color resources instead. Construction inflates the layout and then applies both tints
 * from the MediaPlayButton XML attributes.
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

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MediaPlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups defer findViewById until after init has inflated the layout, so the tint
     * setters called from init resolve them only after inflation.
     */
    private val playIconView: ImageView by lazy { findViewById<ImageView>(R.id.playIconView)!! }
    private val playBackgroundView: ImageView by lazy { findViewById<ImageView>(R.id.playBackgroundView)!! }

    private val constraintLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.constraintLayout)!! }
    /**
     * The initial 0 does not run the setter; the drawables are first loaded when readAttributes
     * assigns both tints.
     */
    var playIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(playIconView, R.drawable.ic_lds_play_icon_56dp, value)
        }

    var playBackgroundTint: Int = 0
        set(value) {
            field = value
            setImageResource(playBackgroundView, R.drawable.ic_lds_play_background_56dp, value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_play_button, this)

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaPlayButton, defStyleAttr, 0)
        try {
            readAttributes(ta)
        } finally {
            ta.recycle()
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        constraintLayout.setOnClickListener(listener)
    }

    /**
     * Resolves the color resource against this view's context into a color int before passing it
     * to the tint setter.
     */
    fun setPlayIconTintId(@ColorRes colorResId: Int) { playIconTint = ContextCompat.getColor(context, colorResId) }

    fun setPlayBackgroundTintId(@ColorRes colorResId: Int) { playBackgroundTint = ContextCompat.getColor(context, colorResId) }

    private fun setImageResource(imageView: ImageView, @DrawableRes drawableRes: Int, @ColorInt tintColor: Int = 0) {
        // The tint setters always pass a fixed nonzero drawable id, so the layer ends up VISIBLE;
        // an id of 0 would hide it.
        if (drawableRes != 0) {
            var drawable: Drawable?
            if (tintColor != 0) {
                drawable = LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, drawableRes), tintColor)
            }
            else {
                drawable = LdsDrawableUtil.getDrawable(context, drawableRes)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.visibility = if (drawableRes == 0) View.GONE else View.VISIBLE
    }

    private fun readAttributes(ta: TypedArray) {
        // Absent attributes give 0, so both layers are still loaded, just untinted.
        playIconTint = ta.getColor(R.styleable.MediaPlayButton_playIconTint, 0)
        playBackgroundTint = ta.getColor(R.styleable.MediaPlayButton_playBackgroundTint, 0)
    }
}
