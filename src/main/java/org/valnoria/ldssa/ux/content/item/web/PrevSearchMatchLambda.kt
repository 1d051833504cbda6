/*
 * Forwards a click on the previous search match control to the viewer state.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class PrevSearchMatchLambda(private val state: ContentViewerUiState) :
    Function0<Unit> {
    override fun invoke() {
        state.onSearchMatchesPrevClick()
    }
}
