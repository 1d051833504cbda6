/*
 * Feeds an existing PDF file at the given path to the Android print framework without parsing it.
 * The framework calls onLayout first, which reports an unknown page count. It then calls onWrite,
 * which copies the whole file into the destination and reports all pages written, whatever ranges
 * were requested.
 */
package org.valnoria.ldssa.util

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import co.touchlab.kermit.Logger
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okio.Path

class PDFDocumentAdapter(
    val file: Path,
) : PrintDocumentAdapter() {
    override fun onLayout(oldAttrs: PrintAttributes?, newAttrs: PrintAttributes?, cancel: CancellationSignal?, cb: LayoutResultCallback?, extras: Bundle?) {
        if (cancel?.isCanceled == true) {
            cb?.onLayoutCancelled()
            return
        }

        val info = PrintDocumentInfo.Builder(" file name")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // The layout is reported as changed only when the old and new attributes differ, e.g.
        // after a new paper size is picked.
        cb?.onLayoutFinished(info, oldAttrs != newAttrs)
    }

    override fun onWrite(pages: Array<PageRange?>?, dest: ParcelFileDescriptor?, cancel: CancellationSignal?, cb: WriteResultCallback?) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            inputStream = FileInputStream(file.toFile())
            outputStream = FileOutputStream(dest?.fileDescriptor)
            // The whole file is copied before cancellation is checked, so a cancel during the copy
            // is reported only afterward.
            inputStream.copyTo(outputStream)
            if (cancel?.isCanceled == true) {
                cb?.onWriteCancelled()
                return
            }
            cb?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            cb?.onWriteFailed(e.message)
            Logger.e("Could not write: ${e.localizedMessage}")
        } finally {
            // Runs on every path, including the early cancel return. The null checks cover a
            // failure before either stream opened.
            inputStream?.close()
            outputStream?.close()
        }
    }
}
