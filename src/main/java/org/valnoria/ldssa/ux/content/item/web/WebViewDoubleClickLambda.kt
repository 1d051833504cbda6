/*
 * Forwards a double click on the web view to the viewer state, with no arguments.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class WebViewDoubleClickLambda(private val state: ContentViewerUiState) :
    Function0<Unit> {
    override fun invoke() {
        state.onWebViewDoubleClick()
    }
}
