package org.valnoria.pdf

import android.content.ContentResolver.SCHEME_FILE
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import co.touchlab.kermit.Logger
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal suspend fun ProduceStateScope<PdfRenderer?>.producePdfRenderer(
    rendererScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    uri: Uri,
    exceptionState: MutableState<Exception?>,
    mutex: Mutex
) {
    // Opening happens on ioDispatcher, so the state stays null until the renderer is built or
    // fails.
    var opened: PdfRenderer? = null
    val openJob = rendererScope.launch(ioDispatcher) {
        var descriptor: ParcelFileDescriptor? = null
        // On failure the state stays null and the exception is published for the UI.
        value = try {
            require(uri.scheme == SCHEME_FILE) { "Uri lacks 'file' scheme: $uri" }
            val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
            descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            PdfRenderer(descriptor).also { opened = it }
        } catch (e: Exception) {
            descriptor?.close()
            Logger.e(e) { "Failed to initialize Renderer" }
            exceptionState.value = e
            null
        }
    }

    // Close whatever renderer is current when the state leaves composition, off the caller's thread
    awaitDispose {
        // Stop and wait for the open first, then close the renderer it published, not one that the
        // open for a newer uri may have published since.
        rendererScope.launch(ioDispatcher) {
            openJob.cancelAndJoin()
            closeRenderer(mutex, opened)
        }
    }
}
