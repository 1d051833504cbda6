/*
 * Forwards a click on the search matches close button to the viewer state, with no arguments.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class CloseSearchMatchesLambda(private val state: ContentViewerUiState) :
    Function0<Unit> {
    override fun invoke() {
        state.onSearchMatchesCloseButtonClick()
    }
}
