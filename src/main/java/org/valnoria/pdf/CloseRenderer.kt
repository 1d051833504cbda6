/*
 * Closes a non-null renderer only while holding the mutex, so the close never overlaps other work
 * under that lock.
 */
package org.valnoria.pdf

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun closeRenderer(mutex: Mutex, currentRenderer: PdfRenderer?) {
    mutex.withLock {
        currentRenderer?.close()
    }
}
