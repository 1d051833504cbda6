/*
 * Lays out each page of an open PdfRenderer as a vertical lazy list and hands each page index to
 * RenderPage. The class fixes the per-document settings: uri, background, failure text and
 * dispatcher. invoke takes the renderer and container size, which can change between compositions.
 * The image loader, coroutine scope and page count are resolved in invoke and shared by every row.
 */
package org.valnoria.pdf

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import kotlinx.coroutines.CoroutineDispatcher

internal class PdfViewerContent(
    private val uri: Uri,
    private val background: Color,
    private val renderFailureMessageString: String,
    private val ioDispatcher: CoroutineDispatcher
) {
    @Composable
    operator fun invoke(
        currentRenderer: PdfRenderer,
        width: Int,
        height: Int
    ) {
        val localContext = LocalContext.current
        val localImageLoader = Coil.imageLoader(localContext)
        // Coroutines launched in this scope are cancelled when this call leaves composition.
        val rememberScope = rememberCoroutineScope()

        // Keyed on the renderer, so a new renderer recomputes the count. Nothing read inside is
        // snapshot state, so for a given renderer the value stays fixed.
        val pageCount by remember(currentRenderer) {
            derivedStateOf {
                currentRenderer.pageCount
            }
        }

        // There is one item per page index, from 0 until pageCount, so a renderer with zero pages
        // yields an empty list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = {
                items(count = pageCount) { index ->
                    RenderPage(
                        uri = uri,
                        imageLoader = localImageLoader,
                        scope = rememberScope,
                        renderer = currentRenderer,
                        context = localContext,
                        pageIndex = index,
                        containerWidth = width,
                        containerHeight = height,
                        backgroundColor = background,
                        renderFailureMessageString = renderFailureMessageString,
                        renderContext = ioDispatcher
                    )
                }
            }
        )
    }

}
