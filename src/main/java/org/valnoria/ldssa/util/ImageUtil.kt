/*
 * Builds and stores image files: square thumbnails captured from an on-screen view, and a
 * composite cover image for a playlist made from up to four loaded images. createViewBitmapNew
 * copies window pixels asynchronously with PixelCopy, scales them and writes them under the app's
 * thumb directory. createViewBitmapOld instead draws the view onto a canvas and returns the
 * bitmap. createPlaylistBitmap lays images into a grid through getScaledBitmap and saves the
 * result at the path from getPlaylistBitmapFile, skipping the write when the stored image is
 * unchanged.
 */
package org.valnoria.ldssa.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.PixelCopy
import android.view.View
import android.view.Window
import co.touchlab.kermit.Logger
import io.reactivex.Observable
import java.io.FileOutputStream
import kotlinx.coroutines.coroutineScope
import org.valdaza.mobile.commons.data.ImageAssetId
import kotlin.math.roundToInt
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId

object ImageUtil {
    /**
     * Fills a width x height target by scaling and cropping, while a square input comes back
     * unchanged. For a tall input of 200x400 with a 400x400 target, scale is 2, the bitmap becomes
     * 400x800 and the top 400x400 is kept.
     */
    private fun getScaledBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        when {
            bitmap.height > bitmap.width -> {
                val scale = height / bitmap.width.toFloat()
                val lRescaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    width,
                    (scale * bitmap.height).toInt(),
                    true
                )
                Bitmap.createBitmap(lRescaledBitmap, 0, 0, width, height)
            }

            // For a wide input of 400x200 with a 400x400 target, scale is 2, the bitmap becomes
            // 800x400 and the crop starts at x = (800 - 400) / 2 = 200, keeping the horizontal
            // centre.
            bitmap.width > bitmap.height -> {
                val scale = width / bitmap.height.toFloat()
                val lRescaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (scale * bitmap.width).toInt(),
                    height,
                    true
                )

