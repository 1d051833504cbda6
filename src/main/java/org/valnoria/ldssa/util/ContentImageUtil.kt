/*
 * Captures a square area at a view's position, either by copying window pixels into a bitmap that
 * is scaled and saved as a PNG thumbnail for a screen id, or by drawing the view onto a canvas and
 * returning a cropped bitmap. The window path is asynchronous: createViewBitmapNew requests the
 * copy, and handlePixelCopyBitmap gets the result on the caller's looper and writes it to the
 * GLFileUtil thumbs file.
 */
package org.valnoria.ldssa.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.PixelCopy
import android.view.View

import androidx.fragment.app.FragmentActivity

import co.touchlab.kermit.Logger

import java.io.FileOutputStream

import org.valnoria.ldssa.R

@Suppress("DEPRECATION")
internal class ContentImageUtil(val fileUtil: GLFileUtil) {
    fun createViewBitmapNew(screenId: String, activity: FragmentActivity, view: View, heightOffset: Int) {
        // The capture is a square whose side is the top padding plus the offset, e.g. paddingTop
        // 40 and heightOffset 300 give 340x340. A side of 0 would make createBitmap throw, so it
        // returns early.
        val yBottomDrag = view.paddingTop + heightOffset
        if (yBottomDrag == 0) {
            Logger.w { "Could not create view bitmap because size was 0" }
            return
        }

        val density = activity.resources.displayMetrics.density
        val dragBitmapX = (0 * density).toInt()
        // These offsets are dp converted to pixels, so at density 2.0 the copied area starts 160
        // px below the view's top, at its left edge.
        val dragBitmapY = (80 * density).toInt()

        activity.window?.also { window ->
            val bitmap = Bitmap.createBitmap(yBottomDrag, yBottomDrag, Bitmap.Config.ARGB_8888)

            // Remove the top bar
            val locationOfViewInWindow = IntArray(2).also {
                view.getLocationInWindow(it)
            }

            val x = locationOfViewInWindow[0] + dragBitmapX
            val y = locationOfViewInWindow[1] + dragBitmapY

            try {
                // If the calling thread has no looper, no copy is requested and nothing is saved.
                // Otherwise the result callback runs on this thread.
                val looper = Looper.myLooper()
                if (looper != null) {
                    PixelCopy.request(
                        window,
                        Rect(x, y, x + yBottomDrag, y + yBottomDrag),
                        bitmap,
                        { result -> handlePixelCopyBitmap(result, screenId, activity, bitmap) },
                        Handler(looper)
                    )
                }
            } catch (e: IllegalArgumentException) {
                // A rejected request is only logged, and no thumbnail is written.
                Logger.e(e) { "Failed to create the view bitmap with PixelCopy" }
            }
        }
    }

    private fun handlePixelCopyBitmap(result: Int, screenId: String, activity: FragmentActivity, bitmap: Bitmap) {
        // Any result other than SUCCESS leaves the thumbnail file unchanged. PNG is lossless, so
        // the quality value 90 has no effect.
        if (result == PixelCopy.SUCCESS) {
            val thumbSize = activity.resources.run { Pair(getDimensionPixelSize(R.dimen.screens_thumb_width), getDimensionPixelSize(R.dimen.screens_thumb_height)) }
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, thumbSize.first, thumbSize.second, true)
            try {
                FileOutputStream(fileUtil.getThumbsFile(screenId)).use { scaledBitmap?.compress(Bitmap.CompressFormat.PNG, 90, it) }
                scaledBitmap?.recycle()
            } catch (e: Exception) {
                Logger.e(e) { "Unable to create bitmap on handlePixelCopyBitmap()" }
            }
        }
    }

    companion object {
        fun createViewBitmapOld(view: View, heightOffset: Int): Bitmap? {
            val yBottomDrag = view.paddingTop + heightOffset
            if (yBottomDrag == 0) {
                Logger.w { "Could not create view bitmap because size was 0" }
                return null
            }

            // For example, paddingTop 40, heightOffset 300 and view.height 200 give a side of 340,
            // which exceeds the height, so maxHeight becomes 160.
            var maxHeight = heightOffset
            if (yBottomDrag > view.height) {
                // can't create bitmap that has greater height than the view
                maxHeight = view.height - view.paddingTop
            }

            val dragBitmap = Bitmap.createBitmap(yBottomDrag, yBottomDrag, Bitmap.Config.RGB_565)
            val canvas = Canvas(dragBitmap)
            val context = view.context
            val colorTypedValue = TypedValue()
            // RGB_565 has no alpha, so the theme's list background is drawn first to show through
            // transparent parts of the view.
            context.theme.resolveAttribute(R.attr.themeStyleColorListBackground, colorTypedValue, true)
            canvas.drawColor(context.getColor(colorTypedValue.resourceId))
            view.draw(canvas)

            // We need to crop the view because there's padding on it
            return if (view.paddingTop > 0)
                // With the example above, this crops 160x160 starting at y 40.
                Bitmap.createBitmap(dragBitmap, 0, view.paddingTop, maxHeight, maxHeight)
            else dragBitmap
        }

        fun getThumbSize(activity: FragmentActivity): Int {
            val r = Rect()
            val appWindow = activity.window.decorView
            appWindow.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            val width = r.width()
            // Returns the shorter side of the visible frame, e.g. 1080x2200 gives 1080.
            return if (height > width) width else height
        }
    }
}
