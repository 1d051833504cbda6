/*
 * Passes each change to the find-on-page text straight to the viewer state, unchanged.
 */
package org.valnoria.ldssa.ux.content.item.web

import unnamed.ContentViewerUiState

internal class FindOnPageTextChangedLambda(private val state: ContentViewerUiState) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        state.onFindOnPageTextChanged(p1)
    }
}
