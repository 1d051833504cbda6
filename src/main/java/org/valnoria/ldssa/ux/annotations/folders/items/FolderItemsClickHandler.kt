/*
 * Wraps the UI state's two link callbacks in one object for the list code. Each getter returns a
 * lambda that forwards its argument unchanged.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId

class FolderItemsClickHandler(
    private val uiState: FolderItemsUiState,
) {
    fun getOnLinkContentClick() = { link: Link ->
        uiState.onLinkContentClick(link)
    }

    fun getOnLinkButtonClick() = { annotationId: AnnotationId ->
        uiState.onLinkButtonClick(annotationId)
    }
}
