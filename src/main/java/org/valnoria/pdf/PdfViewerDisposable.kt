/*
 * Cancels the held job when the owning DisposableEffect is disposed.
 */
package org.valnoria.pdf

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class PdfViewerDisposable(
    private val job: Job
) : DisposableEffectResult {

    override fun dispose() {
        job.cancel()
    }

}
