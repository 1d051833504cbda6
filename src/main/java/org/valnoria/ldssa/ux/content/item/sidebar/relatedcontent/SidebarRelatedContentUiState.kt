package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the flows and callbacks the related content sidebar reads. Each StateFlow always holds a
 * current value, so the screen can render without waiting.
 */
data class SidebarRelatedContentUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val relatedContentListFlow: StateFlow<*>,
    val contentDisplayOptionsFlow: StateFlow<*>,
    val annotationOverflowMenuItems: (Nothing) -> Any?,
    val topVisibleParagraphAidDataFlow: StateFlow<*>,
    val relatedContentFiltersUpdatedFlow: StateFlow<*>,
    val onRelatedContentListItemClick: (Nothing) -> Unit,
    val onRelatedContentAnnotationClick: (Nothing) -> Unit,
    val onAssociatedTextClick: (Nothing) -> Unit,
    val setSelectedSubitemId: (Nothing) -> Unit,
)
