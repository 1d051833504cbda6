/*
 * Supplies the content of a lazy list with one item per PDF page. It reads the page count from
 * state, gives each item a key built from the document URI and page index, and renders each page
 * through one shared PageItemContent.
 */
package org.valnoria.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import coil.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as the LazyListScope content block, so it can be passed wherever a list content lambda is
 * expected.
 */
class PageListContent(
    val pageCountState: State<Int>,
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
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        // The count comes from state at the moment the list content is built; a count of 0 gives
        // an empty list.
        val pageCount = pageCountState.value
        val key = { index: Int -> "$uri-$index" }
        // One holder is shared by every item, since only the index differs between pages.
        val itemContent = PageItemContent(uri, imageLoader, imageLoadingScope, renderer, context, width, height, background, renderFailureMessageString, ioDispatcher)
        content.items(pageCount, key = key) { index ->
            itemContent.Content(index)
        }
    }
}
