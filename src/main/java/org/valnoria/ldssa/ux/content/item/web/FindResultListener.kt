/*
 * Reports WebView find results to the viewer state as the active match index and the match count.
 * Whether the search has finished is ignored, so every update is forwarded.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.webkit.WebView
import unnamed.ContentViewerUiState

internal class FindResultListener(private val state: ContentViewerUiState) : WebView.FindListener {
    override fun onFindResultReceived(
        page: Int,
        pageMatches: Int,
        finished: Boolean,
    ) {
        state.onShowFindOnPageItemCountData(page, pageMatches)
    }
}
