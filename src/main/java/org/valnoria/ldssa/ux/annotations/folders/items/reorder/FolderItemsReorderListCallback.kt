/*
 * Forwards each of the four list interactions it exposes to the matching handler held in the
 * screen's FolderItemsReorderUiState, adding no logic of its own.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId

class FolderItemsReorderListCallback(
  private val uiState: FolderItemsReorderUiState,
) {
    fun onNoteClick(annotationId: AnnotationId) = uiState.onNoteClick(annotationId)

    fun onLinkContentClick(link: Link) = uiState.onLinkContentClick(link)

    fun onLinkButtonClick(annotationId: AnnotationId) = uiState.onLinkButtonClick(annotationId)

    fun onAddTagClick(annotationId: AnnotationId) = uiState.onAddTagClick(annotationId)
}
