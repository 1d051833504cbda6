/*
 * Captures every argument of one RenderPage_kyeH3eg call so the runtime can rerun that page render
 * with the same inputs. The constructor only stores the values, and invoke forwards them in order
 * together with the composer.
 */
package org.valnoria.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.RealImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ContextScope

class RenderPageComposable(
    private val uri: Uri,
    private val pageIndex: Int,
    private val loader: RealImageLoader,
    private val scope: ContextScope,
    private val renderer: PdfRenderer,
    private val context: Context,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val cacheKey: Long,
    private val renderFailureMessage: String,
    private val ioDispatcher: CoroutineDispatcher,
    private val changedFlags: Int,
    private val changedFlagsRepeat: Int,
) : (ComposerImpl, Int) -> Unit {
    /**
     * Two flag words are passed on. The first has bit 0 forced on, so 4 becomes 5. The second goes
     * to updateChangedFlags without any OR.
     */
    override fun invoke(composer: ComposerImpl, ignoredFlags: Int) {
        RenderPage_kyeH3eg(
            uri,
            pageIndex,
            loader,
            scope,
            renderer,
            context,
            targetWidth,
            targetHeight,
            cacheKey,
            renderFailureMessage,
            ioDispatcher,
            composer,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 0b1),
            AnchoredGroupPath.updateChangedFlags(changedFlagsRepeat),
        )
    }
}
