/*
 * Effect body that renders one PDF page to a bitmap on ioDispatcher and cancels that work when the
 * effect is disposed. Each run clears the error, then stores either the bitmap in bitmapState or
 * the thrown error in exception.
 */
package org.valnoria.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.core.graphics.createBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RenderPageEffect(
    private val contextScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val exception: MutableState<Throwable?>,
    private val renderer: PdfRenderer,
    private val pageIndex: Int,
    private val targetWidth: Int,
    private val density: Density,
    private val bitmapState: MutableState<Bitmap?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Clears an error left by an earlier run so it does not outlive a new attempt.
        exception.value = null

        // Render the PDF page.
        val job = contextScope.launch(ioDispatcher) {
            try {
                // Locking on renderer serializes page work across jobs, because PdfRenderer allows
                // only one open page at a time. The finally block closes the page even when render
                // throws.
                val bitmap = synchronized(renderer) {
                    val page = renderer.openPage(pageIndex)
                    try {
                        // The height keeps the page's aspect ratio at targetWidth. For example, a
                        // 612 by 792 page at width 1080 gives 1397.6, which is truncated to 1397.
                        val height = (targetWidth.toFloat() / page.width * page.height).toInt()
                        val winSize = IntSize(targetWidth, height)
                        val pageBitmap = createBitmap(winSize.width, winSize.height)
                        page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pageBitmap
                    } finally {
                        page.close()
                    }
                }
                bitmapState.value = bitmap
            }
            catch (ex: Throwable) {
                exception.value = ex
            }
        }
        // Stop rendering when the effect leaves the composition.
        return effectScope.onDispose {
            // Cancelling skips a job that has not started yet. A render already inside the lock
            // has no suspension point, so it runs to its end.
            job.cancel()
        }
    }
}
