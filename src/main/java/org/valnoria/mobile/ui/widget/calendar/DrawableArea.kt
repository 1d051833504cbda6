/*
 * An Area that paints one drawable resource inside its bounds, sized from the drawable's intrinsic
 * dimensions. It is tinted with tintColor, or a half-transparent variant of it while disabled.
 * Nothing is drawn until a nonzero resource id has been set.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class DrawableArea(context: Context) : Area(context) {

    var drawableResourceId: Int = 0
    set(value) {
        // A zero id or a repeated id is ignored, so the previously loaded drawable stays.
        if (value == 0 || field == value) {
            return
        }

        field = value
        drawable = LdsDrawableUtil.getDrawable(context, drawableResourceId)
    }

    private var drawable: Drawable? = null

    var tintColor: Int = Color.BLACK
    get() = field
    set(value) {
        field = value
    }

    /**
     * Keeps the tint's RGB but sets alpha to 128 of 255.
     */
    private val tintColorDisabled: Int
        get() = Color.argb(128, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor))

    private fun getDrawableRect(dr: Drawable): Rect {
        val srcRect = Rect(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
        val destRect = bounds
        val centeredRect = srcRect.centerIn(destRect)

        return centeredRect.toRect()
    }

    override fun draw(canvas: Canvas) {
        drawable?.let {
            // The tint is reapplied on every draw, so a change to tintColor or disabled shows at
            // the next draw.
            LdsDrawableUtil.tintDrawable(it, if (disabled) tintColorDisabled else tintColor)
            it.bounds = getDrawableRect(it)
            it.draw(canvas)
        }
    }

}
