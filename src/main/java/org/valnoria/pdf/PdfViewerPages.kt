/*
 * Opens a PDF file from a file uri on a background dispatcher and shows it as a vertical list of
 * pages, each drawn from a bitmap as wide as the container. The first PdfViewer opens the file
 * into a PdfRenderer through produceState, keyed on the uri, and passes it to its content once
 * open, or shows the failure text if opening threw. The second PdfViewer supplies content that
 * lays out one RenderPage per page in a LazyColumn. RenderPage starts from a bitmap found in
 * Coil's memory cache, or else renders its page on the render dispatcher and then draws the bitmap
 * through Coil's painter. Opening and closing a renderer take turns on one mutex, and page renders
 * take turns by locking the renderer object.
 */
package org.valnoria.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toFile
import coil.ImageLoader
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The content lambda gets BoxWithConstraintsScope as receiver, so it can read the container's
 * pixel constraints. It is called only once a renderer is open.
 */
@Composable
fun PdfViewer(
    uri: Uri,
    modifier: Modifier,
    renderFailureMessageString: String,
    renderContext: CoroutineDispatcher = Dispatchers.IO,
    content: @Composable BoxWithConstraintsScope.(PdfRenderer) -> Unit,
) {
    // The open and the close are launched in this composition-bound scope, not in the producer's
    // own coroutine. A new uri then cancels the producer but neither an open already running nor
    // the close that follows it.
    val rendererScope = rememberCoroutineScope()
    // The close for an old uri and the open for a new one both take this lock, so they never run
    // at the same time.
    val renderFileContextMutex = remember { Mutex() }
    // A failed open sets this. The renderer then stays null, so the box shows the failure text
    // instead of content.
    var failure: Exception? by remember { mutableStateOf(null) }

    // The producer restarts for each new uri. Its value starts at null, so content is hidden until
    // the new renderer is published.
    val renderer by produceState<PdfRenderer?>(initialValue = null, uri) {
        // Holds only the renderer this producer run created, so its dispose closes exactly that
        // one.
        var opened: PdfRenderer? = null
        val openJob = rendererScope.launch(renderContext) {
            try {
                renderFileContextMutex.withLock {
                    // toFile accepts only a file-scheme uri and throws for others. That exception
                    // lands in failure through the outer catch.
                    val fileDescriptor = ParcelFileDescriptor.open(uri.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
                    // If the PdfRenderer constructor throws, for example on a file that is not a
                    // PDF, no renderer owns the descriptor. It is closed here and the exception is
                    // rethrown into failure.
                    value = try {
                        PdfRenderer(fileDescriptor).also { opened = it }
                    } catch (e: Exception) {
                        fileDescriptor.close()
                        throw e
                    }
                }
            } catch (e: Exception) {
                failure = e
            }
        }
        // Runs when the uri changes or PdfViewer leaves composition.
        awaitDispose {
            rendererScope.launch(renderContext) {
                // Waits for the open, so a renderer it publishes after disposal is closed too, and
                // closes that one rather than one a newer uri's open may have published since.
                openJob.join()
                renderFileContextMutex.withLock {
                    // opened is null when the open failed, in which case there is nothing to
                    // close.
                    opened?.close()
                }
            }
        }
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {
        // A local copy lets the delegated state be smart-cast to non-null.
        val currentRenderer = renderer
        if (currentRenderer != null) {
            content(currentRenderer)
        } else if (failure != null) {
            Text(
                text = renderFailureMessageString,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * Supplies the page list as the content of the first PdfViewer, passing its own background,
 * message and dispatcher on to every page.
 */
@Composable
fun PdfViewer(
    uri: Uri,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    renderFailureMessageString: String,
    renderContext: CoroutineDispatcher = Dispatchers.IO,
) {
    PdfViewer(
        uri = uri,
        modifier = modifier,
        renderFailureMessageString = renderFailureMessageString,
        renderContext = renderContext,
    ) { renderer ->
        val context = LocalContext.current
        // This is the loader whose memory cache each page checks first and whose painter draws the
        // bitmap.
        val imageLoader = LocalImageLoader.current
        // One scope is shared by every page. Each page cancels its own job through its
        // DisposableEffect.
        val scope = rememberCoroutineScope()
        // The width sets each page bitmap's width. The height is used only as the size of the Coil
        // request.
        val pageWidth = constraints.maxWidth
        val pageHeight = constraints.maxHeight

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // One item per page index, from 0 until pageCount.
            items(renderer.pageCount) { pageIndex ->
                RenderPage(
                    uri = uri,
                    pageIndex = pageIndex,
                    imageLoader = imageLoader,
                    scope = scope,
                    renderer = renderer,
                    context = context,
                    containerWidth = pageWidth,
                    containerHeight = pageHeight,
                    backgroundColor = backgroundColor,
                    renderFailureMessageString = renderFailureMessageString,
                    renderContext = renderContext,
                )
            }
        }
    }
}

/**
 * Renders a single page. The bitmap comes from the memory cache under "uri-pageIndex" when
 * present, and otherwise from a background render.
 */
@Composable
fun RenderPage(
    uri: Uri,
    pageIndex: Int,
    imageLoader: ImageLoader,
    scope: CoroutineScope,
    renderer: PdfRenderer,
    context: Context,
    containerWidth: Int,
    containerHeight: Int,
    backgroundColor: Color,
    renderFailureMessageString: String,
    renderContext: CoroutineDispatcher,
) {
    // Pages are cached per document and page index
    val cacheKey = MemoryCache.Key("$uri-$pageIndex")
    // When the key is found in the cache, the page is drawn at once and no render is started.
    var bitmap: Bitmap? by remember {
        mutableStateOf(imageLoader.memoryCache?.get(cacheKey)?.bitmap)
    }
    var failure: Exception? by remember { mutableStateOf(null) }

    val currentBitmap = bitmap
    if (currentBitmap == null) {
        // The effect is keyed on renderer, uri and page. It leaves composition as soon as the
        // bitmap is set, because the else branch then runs instead. The render is blocking code
        // with no suspension point, so cancel takes effect only if it comes before the block
        // starts.
        DisposableEffect(renderer, uri, pageIndex) {
            val job = scope.launch(renderContext) {
                try {
                    // PdfRenderer keeps one page open at a time. Pages rendering in parallel on
                    // the dispatcher's threads take turns on this lock.
                    bitmap = synchronized(renderer) {
                        val page = renderer.openPage(pageIndex)
                        try {
                            // The height keeps the page's aspect ratio. For example, a 1080 px
                            // container and a 612×792 page give 1080 / 612 × 792 = 1397.6, which
                            // becomes 1397 px.
                            val pageBitmap = Bitmap.createBitmap(
                                containerWidth,
                                (containerWidth.toFloat() / page.width * page.height).toInt(),
                                Bitmap.Config.ARGB_8888,
                            )
                            // With a null clip and a null transform, the whole page is scaled to
                            // fill the bitmap.
                            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pageBitmap
                        } finally {
                            // The page is closed in finally, so a failed render still frees the
                            // renderer for the next page.
                            page.close()
                        }
                    }
                } catch (e: Exception) {
                    failure = e
                }
            }
            onDispose { job.cancel() }
        }
        // A placeholder in the background color fills the space while rendering, with the failure
        // text centered if the render threw.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxSize(),
        ) {
            if (failure != null) {
                Text(
                    text = renderFailureMessageString,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    } else {
        // The bitmap itself is the request's data, sized in pixels to the container.
        val request = ImageRequest.Builder(context)
            .size(Size(Dimension.Pixels(containerWidth), Dimension.Pixels(containerHeight)))
            .data(currentBitmap)
            .build()
        // The bitmap is already as wide as the container, so fillMaxWidth with Fit draws it at
        // full width with the page's own height.
        Image(
            painter = rememberAsyncImagePainter(
                model = request,
                imageLoader = LocalImageLoader.current,
                contentScale = ContentScale.Fit,
            ),
            contentDescription = "",
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }
}
