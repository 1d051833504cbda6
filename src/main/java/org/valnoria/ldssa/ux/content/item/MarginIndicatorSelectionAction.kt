/*
 * Callback that takes the highlight info list found for a margin indicator tap and opens the
 * fragment's highlight selection dialog with it, tagged as a margin indicator tap.
 */
package org.valnoria.ldssa.ux.content.item

import kotlin.jvm.functions.Function1
import org.valnoria.ldssa.model.webview.content.dto.DtoHighlightInfo

internal class MarginIndicatorSelectionAction(private val fragment: ContentItemFragment) : Function1<List<DtoHighlightInfo>, Unit> {
    override operator fun invoke(highlightInfoList: List<DtoHighlightInfo>) {
        fragment.showHighlightSelectionDialog(highlightInfoList, ContentItemFragment.TapEventType.MARGIN_INDICATOR)
    }

}
