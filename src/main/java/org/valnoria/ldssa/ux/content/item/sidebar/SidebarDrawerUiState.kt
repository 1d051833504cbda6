/*
 * Lists the states the sidebar drawer can take as a closed set, with each case wrapping the UI
 * state of one panel kind. Because the class is sealed, an exhaustive when over it fails to
 * compile when a new case is added and not handled.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemUiState
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState

sealed class SidebarDrawerUiState {
    /**
     * Each data class case compares by its wrapped state, so two cases holding equal states are
     * equal drawer states.
     */
    data class Annotation(val sidebarAnnotationUiState: SidebarAnnotationUiState) : SidebarDrawerUiState()
    data class UriContent(val sidebarUriContentUiState: SidebarUriContentUiState) : SidebarDrawerUiState()
    data class AssociatedImage(val sidebarAssociatedImageUiState: SidebarAssociatedImageUiState) : SidebarDrawerUiState()
    data class AssociatedVideo(val sidebarAssociatedVideoUiState: SidebarAssociatedVideoUiState) : SidebarDrawerUiState()
    data class RelatedContentItem(val sidebarRelatedContentItemUiState: SidebarRelatedContentItemUiState) : SidebarDrawerUiState()
    /**
     * This case carries no payload, and as a data object it is a single instance with a readable
     * toString.
     */
    data object FolderSelectionDialog : SidebarDrawerUiState()
    /**
     * Holds SidebarRelatedContentUiState, a different type from the one RelatedContentItem wraps,
     * so the two cases keep separate state.
     */
    data class FullRelatedContent(val sidebarRelatedContentUiState: SidebarRelatedContentUiState) : SidebarDrawerUiState()
}
