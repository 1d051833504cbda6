/*
 * Groups the flows and callbacks that the related content sidebar reads. StateFlows supply the
 * related content list, display options, dialog state, top visible paragraph and a filters-updated
 * flag. The function properties carry clicks on list items, annotations and associated texts back
 * out, along with subitem selection.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

/**
 * Being a data class, two instances with equal flows and callbacks compare equal.
 */
data class SidebarRelatedContentUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val relatedContentListFlow: StateFlow<List<RelatedContent>?>,
    val contentDisplayOptionsFlow: StateFlow<*>,
    val annotationOverflowMenuItems: (Annotation) -> Any?,
    val topVisibleParagraphAidDataFlow: StateFlow<Int>,
    val relatedContentFiltersUpdatedFlow: StateFlow<Boolean>,
    val onRelatedContentListItemClick: (RelatedContent) -> Unit,
    val onRelatedContentAnnotationClick: (AnnotationId) -> Unit,
    val onAssociatedTextClick: (RelatedContent.AssociatedText) -> Unit,
    val setSelectedSubitemId: (SubitemId) -> Unit,
)
