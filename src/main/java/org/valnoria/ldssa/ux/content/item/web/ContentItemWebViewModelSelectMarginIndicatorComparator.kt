/*
 * Gives a sort order for highlight info DTOs by mapping each margin display type to a rank and
 * comparing the ranks.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto

/** Orders margin indicators: videos first, then images, then text. */
internal class ContentItemWebViewModelSelectMarginIndicatorComparator : Comparator<HighlightInfoDto> {
    /**
     * For a video and a text entry, ranks 0 and 2 give a negative result, so the video sorts
     * first; equal types return 0.
     */
    override fun compare(o1: HighlightInfoDto, o2: HighlightInfoDto): Int {
        return compareValues(
            when (o1.displayType) {
                MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> 0
                MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> 1
                MarginIndicatorDisplayType.ASSOCIATED_TEXT -> 2
                else -> error("invalid display type")
            },
            when (o2.displayType) {
                MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> 0
                MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> 1
                MarginIndicatorDisplayType.ASSOCIATED_TEXT -> 2
                else -> error("invalid display type")
            },
        )
    }
}
