/*
 * Makes square screenshots of a view for screen thumbnails and sizes those thumbnails.
 * createViewBitmapNew copies pixels from the window with PixelCopy, scales them to the thumbnail
 * dimensions and writes a PNG file. createViewBitmapOld draws the view into a bitmap in memory
 * instead. getThumbSize gives a side length that callers can pass as size.
 */
package org.valnoria.ldssa.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.PixelCopy
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import java.io.FileOutputStream
import org.valnoria.ldssa.R

object ImageUtil2 {
    fun createViewBitmapNew(screenId: String, activity: ComponentActivity, view: View, size: Int) {
        // The capture is a square whose side is size plus the top padding, so the padding band is
        // included in the capture.
        val viewSize = size + view.paddingTop
        if (viewSize == 0) {
            Logger.w { "Could not create view bitmap because size was 0" }
            return
        }
        // With no window attached the method returns without logging.
        val window = activity.window ?: return
        val bitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        val dy = view.run {
            getLocationInWindow(location)
            location[1] + 40
        }
        val dx = location[0]
        try {
            // If the calling thread has no Looper, uiHandler is null and no copy is requested,
            // with nothing logged.
            val uiHandler = Looper.myLooper()?.let { Handler(it) }
            uiHandler?.let {
                // The source rect starts at the view's window position, so the square must lie
                // inside the window or PixelCopy throws the IllegalArgumentException caught below.
                PixelCopy.request(window, Rect(dx, dy, dx + viewSize, dy + viewSize), bitmap,
                    { result ->
                        if (result == PixelCopy.SUCCESS) {
                            // The callback runs on uiHandler's thread. The capture is scaled to
                            // the two thumbnail dimension resources, even when they differ from
                            // the square's side.
                            val resizedBitmap: Bitmap? = Bitmap.createScaledBitmap(
                                bitmap,
                                activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_width),
                                activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_height),
                                true
                            )
                            try {
                                val file = GLStringUtils.getThumbsFile(activity, screenId)
                                // PNG is lossless, so the quality value 90 has no effect on the
                                // output.
                                FileOutputStream(file).use { out ->
                                    resizedBitmap?.compress(Bitmap.CompressFormat.PNG, 90, out)
                                }
                                resizedBitmap?.recycle()
                            } catch (e: Exception) {
                                Logger.e("Unable to create bitmap on handlePixelCopyBitmap()", e)
                            }
                        }
                    },
                    uiHandler
                )
            }
        } catch (e: IllegalArgumentException) {
            Logger.e("Failed to create the view bitmap with PixelCopy", e)
        }
    }

    fun createViewBitmapOld(view: View, size: Int): Bitmap? {
        // Example: size 300 and paddingTop 20 give a 320 by 320 bitmap.
        val viewSize = size + view.paddingTop
        if (viewSize == 0) {
            Logger.w { "Could not create view bitmap because size was 0" }
            return null
        }
        // With view height 400 the 320 square fits, so cropSize is 300; with height 310 it does
        // not, so cropSize is 310 - 20 = 290.
        val cropSize = if (viewSize > view.height) {
            view.height - view.paddingTop
        } else {
            size
        }
        // RGB_565 has no alpha channel, so the theme background is painted first; pixels the view
        // leaves transparent show that color.
        val viewBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.RGB_565)
        Canvas(viewBitmap).apply {
            val themeColorListBackground = TypedValue()
            view.context.theme.resolveAttribute(R.attr.themeStyleColorListBackground, themeColorListBackground, true)
            drawColor(ContextCompat.getColor(view.context, themeColorListBackground.resourceId))
            view.draw(this)
        }
        // Cropping from y = paddingTop drops the top padding band, leaving a cropSize square from
        // the left edge.
        return if (view.paddingTop > 0) {
            Bitmap.createBitmap(viewBitmap, 0, view.paddingTop, cropSize, cropSize)
        } else {
            viewBitmap
        }
    }

    fun getThumbSize(activity: ComponentActivity): Int {
        val displayVisibleFrame = Rect().also { activity.window.decorView.run { getWindowVisibleDisplayFrame(it) } }
        val height = displayVisibleFrame.height()
        val width = displayVisibleFrame.width()
        // Returns the shorter side of the visible frame, for example 1080 for a 1080 by 2200
        // frame.
        return if (height <= width) height else width
    }

    // Inverts the RGB channels and keeps alpha
    private val inverseColorFilter = ColorMatrixColorFilter(
        floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        )
    )
}
