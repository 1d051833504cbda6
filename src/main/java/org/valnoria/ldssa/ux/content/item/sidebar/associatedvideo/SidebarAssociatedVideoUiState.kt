/*
 * Holds the associated-video sidebar's inputs: an optional video, two click callbacks, and a
 * dialog flow that defaults to a new MutableStateFlow holding null.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

data class SidebarAssociatedVideoUiState(
    val dialogUiStateFlow: StateFlow<Any?> = MutableStateFlow(null),
    val associatedVideo: RelatedContent.AssociatedVideo?,
    val onAssociatedVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
    val onRelatedContentClick: () -> Unit,
) {
}
