/*
 * A grid of four image views, inflated from its layout, shows up to four images. Each image is
 * loaded through Coil with optional tinted placeholder and error drawables. setImages copies the
 * incoming list into a fixed four-slot buffer and then picks one of two fill paths. With fewer
 * than four entries, only the filled views are shown, in order; with four or more, every view is
 * filled in a fixed cross order. Only the background color is read from XML.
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
import androidx.core.view.isVisible

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import coil.request.execute

import kotlin.math.min

import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class ThumbnailGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Always holds four slots; slots past the last supplied image are null.
     */
    private var images: MutableList<Any?> = mutableListOf(null, null, null, null)
    private val imageView1: ImageView
    private val imageView2: ImageView
    private val imageView3: ImageView
    private val imageView4: ImageView
    /**
     * Used by populateImages, which puts slot i into imageViews[i].
     */
    private var imageViews: List<ImageView>

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_thumbnail_grid, this, true)
        imageView1 = findViewById<ImageView>(R.id.image1)!!
        imageView2 = findViewById<ImageView>(R.id.image2)!!
        imageView3 = findViewById<ImageView>(R.id.image3)!!
        imageView4 = findViewById<ImageView>(R.id.image4)!!
        imageViews = listOf(imageView1, imageView2, imageView3, imageView4)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ThumbnailGrid, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Entries beyond the fourth are ignored. For a list of six, size is 4 and the four-image path
     * runs. For a list of two, the slots become [a, b, null, null] and the partial path runs.
     */
    fun setImages(imageList: List<Any?>, placeholderResId: Int = 0, errorResId: Int = 0, @ColorInt placeholderColorTint: Int? = null) {
        val size = min(imageList.size, MAX_IMAGE_COUNT)

        for (i in 0 until MAX_IMAGE_COUNT) {
            if (i < imageList.size) {
                images[i] = imageList[i]
            } else {
                images[i] = null
            }
        }

        // The choice depends on the list size, not on how many entries are non-null.
        if (size != MAX_IMAGE_COUNT) {
            populateImages(placeholderResId, errorResId, placeholderColorTint)
        } else {
            populateMaxImages(placeholderResId, errorResId, placeholderColorTint)
        }
    }

    /**
     * Non-null slots are shown and loaded. Null slots have their drawable cleared and are set
     * GONE, so an earlier image does not linger in a hidden view.
     */
    private fun populateImages(placeholderResId: Int, errorResId: Int, placeholderColorTint: Int?) {
        val imageList: List<ImageView> = imageViews

        for (i in imageList.indices) {
            val imageView = imageList[i]
            val image = images[i]

            if (image != null) {
                imageView.isVisible = true
                loadImage(imageView, image, placeholderResId, errorResId, placeholderColorTint)
            } else {
                imageView.apply {
                    setImageDrawable(null)
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Slots are mapped crosswise: slot 0 to image1, slot 1 to image4, slot 2 to image2 and slot 3
     * to image3. All four views are made visible.
     */
    private fun populateMaxImages(placeholderResId: Int, errorResId: Int, placeholderColorTint: Int?) {
        imageView1.isVisible = true
        loadImage(imageView1, images[0], placeholderResId, errorResId, placeholderColorTint)
        imageView4.isVisible = true
        loadImage(imageView4, images[1], placeholderResId, errorResId, placeholderColorTint)
        imageView2.isVisible = true
        loadImage(imageView2, images[2], placeholderResId, errorResId, placeholderColorTint)
        imageView3.isVisible = true
        loadImage(imageView3, images[3], placeholderResId, errorResId, placeholderColorTint)
    }

    /**
     * The drawable is tinted only when both a color and a non-zero resource are given; otherwise
     * the resource id goes to Coil untouched. The same color is used for both the placeholder and
     * the error drawable.
     */
    private fun loadImage(imageView: ImageView, image: Any?, placeholderResId: Int, errorResId: Int, placeholderColorTint: Int?) {
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        imageLoader.execute(
            LoadRequestBuilder(imageView.context)
                .data(image)
                .target(imageView)
                .apply {
                    if (placeholderColorTint != null && placeholderResId != 0) {
                        val drawable: Drawable = LdsDrawableUtil.getDrawable(imageView.context, placeholderResId)
                        LdsDrawableUtil.tintDrawable(drawable, placeholderColorTint)
                        placeholder(drawable)
                    } else {
                        placeholder(placeholderResId)
                    }

                    if (placeholderColorTint != null && errorResId != 0) {
                        val drawable: Drawable = LdsDrawableUtil.getDrawable(imageView.context, errorResId)
                        LdsDrawableUtil.tintDrawable(drawable, placeholderColorTint)
                        error(drawable)
                    } else {
                        error(errorResId)
                    }
                }
                .build()
        )
    }

    /**
     * A missing attribute gives 0, a fully transparent background.
     */
    private fun readAttributes(typedArray: TypedArray) {
        typedArray.apply {
            setBackgroundColor(getColor(R.styleable.ThumbnailGrid_thumbnailBackgroundColor, 0))
        }
    }

    companion object {
        private const val MAX_IMAGE_COUNT = 4
    }
}
