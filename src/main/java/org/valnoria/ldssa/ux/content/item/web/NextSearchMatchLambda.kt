/*
 * Forwards a click on the next search match control to the viewer state.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class NextSearchMatchLambda(private val state: ContentViewerUiState) :
    Function0<Unit> {
    override fun invoke() {
        state.onSearchMatchesNextClick()
    }
}