                Bitmap.createBitmap(
                    lRescaledBitmap,
                    ((lRescaledBitmap.width - width) / 2f).roundToInt(),
                    0,
                    width,
                    height
                )
            }

            else -> bitmap
        }

    /**
     * Returns at once and does its work in a PixelCopy callback, so the thumbnail file appears
     * later or not at all, and the caller is not told which.
     */
    fun createViewBitmapNew(id: ScreenId?, activity: Activity, view: View, maxWidth: Int, stripTop: Int) {
        val height = view.paddingTop + maxWidth
        if (height == 0) {
            Logger.w("Could not create view bitmap because size was 0")
            return
        }

        val window = activity.window ?: return
        // The capture is a square of side paddingTop + maxWidth, so the copied region also extends
        // down past the view's padding.
        val bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888)

        val topOffset = stripTop

        // The source rectangle to pull from
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x: Int = location[0]
        // stripTop moves the source rectangle down in window coordinates, leaving that many pixels
        // at the top uncaptured.
        val y: Int = location[1] + topOffset

        try {
            val looper = Looper.myLooper()
            // The callback runs on a Handler for the calling thread's looper, so a call from a
            // thread without a looper captures nothing and logs nothing.
            if (looper != null) {
                PixelCopy.request(
                    window,
                    Rect(x, y, x + height, y + height),
                    bitmap,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS && bitmap != null) {
                            val scImage = Bitmap.createScaledBitmap(
                                bitmap,
                                activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_width),
                                activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_height),
                                true
                            )
                            // The capture and scaling happen even with a null id, but the result
                            // is only discarded.
                            if (id == null) {
                                scImage.recycle()
                                return@request
                            }

                            try {
                                // Files go to filesDir/thumb/<id>.png, so a later capture for the
                                // same id replaces the earlier file.
                                val thumbDir = Observable.application.filesDir.toOkioPath().resolve("thumb")
                                FileSystem.SYSTEM.createDirectories(thumbDir)
                                FileOutputStream(thumbDir.resolve("${id.value}.png").toFile()).use { fos ->
                                    scImage.compress(Bitmap.CompressFormat.WEBP, 90, fos)
                                }
                            } catch (e: Exception) {
                                Logger.e("Unable to create bitmap on handlePixelCopyBitmap()", e)
                            } finally {
                                // The scaled copy is recycled whether the write succeeded or
                                // threw.
                                scImage.recycle()
                            }
                        }
                    },
                    Handler(looper)
                )
            }
        } catch (exception: IllegalArgumentException) {
            // PixelCopy may throw IllegalArgumentException, make sure to handle it
            Logger.e("Failed to create the view bitmap with PixelCopy", exception)
        }
    }

    /**
     * Draws the view synchronously into a square bitmap and, when the view has top padding,
     * returns a square cut from below that padding.
     */
    fun createViewBitmapOld(view: View, maxWidth: Int): Bitmap? {
        var cropSize = maxWidth
        val maxHeight = maxWidth + view.paddingTop
        if (maxHeight == 0) {
            Logger.w("Could not create view bitmap because size was 0")
            return null
        }
        // Shrinks the crop when the view is shorter than the requested square. With paddingTop 20,
        // maxWidth 300 and a view height of 250, maxHeight is 320, which exceeds 250, so cropSize
        // becomes 230 and the crop starts at y = 20.
        if (maxHeight > view.height) {
            cropSize = view.height - view.paddingTop
        }

        val bitmap = Bitmap.createBitmap(maxWidth + view.paddingTop, maxWidth + view.paddingTop, Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)
        // Fill with the theme's list background color before drawing the view
        val context = view.context
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.themeStyleColorListBackground, typedValue, true)
        // The background is painted first so areas the view leaves transparent show the theme
        // colour rather than black in the RGB_565 bitmap, which has no alpha.
        canvas.drawColor(context.getColor(typedValue.resourceId))
        view.draw(canvas)

        return if (view.paddingTop > 0) {
            Bitmap.createBitmap(bitmap, 0, view.paddingTop, cropSize, cropSize)
        } else {
            bitmap
        }
    }

    /**
     * Returns filesDir/playlist-images/<playlistId>.webp and creates the directory on first use.
     */
    fun getPlaylistBitmapFile(fileSystem: FileSystem, playlistId: PlaylistId): Path {
        val filesPath = Observable.application.filesDir.toOkioPath().resolve("playlist-images")
        if (!fileSystem.exists(filesPath)) {
            // The exists check comes first because passing true asks okio to fail if the directory
            // already exists.
            fileSystem.createDirectories(filesPath, true)
        }
        return filesPath.resolve("${playlistId.value}.webp")
    }

    /**
     * Returns the smaller side of the window's visible frame, so a 1080x2000 frame gives 1080 in
     * either orientation.
     */
    fun getThumbSize(activity: Activity): Int {
        val rect = Rect()
        val window: Window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val maxHeight: Int = rect.height()
        val displayWidth: Int = rect.width()
        return if (maxHeight > displayWidth) {
            displayWidth
        } else {
            maxHeight
        }
    }

    /**
     * With no ids it produces an 800x800 block of solid colour; otherwise it draws one image full
     * size or a 2x2 grid of 400 px tiles. The result is then stored only if it differs from the
     * saved file.
     */
    suspend fun createPlaylistBitmap(
        imageAssetIds: List<String?>,
        context: Context,
        fileSystem: FileSystem,
        playlistId: PlaylistId
    ) {
        val resultBitmap: Bitmap
        if (imageAssetIds.isEmpty()) {
            resultBitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)
            Canvas(resultBitmap).drawColor(0xffdbe3ea.toInt())
        } else {
            // Sizes depend on the number of ids given, counting nulls, while the layout below
            // depends on how many bitmaps actually loaded.
            val lQuadWidth = if (imageAssetIds.size == 1) 800 else 400
            val lQuadHeight = if (imageAssetIds.size == 1) 800 else 400
            val lHeight = 400
            val lWidth = lHeight

            // coroutineScope does not return until every coroutine started within it has finished,
            // and entries that come back null are dropped.
            val lBitmaps = coroutineScope { loadImagesAsync(imageAssetIds.filterNotNull().map { ImageAssetId(it) }, context, lQuadWidth, lQuadHeight) }.filterNotNull()

            // Applies only to grids: a 4 dp gap, so at density 2.75 it is 11 px and the canvas is
            // 400 + 11 + 400 = 811 px square. A single id gives a border of 0 and an 800 px
            // canvas.
            val lBorderWidth: Int = if (imageAssetIds.size > 1) {
                (context.resources.displayMetrics.density * 4f).roundToInt()
            } else {
                0
            }

            resultBitmap = Bitmap.createBitmap(
                lWidth + lBorderWidth + lHeight,
                lWidth + lBorderWidth + lHeight,
                Bitmap.Config.ARGB_8888
            )
            val lCanvas = Canvas(resultBitmap)

            when (lBitmaps.size) {
                // If every load failed, the canvas gets the same solid colour as an empty list.
                0 -> lCanvas.drawColor(0xffdbe3ea.toInt())

                1 -> {
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lQuadWidth, lQuadHeight),
                        0f,
                        0f,
                        null
                    )
                }

                // Two images are placed diagonally, first at top-left and bottom-right and second
                // at top-right and bottom-left, leaving the border strips undrawn.
                2 -> {
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lWidth, lHeight),
                        0f,
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[1], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[1], lWidth, lHeight),
                        0f,
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                }

                3 -> {
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lWidth, lHeight),
                        0f,
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[1], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[2], lWidth, lHeight),
                        0f,
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                    // The first image fills the bottom-right tile again so that all four cells are
                    // covered.
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                }

                else -> {
                    // With four or more bitmaps only the first four are used and any further ones
                    // are ignored.
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[0], lWidth, lHeight),
                        0f,
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[1], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        0f,
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[2], lWidth, lHeight),
                        0f,
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                    lCanvas.drawBitmap(
                        getScaledBitmap(lBitmaps[3], lWidth, lHeight),
                        lWidth + lBorderWidth.toFloat(),
                        lHeight + lBorderWidth.toFloat(),
                        null
                    )
                }
            }
        }

        val bitmapFile = getPlaylistBitmapFile(fileSystem, playlistId)

        // Decoding and comparing with sameAs avoids rewriting the file when the composed pixels
        // match what is already stored. A missing file or one that cannot be decoded leads to a
        // write.
        if (fileSystem.exists(bitmapFile)) {
            val fileBitmap = BitmapFactory.decodeFile(bitmapFile.toString())
            if (fileBitmap != null && resultBitmap.sameAs(fileBitmap)) {
                return
            }
        }
        // Writes at quality 100 to the .webp path, replacing any previous image for this playlist.
        FileOutputStream(bitmapFile.toFile()).use { fos ->
            resultBitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
        }
    }
}
