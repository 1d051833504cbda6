/*
 * Holds everything one PDF page needs so a lazy list item can render page index through RenderPage
 * with the shared loader, scope, renderer and sizing.
 */
package org.valnoria.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the per-document rendering inputs once so each item only has to supply its page index.
 */
class PageItemContent(
    val uri: Uri,
    val imageLoader: ImageLoader,
    val imageLoadingScope: CoroutineScope,
    val renderer: PdfRenderer,
    val context: Context,
    val width: Int,
    val height: Int,
    val background: Color,
    val renderFailureMessageString: String,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Delegates directly to RenderPage; only the index changes from call to call.
     */
    @Composable
    fun Content(index: Int) {
        RenderPage(uri, index, imageLoader, imageLoadingScope, renderer, context, width, height, background, renderFailureMessageString, ioDispatcher)
    }
}
