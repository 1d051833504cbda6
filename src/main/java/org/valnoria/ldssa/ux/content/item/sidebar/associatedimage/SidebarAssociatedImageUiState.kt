/*
 * Holds the associated image to display, a dialog state flow of unspecified element type, and
 * callbacks for image and related-content clicks.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

data class SidebarAssociatedImageUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val associatedImage: RelatedContent.AssociatedImage?,
    val onAssociatedImageClick: () -> Unit,
    val onRelatedContentClick: () -> Unit,
)
