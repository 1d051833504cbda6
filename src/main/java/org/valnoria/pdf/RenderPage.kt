/*
 * Renders one page into a bitmap that is the container width minus padding and keeps the page's
 * aspect ratio, then publishes it to bitmapState. Any exception goes to exceptionState.
 */
package org.valnoria.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

@SuppressLint("NewApi")
internal suspend fun CoroutineScope.renderPage(
    renderer: PdfRenderer?,
    index: Int,
    width: Int,
    density: Density,
    bitmapState: MutableState<Bitmap?>,
    exceptionState: MutableState<Exception?>
) {
    try {
        // A null renderer skips rendering, and use closes the page even when rendering throws.
        renderer?.openPage(index)?.use { page ->
            val padding = run { with(density) { 8.dp.toPx() }.toInt() }
            val pageWidth = width - padding
            val heightScaleFactor = pageWidth.toFloat() / page.width.toFloat()
            // For example, a width of 1080 at density 2.625 gives padding 21 and pageWidth 1059. A
            // 612×792 page then scales by about 1.730, so pageHeight is 1370.
            val pageHeight = (page.height.toFloat() * heightScaleFactor).toInt()
            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
            // Cancellation after allocating the bitmap skips both the render and the publish.
            if (isActive) {
                page.render(
                    bitmap,
                    null,
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                bitmapState.value = bitmap
            }
        }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to render page" }
        exceptionState.value = e
    }
}
